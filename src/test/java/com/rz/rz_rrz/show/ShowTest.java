package com.rz.rz_rrz.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.DetailRewardGiftModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.RewardActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3MyShowAty;
import com.rz.rz_rrz.view.fragment.ShowFrg;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The show feed (MainAty's 悠友圈 tab), a show's detail, rewarding a show and one user's shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /** Lets the app's one-second guard against fast repeated taps pass. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static Adapter unwrap(Adapter a) {
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static MainAty showTab() {
        MainAty aty = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        aty.findViewById(R.id.main_tab_show).performClick();
        TestBackend.settle();
        return aty;
    }

    private static ShowFrg feed(MainAty aty) {
        return (ShowFrg) aty.getSupportFragmentManager().findFragmentByTag("main_tab_3");
    }

    private static Adapter feedAdapter(MainAty aty) {
        return unwrap(((ListView) feed(aty).getView().findViewById(R.id.id_comm_listview)).getAdapter());
    }

    /** The detail screen as the feed's row opens it. */
    private static ShowDetailActivity openDetail(MainAty aty, int row) {
        Adapter a = feedAdapter(aty);
        a.getView(row, null, null).performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, next).setup().get();
        TestBackend.settle();
        return detail;
    }

    private static Adapter listOf(Activity aty, int id) {
        return unwrap(((AdapterView<?>) aty.findViewById(id)).getAdapter());
    }

    private static JsonObject show(int sid) {
        return TestBackend.server().store.find("shows", "sid", String.valueOf(sid));
    }

    @Test
    public void feedShowsTheServersShowsNewestFirstAndPagesOnFromTheLastSid() {
        List<JsonObject> shows = TestBackend.server().store.table("shows");
        for (int sid = 5; sid <= 26; sid++) {
            JsonObject row = show(3).deepCopy();
            row.addProperty("sid", sid);
            row.addProperty("content", "第" + sid + "条");
            shows.add(0, row);
        }
        show(20).addProperty("status", 1);
        TestLogin.login();
        MainAty aty = showTab();
        Adapter a = feedAdapter(aty);
        assertEquals(20, a.getCount());
        assertEquals(26, ((ShowListModel) a.getItem(0)).sid);
        assertEquals("第26条", ((TextView) a.getView(0, null, null).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(6, ((ShowListModel) a.getItem(19)).sid);

        feed(aty).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(25, a.getCount());
        assertEquals(1, ((ShowListModel) a.getItem(24)).sid);

        feed(aty).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(25, a.getCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikeAndACommentOnTheDetailShowInItsListsAndDeletingTheCommentRemovesIt() {
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 2);
        assertEquals(2, ((ShowListModel) detail.getIntent().getSerializableExtra("key_model")).sid);
        assertEquals(0, listOf(detail, R.id.id_user_zan_pic_gridv).getCount());

        detail.findViewById(R.id.id_click_zan_ll).performClick();
        TestBackend.settle();
        assertEquals(1, show(2).getAsJsonArray("likes").size());
        assertEquals("小明", ((RateModel) listOf(detail, R.id.id_user_zan_pic_gridv).getItem(0)).custNname);

        later();
        detail.findViewById(R.id.id_show_comment_ll).performClick();
        later();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etv_comment)).setText("拍得真好");
        dialog.findViewById(R.id.id_btn_commit).performClick();
        TestBackend.settle();
        Adapter comments = listOf(detail, R.id.id_user_comment_listv1);
        assertEquals(1, comments.getCount());
        assertEquals("拍得真好", ((CommentModel) comments.getItem(0)).content);
        assertEquals("100001", show(2).getAsJsonArray("comments").get(0).getAsJsonObject().get("custId").getAsString());

        comments.getView(0, null, null).findViewById(R.id.id_show_ll).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sheet.getContentView()).getChildAt(0).performClick();
        TestBackend.settle();
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listOf(detail, R.id.id_user_comment_listv1).getCount());
        assertEquals(0, show(2).getAsJsonArray("comments").size());
    }
}
