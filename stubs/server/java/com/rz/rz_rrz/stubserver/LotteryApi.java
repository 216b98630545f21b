package com.rz.rz_rrz.stubserver;

/** Endpoints of the lottery. */
class LotteryApi {
    static void register(BackendServer server, Store store) {
    }
}
