package com.rz.rz_rrz.stubserver;

import com.rz.rz_rrz.http.Http;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Test-side access to the backend replacement: one server started for the whole test run, the app's base URL
 * pointed at it, and {@link #settle()} to let the app's calls be answered.
 */
public class TestBackend {
    private static BackendServer server;

    /** The shared server (started on first use) with the app's Http base URL set to it. */
    public static synchronized BackendServer server() {
        if (server == null) server = BackendServer.start();
        Http.setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper until the app's calls are answered: no request at the server for a short while and
     * nothing left on the main looper (Retrofit delivers its callbacks there). Gives up after 10 seconds.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server().quietFor(200) && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
