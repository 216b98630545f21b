/*
 * Holds only the id of a work as a public string.
 */
package com.rz.rz_rrz.model;

public class OpusModel {

    public String uid;//作品id
}
