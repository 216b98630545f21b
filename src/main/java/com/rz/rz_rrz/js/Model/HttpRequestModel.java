package com.rz.rz_rrz.js.Model;

import java.util.Map;

/**
 * A request the web page asks the app to send for it: url, method (post, get, put, delete,
 * patch), headers and the JSON body.
 */
public class HttpRequestModel {

    /**
     * Every field stays null when the page leaves it out; there are no setters.
     */
    private String url;
    private String method;
    private Map<String, String> headers;
    private String body;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // Prints the headers and body in full, so any log of this object shows them.
        return "HttpRequestModel{url=" + url + ", method=" + method + ", headers=" + headers + ", body=" + body + "}";
    }
}
