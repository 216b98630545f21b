package com.rz.rz_rrz.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rz.rz_rrz.http.request.APIService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit {@link APIService} of each backend (user, circle, red packet, shine).
 * <p>
 * Each service defaults to its release host: the user service to {@link API#URL_APP_USER_RELEASE},
 * the others to the release hosts of {@link com.rz.yryz.api.API}. One setting overrides all of
 * them at once: the Java system property {@value #BASE_URL_PROPERTY}, or {@link #setBaseUrl(String)},
 * which wins over the property. Callbacks are delivered on the main looper.
 */
public class Http {

    /** System property that points every service at one base URL (e.g. a local backend). */
    public static final String BASE_URL_PROPERTY = "rz.base.url";

    /**
     * Read and written only under the class lock, since both setBaseUrl and getService are
     * synchronized.
     */
    private static String baseUrl;

    /**
     * Keyed by the final URL with its trailing slash, so there is one service per distinct base
     * URL; with an override in force all four getters share one service.
     */
    private static final Map<String, APIService> SERVICES = new HashMap<>();

    /**
     * Built once and shared by every service, so all of them use one connection pool, a 15 s
     * connect timeout and a 30 s read timeout.
     */
    private static OkHttpClient client;

    /** Points every service at the given base URL; null goes back to the property or release hosts. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static APIService getUserService(Context context) {
        return getService(API.URL_APP_USER_RELEASE);
    }

    public static APIService getCircleService(Context context) {
        return getService(com.rz.yryz.api.API.URL_APP_CIRCLE_RELEASE);
    }

    public static APIService getRedPacketService(Context context) {
        return getService(com.rz.yryz.api.API.URL_APP_REDPACKET_RELEASE);
    }

    /** The shine (show) service; it also serves the v3 lottery and reward paths. */
    public static APIService getTestService(Context context) {
        return getService(com.rz.yryz.api.API.URL_APP_SHINE_RELEASE);
    }

    private static synchronized APIService getService(String releaseUrl) {
        // Precedence: the value from setBaseUrl, then the system property, then the release host.
        String url = baseUrl != null ? baseUrl : System.getProperty(BASE_URL_PROPERTY, releaseUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        APIService service = SERVICES.get(url);
        if (service == null) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            // Callbacks are posted to the main thread, where they may update views.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
            service = retrofit.create(APIService.class);
            // A later setBaseUrl creates new services; those already handed out keep their old
            // URL.
            SERVICES.put(url, service);
        }
        return service;
    }
}
