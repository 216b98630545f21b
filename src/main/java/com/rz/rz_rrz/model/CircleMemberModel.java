package com.rz.rz_rrz.model;

/**
 * A member of a circle, as getCircleMember answers it.
 */
public class CircleMemberModel {
}
