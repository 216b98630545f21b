/*
 * An empty model with no fields or behaviour.
 */
package com.rz.rz_rrz.model;

public class AudioModel {
}
