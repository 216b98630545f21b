/*
 * Plain data holder of ten public, mutable String fields with no methods, so any field stays null
 * until assigned.
 */
package com.rz.rz_rrz.js.Model;

public class HeaderModel {

    public String token;
    public String devId;
    public String devType;
    public String devName;
    public String appVersion;
    public String apiVersion;
    public String net;
    public String sign;
    public String ip;
    public String custId;
}
