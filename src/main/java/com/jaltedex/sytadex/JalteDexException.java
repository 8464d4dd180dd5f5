/*
 * Checked exception carrying either a message or a numeric error code.
 */
package com.jaltedex.sytadex;

import androidx.annotation.NonNull;

public class JalteDexException extends Exception {
    public int errorCode;

    public JalteDexException() {
        super();
    }
    public JalteDexException(String message) {
        super(message);
    }
    public JalteDexException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only the error code, which stays 0 when a constructor without a code was used; the
        // message is left out.
        return "JalteDexException{" +
                errorCode +
                '}';
    }
}
