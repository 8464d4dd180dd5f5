/*
 * Slot flags, each a distinct single bit, so slots combine by OR; IC plus RF is 0x03.
 */
package com.jaltedex.sytadex.cardreader;

public final class CardSlot {

    public static final int CARD_SLOT_IC = 0x01;
    public static final int CARD_SLOT_RF = 0x02;
    public static final int CARD_SLOT_MAG = 0x04;
    public static final int CARD_SLOT_PSAM1 = 0x08;
    public static final int CARD_SLOT_PSAM2 = 0x10;
    private CardSlot(){

    }
}
