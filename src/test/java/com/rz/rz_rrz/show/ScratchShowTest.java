package com.rz.rz_rrz.show;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.fragment.ShowFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchShowTest {
    @SuppressWarnings("unchecked")
    void launch(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        System.out.println("DBG started " + (i == null ? null : i.getComponent().getClassName() + " " + i.getExtras()));
        if (i == null) return;
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        TestBackend.settle();
        System.out.println("DBG ok " + a + " toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rows() throws Exception {
        TestBackend.fresh();
        TestLogin.login();
        NIMClient.getService(AuthService.class).login(new LoginInfo(TestLogin.CUST_ID, "im-token"));
        MainAty aty = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        aty.findViewById(R.id.main_tab_show).performClick();
        TestBackend.settle();
        ShowFrg f = (ShowFrg) aty.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        ListView lv = f.getView().findViewById(R.id.id_comm_listview);
        Adapter a = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        View pics = a.getView(1, null, lv);
        pics.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup multi = pics.findViewById(R.id.multiImagView);
        System.out.println("DBG multi children " + multi.getChildCount());
        if (multi.getChildCount() > 0) { multi.getChildAt(0).performClick(); launch(aty); }
        a.getView(2, null, lv).findViewById(R.id.video_img).performClick(); launch(aty);
        a.getView(3, null, lv).findViewById(R.id.id_shine_share_line).performClick(); launch(aty);
        a.getView(3, null, lv).findViewById(R.id.btn_share).performClick(); launch(aty);
        Thread.sleep(1100);
        a.getView(0, null, lv).findViewById(R.id.id_show_gift_ll).performClick(); launch(aty);
        Thread.sleep(1100);
        a.getView(0, null, lv).findViewById(R.id.id_show_comment_ll).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) d.findViewById(R.id.etv_comment)).setText("feed comment");
        d.findViewById(R.id.id_btn_commit).performClick();
        TestBackend.settle();
        System.out.println("DBG comments " + TestBackend.server().store.find("shows","sid","4").getAsJsonArray("comments") + " toast " + ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        a.getView(0, null, lv).findViewById(R.id.id_click_zan_ll).performClick();
        TestBackend.settle();
        System.out.println("DBG likes " + TestBackend.server().store.find("shows","sid","4").getAsJsonArray("likes") + " row isLike " + ((com.rz.rz_rrz.model.ShowListModel)a.getItem(0)).isLike);
        Thread.sleep(1100);
        a.getView(2, null, lv).findViewById(R.id.id_click_zan_ll).performClick();
        TestBackend.settle();
        System.out.println("DBG likes2 " + ((com.rz.rz_rrz.model.ShowListModel)a.getItem(2)).getLikes().size());
        f.getView().findViewById(R.id.id_comm_listview);
        // publish popup
        View title = f.getView().findViewById(R.id.titlebar_login_icon_img);
        title.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pw.getContentView().findViewById(R.id.id_btn_wenzi).performClick(); launch(aty);
        // detail report of others' show
        a.getView(0, null, lv).performClick();
        Intent det = shadowOf(aty).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(com.rz.rz_rrz.view.activity.ShowDetailActivity.class, det).setup().get();
        TestBackend.settle();
        View right = detail.findViewById(R.id.titlebar_right_text);
        System.out.println("DBG right " + right);
        if (right != null) { right.performClick(); launch(detail); }
    }
}
