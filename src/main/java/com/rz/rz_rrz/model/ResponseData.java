package com.rz.rz_rrz.model;

/**
 * The envelope of every backend answer: ret (1 = success), msg, and the data of the call.
 */
public class ResponseData<T> {

    /**
     * Callers read data only when ret is 1. Otherwise they pass the envelope to HandleRetCode or
     * show msg.
     */
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseData{ret=" + ret + ", msg=" + msg + ", data=" + data + "}";
    }
}
