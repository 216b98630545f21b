package com.rz.rz_rrz.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.presenter.impl.HomeBannerPresenter;
import com.rz.rz_rrz.utils.SpUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.FriTrendsFragment;
import com.rz.rz_rrz.view.fragment.HomeFragmentv3;
import com.rz.rz_rrz.view.fragment.MsgFragment;
import com.rz.rz_rrz.view.fragment.MyTrendsFragment;
import com.rz.rz_rrz.view.fragment.PublishFragment;
import com.rz.rz_rrz.view.fragment.ShowFrg;
import com.rz.rz_rrz.view.fragment.V3CircleFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The main screen: five tabs (home, circle square, publish, 悠友圈, messages) over a bar of tab
 * texts; each tab's fragment is made the first time the tab is chosen and kept (hidden) after.
 * The "type" extra picks what to do when the screen is opened: 4 = the login has expired (the
 * session is cleared, the home tab shown and the login screen opened), 157 = a coupon is to be
 * used (the circle tab, where contents are transferred, is shown).
 */
public class MainAty extends BaseActivity implements View.OnClickListener {

    /**
     * Tab indexes are positions in TAB_IDS and mTabs and the suffix of each fragment's tag, so the
     * constants must stay in TAB_IDS order.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_CIRCLE = 1;
    private static final int TAB_PUBLISH = 2;
    private static final int TAB_SHOW = 3;
    private static final int TAB_MSG = 4;

    /** Session expired (HandleRetCode). */
    private static final int TYPE_EXPIRED = 4;
    /** Use a coupon (MyTicketsFrag). */
    private static final int TYPE_USE_TICKET = 157;

