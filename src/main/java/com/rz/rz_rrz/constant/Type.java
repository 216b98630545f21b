package com.rz.rz_rrz.constant;

/**
 * Values of the user's pay settings as UserInfoModel carries them.
 */
public class Type {
    /** isPayPassword: the pay password is set. */
    public static final int HAD_SET_PW = 1;
    /** smallNopass: small payments need no password. */
    public static final int OPEN_EASY_PAY = 1;
}
