/*
 * Subclass adding nothing; all behaviour comes from WXCallbackActivity.
 */
package com.rz.rz_rrz.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
