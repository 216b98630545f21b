// Stand-in for Umeng social's WXCallbackActivity (com.umeng.socialize), which is not served: the
// screen WeChat returns to after a share or login; with no Umeng share session here it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** WeChat callback screen: receives WeChat's answer and closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops WeChat's answer; Umeng's class passes it on.
        finish();
    }
}
