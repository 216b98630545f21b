/*
 * Public-field holder for five login strings with a readable text form.
 */
package com.rz.rz_rrz.model;

public class SnsLoginModel {

    public String accessToken;
    public String platform;
    public String openId;
    public String userName;
    public String userAvatar;

    /**
     * Prints accessToken in full under the label token; null fields appear as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "SnsLoginModel{" +
                "token='" + accessToken + '\'' +
                ", platform='" + platform + '\'' +
                ", openId='" + openId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
