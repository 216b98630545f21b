/*
 * Holds a phone number, the issued and entered verification codes and a check flag as public
 * strings; toString prints all four quoted.
 */
package com.rz.rz_rrz.model;

public class RegisterModel {//验证码检查和注册都用这个请求

    public String veriCode;//验证码
    public String code;//填写的验证码
    public String phone;//手机号
    public String check;//1 验证码检查，手机号注册

    @Override
    public String toString() {
        return "RegisterModel{" +
                "veriCode='" + veriCode + '\'' +
                ", code='" + code + '\'' +
                ", phone='" + phone + '\'' +
                ", check='" + check + '\'' +
                '}';
    }
}
