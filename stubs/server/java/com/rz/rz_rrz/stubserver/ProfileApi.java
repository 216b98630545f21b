package com.rz.rz_rrz.stubserver;

/** Endpoints of profiles, follows and inviting friends to forward. */
class ProfileApi {
    static void register(BackendServer server, Store store) {
    }
}
