/*
 * Reports either an error code or, on success, a UID string.
 */
package com.jaltedex.sytadex.cardreader;

public interface FelicaListener {

    void onError(int code);

    void onSuccess(String uid);
}
