package com.rz.rz_rrz.stubserver;

/**
 * One endpoint of the backend replacement: returns the {@code data} object of the answer (null for none),
 * or throws {@link ApiError} to refuse the request.
 */
public interface Handler {
    Object handle(Request r);
}
