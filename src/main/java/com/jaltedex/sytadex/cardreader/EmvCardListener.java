/*
 * Same four callbacks as CardListener, kept as its own type for openEmvCard.
 */
package com.jaltedex.sytadex.cardreader;

public interface EmvCardListener {
    void onError(int errorCode);

    void onIcDetected(String atr);

    void onMagCardDetected(MagCardResponse magCardInfo);

    void onRfCardDetected(RfCardResponse rfCardInfo);
}
