package com.rz.rz_rrz.model;

/**
 * A circle of the circle list.
 */
public class CircleModel {
}
