package com.rz.rz_rrz.model;

/**
 * A banner of the circle home page: its picture.
 */
public class BannerAddSubjectModel {

    /**
     * null when the answer carries no picture.
     */
    private String pic;

    public String getPic() {
        return pic;
    }
}
