package com.rz.rz_rrz.model;

/**
 * A hot topic of the circle home page, with its link.
 */
public class HotSubjectModel {

    private String topicName;
    /**
     * null when the answer carries no link.
     */
    private String url;

    public String getTopicName() {
        return topicName;
    }

    public String getUrl() {
        return url;
    }
}
