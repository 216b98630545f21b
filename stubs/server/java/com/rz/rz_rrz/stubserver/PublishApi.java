package com.rz.rz_rrz.stubserver;

/** Endpoints of publishing a show. */
class PublishApi {
    static void register(BackendServer server, Store store) {
    }
}
