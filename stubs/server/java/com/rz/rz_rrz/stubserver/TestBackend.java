package com.rz.rz_rrz.stubserver;

import butterknife.internal.DebouncingOnClickListener;

import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.utils.CountDownTimer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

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

    /** A new server with the store as seeded (for a test that changes it), the app's Http base URL set to it. */
    public static synchronized BackendServer fresh() {
        forgetLastClick();
        if (server != null) server.stop();
        server = null;
        return server();
    }

    /**
     * Runs the main looper until the app's calls are answered: none of them left running in the app's HTTP client
     * and nothing left on the main looper (Retrofit delivers its callbacks there). Gives up after 10 seconds.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (clientIdle() && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The click guards keep statics: the app's CountDownTimer its last click, ButterKnife's debounce a flag that stays
     * off when the post re-enabling it never ran. A click of the test before must not swallow this one's.
     */
    private static void forgetLastClick() {
        try {
            Field field = CountDownTimer.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            field.setLong(null, 0L);
            field = DebouncingOnClickListener.class.getDeclaredField("enabled");
            field.setAccessible(true);
            field.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean clientIdle() {
        try {
            Field field = Http.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client == null || client.dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
