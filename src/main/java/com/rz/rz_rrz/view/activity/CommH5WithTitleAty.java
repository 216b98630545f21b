/*
 * Shows a web page on a titled screen, taking the URL, title and mode flags from the Intent that
 * the startCommonH5 launchers build. initView picks one of three paths: lottery pages and notice
 * or plain pages enable JavaScript and load the URL directly. Banner pages go through
 * initBannerHtml, which appends the session user id and token to the URL, exposes a jsObj bridge
 * so the page can ask for login, and keeps link taps inside the same WebView. After a login
 * result, onActivityResult rebuilds the banner URL with the new session and reloads it. onDestroy
 * blanks and detaches the WebView before destroying it.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.ProgressWebView;

public class CommH5WithTitleAty extends BaseCommonAty {
    @BindView(R.id.id_webview)
    ProgressWebView webView;
    @BindView(R.id.id_error_ulr_txt)
    TextView mTxtErrorUrl;
    /**
     * Address actually loaded; in banner mode it carries the session query string.
     */
    private String url;
    /**
     * The launch URL as passed in, kept so the banner URL can be rebuilt after login and so the
     * log and the share link leave out the credentials.
     */
    private String TempUrl;
    private String titleName;
    /**
     * Set to -1 when the Intent has no "page" extra.
     */
    private int page = 0;
    private boolean isFromNotice = false;
    private boolean isFromBanner = false;
    private boolean isFromLottery = false;


    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    protected boolean isStatusBarTint() {
        return false;
    }

    /**
     * Every launcher puts the address under "key_url"; the title and the mode flags are optional
     * and fall back to defaults in initView.
     */
    public static void startCommonH5(Activity activity, String url) {
        Intent i = new Intent(activity, CommH5WithTitleAty.class);
        i.putExtra("key_url", url);
        activity.startActivity(i);
    }
    public static void startCommonH5(Activity activity, String url , String titleName) {
        Intent i = new Intent(activity, CommH5WithTitleAty.class);
        i.putExtra("key_url", url);
        i.putExtra("key_desc", titleName);
        activity.startActivity(i);
    }
    /**
     * 打开H5页面并等待返回结果
     * @param activity
     * @param url
     * @param titleName
     * @param requestCode
     * @param isFromLottery
     */
    public static void startCommonH5(Activity activity, String url, String titleName, int requestCode,boolean isFromLottery ) {
        // Started with requestCode, and the lottery flag makes initView add a share icon.
        Intent i = new Intent(activity, CommH5WithTitleAty.class);
        i.putExtra("key_url", url);
        i.putExtra("key_desc", titleName);
        i.putExtra("isfromlottery", isFromLottery);
        activity.startActivityForResult(i,requestCode);
    }
    /**
     * @param activity
     * @param desc
     * @param url
     * @param isFromNotice
     */
    public static void startCommonH5(Activity activity, String desc, String url, boolean isFromNotice) {
        // Argument order differs from the other overloads: desc comes before url here.
        Intent i = new Intent(activity, CommH5WithTitleAty.class);
        i.putExtra("key_url", url);
        i.putExtra("key_desc", desc);
        i.putExtra("isfromnotice", isFromNotice);
        activity.startActivity(i);
    }

    public static void startCommonH5FromBanner(Activity activity, String url) {
        // Banner mode with no title, so initView hands the page to initBannerHtml.
        Intent i = new Intent(activity, CommH5WithTitleAty.class);
        i.putExtra("key_url", url);
        i.putExtra("isfrombanner", true);
        activity.startActivity(i);
    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates this screen's layout and passes it to the base class as the child view to wrap.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_comm_h5, null));
    }


    @Override
    @JavascriptInterface
    public void initView() {
        // Missing flags read as false, so an Intent carrying none of them takes the second branch
        // below.
        isFromNotice = getIntent().getBooleanExtra("isfromnotice", false);
        isFromBanner = getIntent().getBooleanExtra("isfrombanner", false);
        isFromLottery = getIntent().getBooleanExtra("isfromlottery", false);
        page = getIntent().getIntExtra("page", -1);
        url = getIntent().getStringExtra("key_url");
        TempUrl = getIntent().getStringExtra("key_url");
        // Without a "key_desc" extra the title is set to an empty string.
        if (getIntent().getStringExtra("key_desc") != null) {
            titleName = getIntent().getStringExtra("key_desc");
            setTitleText(titleName);
        } else {
            setTitleText("");
        }

        // Branch order decides the mode: lottery wins first, the second branch takes notice pages
        // and every non-banner launch, so only a banner launch without the notice flag reaches
        // initBannerHtml. For example, startCommonH5(activity, url) sets no flags and lands in the
        // second branch.
        if (isFromLottery) {
            Log.d("h5debug", url + "---------456789456--------" + isFromNotice);
            webView.setVisibility(View.VISIBLE);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            // Only a non-empty URL containing "http" is loaded; otherwise the web view is hidden
            // and the error text shows the empty-link message or the raw URL.
            if (!StringUtils.isEmpty(url) && url.contains("http"))
                webView.loadUrl(url);
            else {
                mTxtErrorUrl.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                if (StringUtils.isEmpty(url))
                    mTxtErrorUrl.setText("跳转链接为空");
                else
                    mTxtErrorUrl.setText(url);
            }
            // Lottery pages get a share icon that shares the launch URL under request code 9001.
            setRightLoginIcon(R.drawable.ic_more2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareModel shareModelelse=new ShareModel("一边看、一边玩、一边赚","星河阅享是国内创新性的互联网文化与经济共享平台，是一个集互动性、便捷性、趣味性、娱乐性于一身的文化作品创作、阅读、展示、分享与推广服务平台和大众娱乐创富平台。",url);
                    ShareNewsAty.startShareNews(aty,shareModelelse,9001);
                }
            });
        } else if (isFromNotice || !isFromBanner) {
            Log.d("h5debug", url + "---------456789456--------" + isFromNotice);
            webView.setVisibility(View.VISIBLE);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            if (!StringUtils.isEmpty(url) && url.contains("http"))
                webView.loadUrl(url);
            else {
                mTxtErrorUrl.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                if (StringUtils.isEmpty(url))
                    mTxtErrorUrl.setText("跳转链接为空");
                else
                    mTxtErrorUrl.setText(url);
            }
        } else if (isFromBanner) {
            initBannerHtml();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page to stop the current one, detaches the view from its parent before
            // destroy, and nulls the field so the null check skips any second teardown.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds and reloads only in banner mode, when the login screen returns with result code
        // 1001.
        if (isFromBanner && requestCode == LoginAty.REQUEST_LOGIN && resultCode == 1001) {
            initBannerHtml();
        }
    }


    private void initBannerHtml() {
        url = TempUrl + "?custid=" + Session.getUserId() + "&token=" + Session.getSessionKey();
        // 只记录不带登录凭证的地址
        Log.i("h5", "--------------->url = :" + TempUrl);
        // Shares TempUrl rather than url, so the shared link has no session token; request code
        // 10001.
        setRightLoginIcon(R.drawable.ic_more2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareModel shareModel=new ShareModel("一边看、一边玩、一边赚","星河阅享是国内创新性的互联网文化与经济共享平台，是一个集互动性、便捷性、趣味性、娱乐性于一身的文化作品创作、阅读、展示、分享与推广服务平台和大众娱乐创富平台。",TempUrl);
                ShareNewsAty.startShareNews(aty,shareModel,10001);
            }
        });
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page script reaches the bridge as jsObj, for example jsObj.JavacallHtml() to open login.
        webView.addJavascriptInterface(new JsObject(), "jsObj");
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应html
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url == null || !url.startsWith("http://")) return;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        // Set before loadUrl so the first page and later link taps stay inside this WebView.
        webView.setWebViewClient(new MyWebViewClient());
        if (!StringUtils.isEmpty(url) && url.contains("http")) {
            webView.loadUrl(url);
            Log.i("h5", "--------------->url = :" + TempUrl);
        } else {
            mTxtErrorUrl.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            if (StringUtils.isEmpty(url))
                mTxtErrorUrl.setText("跳转链接为空");
            else
                mTxtErrorUrl.setText(url);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link in the same view and returns true to tell WebView the navigation is
            // handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url)//在页面加载结束时调用。
        {
        }
    }

    class JsObject {
        // 供页面调用，打开登录页
        @JavascriptInterface
        public void JavacallHtml() {
            // Bridge calls arrive off the UI thread, so launching login is posted to it; the
            // result returns to onActivityResult under REQUEST_LOGIN.
            CommH5WithTitleAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(aty, LoginAty.class);
                    startActivityForResult(intent, LoginAty.REQUEST_LOGIN);
                }
            });
        }

        @JavascriptInterface
        public void GotoDetail(String vid, int type) {
        }
    }
}
