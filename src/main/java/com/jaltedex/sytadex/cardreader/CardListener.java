/*
 * Callbacks for opening a card: an error code, or the detected card's ATR or response.
 */
package com.jaltedex.sytadex.cardreader;

public interface CardListener {

    void onError(int errorCode);

    void onIcDetected(String atr);

    void onMagCardDetected(MagCardResponse magCardInfo);

    void onRfCardDetected(RfCardResponse rfCardInfo);

}
