/*
 * Holds relative v3 circle paths that, like API's paths, have no leading slash.
 */
package com.rz.yryz.api;

public class APICircle {

    /**
     *  获取当前用户圆圈列表        无
     *          获取当前用户圆圈列表，为此用户创建的圆圈和加入的圆圈
     */
    public static final String GET_CIRCLE_LIST = "v3/circle/getCircleList";

}
