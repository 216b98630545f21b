/*
 * Broadcast receiver that, on every intent it receives, whatever the action, creates an IWXAPI for
 * the given context and registers the fixed app id string with it.
 */
package com.rz.rz_rrz.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");			
	}

}
