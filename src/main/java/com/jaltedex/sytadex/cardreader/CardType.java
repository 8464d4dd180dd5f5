/*
 * Card kind codes. The first three equal the slot flags, and FELICA shares 0x08 with
 * CARD_SLOT_PSAM1. The rest are not single bits: 0x15 sets the bits of IC, MAG and PSAM2. Unlike
 * slot flags, these values do not combine into an unambiguous mask.
 */
package com.jaltedex.sytadex.cardreader;

public final class CardType {

    public static final int CARD_TYPE_IC = CardSlot.CARD_SLOT_IC;
    public static final int CARD_TYPE_RF = CardSlot.CARD_SLOT_RF;
    public static final int CARD_TYPE_MAG = CardSlot.CARD_SLOT_MAG;
    public static final int CARD_TYPE_FELICA = 0x08; //felica卡

    public static final int CARD_TYPE_MIFARE_NTAG = 0x15;  //NTAG21*
    public static final int CARD_TYPE_MIFARE_ULTRALIGHT = 0x16; //mifare ultralight/ultralight C
    public static final int CARD_TYPE_MIFARE_CLASSIC = 0x17;   //Mifare CLASSIC1K/CLASSIC4K
    public static final int CARD_TYPE_MIFARE_PLUS = 0x18;        //mifare plus
    public static final int CARD_TYPE_MIFARE_DESFIRE = 0x19;  //DESFIRE

    public static final int CARD_TYPE_PICC_A = 0x20; //typeA卡
    public static final int CARD_TYPE_PICC_B = 0x21;    //typeB卡


    private CardType(){

    }
}
