package com.rz.rz_rrz.stubserver;

/** Endpoints of the chat tab and the message centre. */
class MsgApi {
    static void register(BackendServer server, Store store) {
    }
}
