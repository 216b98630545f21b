package com.rz.rz_rrz.stubserver;

/**
 * A refused request of the backend replacement: the server answers {"ret":ret,"msg":msg} without data.
 * ret 2 is the code the app shows to the user as a message (HandleRetCode).
 */
public class ApiError extends RuntimeException {
    public final int ret;

    public ApiError(int ret, String msg) {
        super(msg);
        this.ret = ret;
    }

    /** A refusal with ret 2, the code the app shows as a message. */
    public ApiError(String msg) {
        this(2, msg);
    }
}
