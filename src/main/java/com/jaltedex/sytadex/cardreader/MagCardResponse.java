/*
 * Mutable holder for the result of one magnetic stripe read: the reading code fills it through the
 * setters and callers read it back through the getters, with no validation, conversion or
 * cross-check between fields.
 */
package com.jaltedex.sytadex.cardreader;

/**
 * Magnetic stripe data: the track standard, and the status and data of each of the three
 * tracks.
 */
public class MagCardResponse {

    /**
     * Stored as given; this class defines no named values for the standard or for the track
     * statuses.
     */
    private int trackStandard;
    /**
     * Each track keeps its status and data in separate fields that are set independently, so a
     * status value says nothing here about whether that track's data string was set.
     */
    private int track1Status;
    private String track1Data;
    private int track2Status;
    private String track2Data;
    private int track3Status;
    private String track3Data;

    public MagCardResponse() {
    }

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
