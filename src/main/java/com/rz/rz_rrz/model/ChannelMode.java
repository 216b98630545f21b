package com.rz.rz_rrz.model;

/**
 * A channel (tab) of a list screen: its label and the type sent to the backend.
 */
public class ChannelMode {

    public String channelName;
    /**
     * Sent to the backend as it is; 0 until assigned.
     */
    public int channelType;
}
