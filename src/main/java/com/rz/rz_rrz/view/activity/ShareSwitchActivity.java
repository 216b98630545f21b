package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.rz.rz_rrz.model.ShareModel;

/**
 * Share screen for shows: the same WeChat share card as ShareNewsAty, started from the show list
 * and the show detail.
 */
public class ShareSwitchActivity extends ShareNewsAty {

    /**
     * Opens the share card for the given model, which travels under ShareNewsAty's KEY_SHARE_MODEL
     * extra.
     */
    public static void start(Activity activity, ShareModel shareModel) {
        Intent intent = new Intent(activity, ShareSwitchActivity.class);
        intent.putExtra(KEY_SHARE_MODEL, shareModel);
        activity.startActivity(intent);
    }
}
