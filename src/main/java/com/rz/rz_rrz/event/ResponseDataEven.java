package com.rz.rz_rrz.event;

import com.rz.rz_rrz.model.ResponseData;

/**
 * EventBus event carrying a backend answer (responseData) to the screens; act names the call it
 * answers.
 */
public class ResponseDataEven {
    public ResponseData responseData;
    /**
     * Both fields are filled in by the sender; act is 0 until set.
     */
    public int act;
}
