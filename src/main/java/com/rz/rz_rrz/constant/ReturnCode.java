/*
 * Server result codes: only 1 means success, while 2, 3 and 4 mark failure reminders and an
 * expired user.
 */
package com.rz.rz_rrz.constant;

/**
 * Description: 服务器返回数据错误码
 */
public class ReturnCode {
    /**
     * success
     */
    public static final int SUCCESS = 1;
    public static final int FAIL_REMIND_1 = 2;
    public static final int FAIL_REMIND_2 = 3;
    public static final int USER_EXPIRE = 4;

}
