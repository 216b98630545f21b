package com.rz.rz_rrz.stubserver;

/** Endpoints of the home tab and search. */
class HomeApi {
    static void register(BackendServer server, Store store) {
    }
}
