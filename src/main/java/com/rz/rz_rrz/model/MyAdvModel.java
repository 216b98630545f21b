package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * code is 0 while pending review, 1 when approved and 2 when rejected.
 */
public class MyAdvModel implements Serializable {
    public int code; //0为待审核  1为审核通过  2为审核没通过
}
