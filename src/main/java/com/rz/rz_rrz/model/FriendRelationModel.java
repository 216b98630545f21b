package com.rz.rz_rrz.model;

/**
 * The relation with another user after a change: -1 not on the platform, 0 none, 1 following,
 * 2 fan, 3 mutual.
 */
public class FriendRelationModel {

    /**
     * Defaults to 0 (none) when the answer carries no relation.
     */
    private int relation;

    public int getRelation() {
        return relation;
    }
}
