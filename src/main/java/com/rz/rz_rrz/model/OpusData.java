package com.rz.rz_rrz.model;

/**
 * A published opus as the backend answers a publish.
 */
public class OpusData {

    /**
     * The only field read from the publish answer.
     */
    public String infoIntroduction;
}
