package com.rz.rz_rrz.model;

/**
 * A collected item: its system type, info id and club, and whether it is still collected.
 */
public class CollectionModel {

    private int sysType;
    private String infoId;
    private String clubId;
    private boolean collected;

    public int getSysType() {
        return sysType;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getClubId() {
        return clubId;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * Changes only this local copy; nothing here tells the backend.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
