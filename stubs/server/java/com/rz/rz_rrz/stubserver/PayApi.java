package com.rz.rz_rrz.stubserver;

/** Endpoints of paying: balance, pay password, vouchers, forwarding, adverts. */
class PayApi {
    static void register(BackendServer server, Store store) {
    }
}
