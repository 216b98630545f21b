// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: what a page's
// request hands to a native handler, and the shape of the answer sent back to the page.
package com.rz.jsbridge;

/**
 * A page's request to a native handler (or the answer to it): the request id, its payload and a
 * result code (1001 success, 1002 failure; the page may send its own, e.g. 1003).
 */
public class RequestParamsObject {
    public long invokeId;
    public Object data;
    public int resultCode;

    public RequestParamsObject(long invokeId, Object data, int resultCode) {
        this.invokeId = invokeId;
        this.data = data;
        this.resultCode = resultCode;
    }
}
