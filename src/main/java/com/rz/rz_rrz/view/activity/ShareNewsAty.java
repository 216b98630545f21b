package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share card of a ShareModel (thumbnail, title, description) with two targets, WeChat friends and
 * WeChat moments; the chosen one gets the link as a web page (or, without a link, the text)
 * through the WeChat SDK.
 */
public class ShareNewsAty extends BaseActivity implements View.OnClickListener {

    /** The app id the app registers with WeChat (see wxapi.AppRegister). */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String KEY_SHARE_MODEL = "key_share_model";
    static final String KEY_REQUEST = "key_request";

    protected ShareModel mShareModel;

    public static void startShareNews(Context context, ShareModel shareModel) {
        // Without a caller tag, the request code is 0.
        startShareNews(context, shareModel, 0);
    }

    /**
     * @param requestCode tag of the caller's share, sent along as the transaction of the request
     */
    public static void startShareNews(Context context, ShareModel shareModel, int requestCode) {
        // A null model starts nothing. initView also finishes if the extra is missing.
        if (shareModel == null) {
            return;
        }
        Intent intent = new Intent(context, ShareNewsAty.class);
        intent.putExtra(KEY_SHARE_MODEL, shareModel);
        intent.putExtra(KEY_REQUEST, requestCode);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_share_news, null);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_share_title));
        mShareModel = (ShareModel) getIntent().getSerializableExtra(KEY_SHARE_MODEL);
        if (mShareModel == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.id_share_title)).setText(mShareModel.getTitle());
        ((TextView) findViewById(R.id.id_share_desc)).setText(mShareModel.getDesc());
        ImageView thumb = (ImageView) findViewById(R.id.id_share_thumb);
        if (Protect.checkLoadImageStatus(aty)) {
            Glide.with(aty).load(mShareModel.getTumb()).placeholder(R.drawable.ic_share_web).error(R.drawable.ic_share_web).into(thumb);
        }
        findViewById(R.id.id_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.id_share_wx_timeline).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Any click other than the moments button shares to a friend chat.
        share(v.getId() == R.id.id_share_wx_timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Sends the link of the share model to WeChat in the given scene.
     */
    private void share(int scene) {
        // The API object is created and registered on every share. Registration must precede
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        // Without WeChat installed, only a toast is shown and the screen stays open.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getString(R.string.screens_share_no_wx));
            return;
        }
        WXMediaMessage msg;
        // A null or empty link switches to a text message carrying the description.
        if (!TextUtils.isEmpty(mShareModel.getUrl())) {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = mShareModel.getUrl();
            msg = new WXMediaMessage(page);
        } else {
            // A model without a link (a show) is shared as its text.
            WXTextObject text = new WXTextObject();
            text.text = mShareModel.getDesc();
            msg = new WXMediaMessage(text);
        }
        msg.title = mShareModel.getTitle();
        msg.description = mShareModel.getDesc();
        // The thumbnail sent is always the bundled icon, not the model's thumbnail shown on
        // screen. If decoding fails, the message goes without one.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_web);
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins "webpage", the caller's tag and the current milliseconds with no
        // separator. For example, tag 3 gives "webpage3" followed by the time.
        req.transaction = "webpage" + getIntent().getIntExtra(KEY_REQUEST, 0) + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        // The screen closes right after handing the request to WeChat, without waiting for
        // WeChat's answer.
        finish();
    }
}
