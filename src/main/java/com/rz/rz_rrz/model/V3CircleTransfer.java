package com.rz.rz_rrz.model;

/**
 * A transfer of a circle item by a user (its id, the parent transfer it came from), with its
 * counts: rewards (replayNum), likes, comments, transfers, the reward price and whether the
 * current user transferred it (isTransfer 1).
 */
public class V3CircleTransfer extends CircleDynamic {

    public int id;
    public int cid;
    /**
     * parentId is the id of the transfer this one was made from.
     */
    public int parentId;
    public String opusId;
    public String authorId;
    public int price;
    /**
     * replayNum counts rewards, not replays.
     */
    public int replayNum;
    public int transferNum;
    public int mZanTotal;
    public int mCommentTotal;
    public int isTransfer;
}
