package com.rz.rz_rrz.model;

/**
 * The detail of an opus or circle item, as getOpusDetail/getCircleDetail answer it.
 */
public class OpusDetail {
}
