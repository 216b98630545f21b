/*
 * Declares an empty class with no fields or methods.
 */
package com.rz.rz_rrz.view.activity;

public class ShadeAty {}
