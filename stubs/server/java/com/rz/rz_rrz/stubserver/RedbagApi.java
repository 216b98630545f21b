package com.rz.rz_rrz.stubserver;

/** Endpoints of red packets. */
class RedbagApi {
    static void register(BackendServer server, Store store) {
    }
}