    /** The picture picker started from the 悠友圈 tab. */
    private static final int REQUEST_PICK_PICTURE = 11;
    private static final int REQUEST_RECORD_VIDEO = 13;

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_publish,
            R.id.main_tab_show, R.id.main_tab_msg};

    /**
     * Filled by initView; selectTab recolours every entry, so initView must have run before the
     * first selectTab.
     */
    private final TextView[] mTabs = new TextView[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab is never skipped by its same-tab check.
     */
    private int mCurrentTab = -1;
    /** Set when a friend or own trend message arrives, cleared when the messages are cleared. */
    private boolean mNotify;

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every other registered action, a friend or own trend message, sets the flag.
            if ("clearmessage11".equals(intent.getAction())) {
                mNotify = false;
            } else {
                mNotify = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the tabs exist, so this screen hears a message before the home tab
        // redraws its red dot from isNotify().
        IntentFilter filter = new IntentFilter();
        filter.addAction(FriTrendsFragment.MESSAGE_RECEIVED_ACTION);
        filter.addAction(MyTrendsFragment.MESSAGE_RECEIVED_ACTION);
        filter.addAction("clearmessage11");
        // RECEIVER_NOT_EXPORTED exists from API 33; with it only broadcasts sent from this app
        // reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
        super.onCreate(savedInstanceState);
        // The forwarding prices MakeMoneyAty offers (kept in NewsDao), refreshed at each start.
        HomeBannerPresenter forwardPrices = new HomeBannerPresenter();
        forwardPrices.attachView(this);
        forwardPrices.getOpusForwardPrice();
        if (savedInstanceState != null) {
            // Restored fragments are found again by their tags, so selectTab only shows the saved
            // tab and hides the rest instead of adding copies. handleType is not rerun here, so an
            // expired-session or coupon intent is not acted on twice.
            mCurrentTab = -1;
            selectTab(savedInstanceState.getInt("tab", TAB_HOME));
        } else {
            selectTab(TAB_HOME);
            handleType(getIntent());
            // the first-run guide, once, over the main screen
            if (!getSharedPreferences("GUIDE", MODE_PRIVATE).getBoolean("GUIDE_SHOWN", false)) {
                // The flag is written before the guide starts, so the guide opens at most once
                // even if it is left early.
                SpUtils.put(this, "GUIDE", "GUIDE_SHOWN", true);
                startActivity(new Intent(this, GuideAty.class));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", mCurrentTab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls then see this intent's extras, not the first one's.
        setIntent(intent);
        handleType(intent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the start of onCreate.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_main_aty, null, false);
    }

    @Override
    protected boolean isTitleBarShow() {
        return false;
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
                return;
            }
        }
    }

    private void handleType(Intent intent) {
        // A null intent or a missing extra reads as 0, which does nothing.
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        if (type == TYPE_EXPIRED) {
            // The session is cleared before the home tab and the login screen are shown.
            Session.clearShareP();
            selectTab(TAB_HOME);
            showToastById(R.string.base_session_expired);
            startActivityForResult(new Intent(this, LoginAty.class), LoginAty.REQUEST_LOGIN);
        } else if (type == TYPE_USE_TICKET) {
            selectTab(TAB_CIRCLE);
        }
    }

    /** Shows the tab's page (making it the first time) and hides the others. */
    private void selectTab(int index) {
        // Choosing the tab already shown does nothing: no transaction and no recolouring.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Fragments are looked up by tag rather than held in fields, so those the system
            // restored are reused.
            Fragment fragment = fm.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.main_container, createTab(i), tag(i));
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_main : R.color.color_666666));
        }
        // handleType can run from onNewIntent after the state has been saved, when a plain commit
        // throws IllegalStateException; here the tab change may be lost instead.
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    private static String tag(int index) {
        // Tab 3 gives "main_tab_3".
        return "main_tab_" + index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_CIRCLE:
                return V3CircleFragment.getInstance(V3CircleFragment.CIRLCE_TYPE_NORMAL);
            case TAB_PUBLISH:
                return new PublishFragment();
            case TAB_SHOW:
                return new ShowFrg();
            case TAB_MSG:
                return new MsgFragment();
            // Covers TAB_HOME and any index outside 1..4.
            default:
                return new HomeFragmentv3();
        }
    }

    /** Whether a trend message has arrived that the user has not cleared (the home red dot). */
    public boolean isNotify() {
        return mNotify;
    }

    /** Records a video with the camera app; the result opens the publish screen with it. */
    public void toVideoRecorder() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera app for its high quality; 0 would be low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, REQUEST_RECORD_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is taken whenever data is present; its result code picks the form, not
        // RESULT_OK.
        if (requestCode == REQUEST_PICK_PICTURE && data != null) {
            // The picker answers 11 with a list of pictures, 12 with one "picture".
            ArrayList<String> pics = null;
            if (resultCode == PictureManagerAty.RESULT_PIC_LIST) {
                pics = data.getStringArrayListExtra("picList");
            } else if (resultCode == 12 && data.getStringExtra("picture") != null) {
                pics = new ArrayList<>();
                pics.add(data.getStringExtra("picture"));
            }
            // A missing or empty list opens nothing.
            if (pics != null && !pics.isEmpty()) {
                Intent intent = new Intent(this, PublishAty2.class);
                intent.putStringArrayListExtra("picList", pics);
                startActivity(intent);
            }
        } else if (requestCode == REQUEST_RECORD_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = videoPath(data.getData());
            // The path is null when the provider has no row for the uri.
            if (!TextUtils.isEmpty(path)) {
                Intent intent = new Intent(this, PublishAty2.class);
                intent.putExtra("path", path);
                // "image" is null when no frame could be saved; the publish screen still gets the
                // video path.
                intent.putExtra("image", videoThumbnail(path));
                startActivity(intent);
            }
        }
    }

    /** The file path of a recorded video's uri. */
    private String videoPath(Uri uri) {
        // For a file uri the path is the file path itself.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        // When the provider cannot be queried, the uri's own path is used.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty cursor gives null; the cursor is closed either way.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Saves the first frame of the video as a jpeg in the cache folder; null when none is made. */
    private String videoThumbnail(String videoPath) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        // The time in the name makes each thumbnail a new file; nothing here deletes them.
        File file = new File(getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
