/*
 * Holds the outcome of reading three magnetic tracks and flattens it for Binder: a standard value,
 * plus a status int and a data string per track. writeToParcel and readFromParcel use one fixed
 * order, and CREATOR rebuilds an instance from a Parcel through the Parcel constructor.
 */
package com.jaltedex.service.aidl.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 磁条卡数据. Filled by the card reader service and parceled back to the caller.
 */
public class IMagCardResponse implements Parcelable {
    /**
     * This is the first value in the parcel layout; no range is checked in this class.
     */
    public int trackStandard;
    public int track1Status;
    public String track1Data;
    public int track2Status;
    public String track2Data;
    public int track3Status;
    public String track3Data;

    /**
     * A fresh instance has ints at 0 and strings null; writeString accepts null, so it can be
     * parceled as is.
     */
    public IMagCardResponse() {
    }

    public IMagCardResponse(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // 0 tells Parcel that no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the seven writes must keep this order to match readFromParcel.
        dest.writeInt(trackStandard);
        dest.writeInt(track1Status);
        dest.writeString(track1Data);
        dest.writeInt(track2Status);
        dest.writeString(track2Data);
        dest.writeInt(track3Status);
        dest.writeString(track3Data);
    }

    /**
     * Must read in the same order as writeToParcel: standard, then status and data per track.
     */
    public void readFromParcel(Parcel in) {
        trackStandard = in.readInt();
        track1Status = in.readInt();
        track1Data = in.readString();
        track2Status = in.readInt();
        track2Data = in.readString();
        track3Status = in.readInt();
        track3Data = in.readString();
    }

    /**
     * Used by IEmvCardListener.Stub after it reads marker 1; newArray only allocates an empty
     * array.
     */
    public static final Parcelable.Creator<IMagCardResponse> CREATOR = new Parcelable.Creator<IMagCardResponse>() {
        @Override
        public IMagCardResponse createFromParcel(Parcel in) {
            return new IMagCardResponse(in);
        }

        @Override
        public IMagCardResponse[] newArray(int size) {
            return new IMagCardResponse[size];
        }
    };

    public int getTrackStandard() {
        return trackStandard;
    }

    public void setTrackStandard(int trackStandard) {
        this.trackStandard = trackStandard;
    }

    public int getTrack1Status() {
        return track1Status;
    }

    public void setTrack1Status(int track1Status) {
        this.track1Status = track1Status;
    }

    /**
     * Returns the stored string, which is null when the track was never set or arrived null.
     */
    public String getTrack1Data() {
        return track1Data;
    }

    public void setTrack1Data(String track1Data) {
        this.track1Data = track1Data;
    }

    public int getTrack2Status() {
        return track2Status;
    }

    public void setTrack2Status(int track2Status) {
        this.track2Status = track2Status;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public int getTrack3Status() {
        return track3Status;
    }

    public void setTrack3Status(int track3Status) {
        this.track3Status = track3Status;
    }

    public String getTrack3Data() {
        return track3Data;
    }

    public void setTrack3Data(String track3Data) {
        this.track3Data = track3Data;
    }
}
