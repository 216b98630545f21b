package com.rz.rz_rrz.stubserver;

/** Endpoints of the circle square, transfer detail, comments, likes and collection. */
class CircleApi {
    static void register(BackendServer server, Store store) {
    }
}
