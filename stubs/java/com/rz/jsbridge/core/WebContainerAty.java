// Stand-in for the in-app H5 bridge library (com.rz.jsbridge), which is not served: the screen that
// opens an H5 page in a WebView and lets the page call registered native handlers.
package com.rz.jsbridge.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rz.jsbridge.JsEvent;
import com.rz.jsbridge.RequestParamsObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * H5 container. The page calls {@code window.JavascriptBridge.invoke(json)} with a
 * {@link ParamsObject}; the call goes to the registered handler whose getNativeEvent() equals the
 * invokeName. Answers reach the page as {@code window.postMessage(json, window.location.origin)}.
 */
public class WebContainerAty extends Activity {
    public static final String KEY_URL = "url";
    public static final String JAVA_BRIDGE = "JavascriptBridge";
    private static final String TAG = "JsBridge";

    private static final Set<Class<? extends RequestJsServerHandler>> HANDLER_CLASSES = new LinkedHashSet<>();

    private final Map<String, RequestJsServerHandler> handlers = new HashMap<>();
    private WebView webView;
    private TextView titleView;

    /** Opens the page at {@code url}. */
    public static void startAty(Context context, String url) {
        Intent intent = new Intent(context, WebContainerAty.class);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Adds a native handler class (it needs a constructor taking the Activity); each container makes its own. */
    public static void registerHandler(Class<? extends RequestJsServerHandler> handlerClass) {
        synchronized (HANDLER_CLASSES) {
            HANDLER_CLASSES.add(handlerClass);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        webView.addJavascriptInterface(new Bridge(), JAVA_BRIDGE);
        makeHandlers();

        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void makeHandlers() {
        Set<Class<? extends RequestJsServerHandler>> classes;
        synchronized (HANDLER_CLASSES) {
            classes = new LinkedHashSet<>(HANDLER_CLASSES);
        }
        for (Class<? extends RequestJsServerHandler> c : classes) {
            try {
                RequestJsServerHandler handler = c.getConstructor(Activity.class).newInstance(this);
                handlers.put(handler.getNativeEvent(), handler);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("handler " + c.getName() + " needs a public (Activity) constructor", e);
            }
        }
    }

    /** Posts an answer (JSON text) to the page, on the main thread. */
    public void callbackInvoke(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript("window.postMessage(" + JSONObject.quote(json)
                            + ", window.location.origin)", null);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeJavascriptInterface(JAVA_BRIDGE);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** What the page reaches as window.JavascriptBridge. */
    public class Bridge {
        @JavascriptInterface
        public void invoke(String params) {
            final ParamsObject call = ParamsObject.Parse(params);
            if (call == null || call.getInvokeName() == null) {
                Log.w(TAG, "unreadable call from the page");
                return;
            }
            final RequestJsServerHandler handler = handlers.get(call.getInvokeName());
            if (handler == null) {
                call.data = null;
                call.errMsg = call.getInvokeName() + ":error";
                callbackInvoke(new Gson().toJson(call));
                return;
            }
            JsEvent.onInvoke(WebContainerAty.this, call.invokeId);
            final RequestParamsObject request = new RequestParamsObject(call.invokeId, call.data, call.resultCode);
            if (handler.isUi()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.onCallBack(call.getInvokeName(), request);
                    }
                });
            } else {
                handler.onCallBack(call.getInvokeName(), request);
            }
        }
    }
}
