/*
 * Serializable pair of a tag's uid and name, with a toString that prints both quoted.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class OpusTag implements Serializable {

    public String uid;
    public String tagName;

    @Override
    public String toString() {
        return "OpusTag{" +
                "uid='" + uid + '\'' +
                ", tagName='" + tagName + '\'' +
                '}';
    }
}
