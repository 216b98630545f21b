package com.rz.rz_rrz.model;

/**
 * Details of one of the user's red-bag ads, as getAdvDetail answers it; the screen takes it whole.
 */
public class AdvModelDetail {
}
