package com.rz.rz_rrz.stubserver;

/** Endpoints of the show feed, show detail and rewards. */
class ShowApi {
    static void register(BackendServer server, Store store) {
    }
}
