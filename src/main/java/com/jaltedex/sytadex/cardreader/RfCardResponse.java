/*
 * Holds a contactless card's polling data as one byte array per field, each left null when absent,
 * plus type and subType codes. toString lists only the non-null arrays as uppercase hex, one per
 * line, and leaves the two codes out.
 */
package com.jaltedex.sytadex.cardreader;

public class RfCardResponse {

    public byte[] ATQA;
    public byte[] ATQB;
    public byte[] ATS;
    public byte[] ATTRIBResp;
    public byte[] PUPI;
    public byte[] UID;
    public byte[] SAK;
    public int type;
    /**
     * Private, unlike type, so the masking setter is its only write path; type can be assigned
     * directly and skip the mask.
     */
    private int subType;

    /**
     * Each byte is masked to 0..255 and left-padded to two digits: byte -1 gives 255, "ff", then
     * "FF"; byte 10 gives "a", "0a", then "0A". An empty array gives an empty string.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex;
            String hexStr = Integer.toHexString(bytes[i] & 0xFF);
            if(hexStr.length() == 1){
                hex = '0' + hexStr;
            }else{
                hex = hexStr;
            }
            ret.append(hex.toUpperCase());
        }
        return ret.toString();
    }
    @Override
    public String toString() {
        // The header line is always present, so even an object with every array null prints one
        // line.
        String str = "ISO14443_PollingInfo:\n";
        if (this.ATQA != null) {
            str += "ATQA:" + bytesToHexString(this.ATQA) + "\n";
        }
        if (this.ATQB != null) {
            str += "ATQB:" + bytesToHexString(this.ATQB) + "\n";
        }
        if (this.ATS != null) {
            str += "ATS:" + bytesToHexString(this.ATS) + "\n";
        }
        if (this.ATTRIBResp != null) {
            str += "ATTRIBResp:" + bytesToHexString(this.ATTRIBResp) + "\n";
        }
        if (this.PUPI != null) {
            str += "PUPI:" + bytesToHexString(this.PUPI) + "\n";
        }
        if (this.UID != null) {
            str += "UID:" + bytesToHexString(this.UID) + "\n";
        }
        if (this.SAK != null) {
            str += "SAK:" + bytesToHexString(this.SAK) + "\n";
        }
        return str;
    }

    public byte[] getATQA() {
        return ATQA;
    }

    public void setATQA(byte[] ATQA) {
        this.ATQA = ATQA;
    }

    public byte[] getATQB() {
        return ATQB;
    }

    public void setATQB(byte[] ATQB) {
        this.ATQB = ATQB;
    }

    public byte[] getATS() {
        return ATS;
    }

    public void setATS(byte[] ATS) {
        this.ATS = ATS;
    }

    public byte[] getATTRIBResp() {
        return ATTRIBResp;
    }

    public void setATTRIBResp(byte[] ATTRIBResp) {
        this.ATTRIBResp = ATTRIBResp;
    }

    public byte[] getPUPI() {
        return PUPI;
    }

    public void setPUPI(byte[] PUPI) {
        this.PUPI = PUPI;
    }

    public byte[] getUID() {
        return UID;
    }

    public void setUID(byte[] UID) {
        this.UID = UID;
    }

    public byte[] getSAK() {
        return SAK;
    }

    public void setSAK(byte[] SAK) {
        this.SAK = SAK;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Keeps only the low 8 bits, so setType(0x120) stores 0x20.
        this.type = 0xFF & type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = 0xFF & subType;
    }
}
