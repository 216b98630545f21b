/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.rz.rz_rrz.model;

public class ShowZanModel {
}
