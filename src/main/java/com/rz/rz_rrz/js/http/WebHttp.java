package com.rz.rz_rrz.js.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.http.Http;

import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sends the HTTP requests web pages hand to the app (see RequestBeforePublishHandler): each call
 * takes the full URL, the body and the headers the page gave, and answers the JSON object the
 * server returns. Callbacks are delivered on the main looper.
 */
public class WebHttp {

    /** The calls of the web pages; every one takes a full URL. */
    public interface WebService {

        @POST
        Call<JsonObject> reQuestNetPost(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

        @GET
        Call<JsonObject> reQuestNetGet(@Url String url, @HeaderMap Map<String, String> headers);

        /**
         * The params are appended to the URL's query string.
         */
        @GET
        Call<JsonObject> reQuestNetGetMap(@Url String url, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

        @PUT
        Call<JsonObject> reQuestNetPut(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

        @HTTP(method = "DELETE", hasBody = true)
        Call<JsonObject> reQuestNetDelete(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

        @PATCH
        Call<JsonObject> reQuestNetPatch(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);
    }

    /**
     * Built once; later calls get the same instance, whatever context or headers they pass.
     */
    private static WebService service;

    /**
     * The service; the headers are those the calls send (each call passes them itself). The base
     * URL is Http's base-URL property, else a placeholder, as the calls carry full URLs.
     */
    public static synchronized WebService getWebService(Context context, Map headers) {
        if (service == null) {
            // Only the system property is read here, not the value set through Http.setBaseUrl; a
            // property set after the first call has no effect.
            String url = System.getProperty(Http.BASE_URL_PROPERTY, "http://localhost/");
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // No client is set, so Retrofit builds its own OkHttpClient with default timeouts,
            // separate from the one in Http.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build()
                    .create(WebService.class);
        }
        return service;
    }
}
