package com.rz.rz_rrz.stubserver;

/** Endpoints of rankings, invites, notices, report and channels. */
class MiscApi {
    static void register(BackendServer server, Store store) {
    }
}
