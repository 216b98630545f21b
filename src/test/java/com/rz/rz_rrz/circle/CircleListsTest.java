/*
 * Robolectric tests of the lists shown by V3CircleFragment, both as MainAty's circle tab and
 * hosted in V3UserShareActivity for one user. Helpers open the tab or the hosted list, and tests
 * then read rows through the fragment's own adapter, checking titles, names, reward counts and the
 * activity a row starts. Paging is driven by a real pull-up gesture on the SwipyRefreshLayout, and
 * rows copied straight into the server's transfers table set up the counts.
 */
package com.rz.rz_rrz.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.view.activity.V3UserShareActivity;
import com.rz.rz_rrz.view.activity.V3UserShareDetailsActivity;
import com.rz.rz_rrz.view.fragment.V3CircleFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The circle square (MainAty's circle tab), the per-user transfer lists and who rewarded a work. */
@RunWith(RobolectricTestRunner.class)
public class CircleListsTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are added;
     * unwrapping gives the fragment's own adapter, so positions and getCount leave those extra
     * rows out.
     */
    public static Adapter adapterOf(Fragment f) {
        Adapter a = ((ListView) f.getView().findViewById(R.id.id_comm_listview)).getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Settles after the start and again after the tab tap, so callers read the list only after
     * both steps have run.
     */
    static MainAty circleTab() {
        MainAty aty = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        aty.findViewById(R.id.main_tab_circle).performClick();
        TestBackend.settle();
        return aty;
    }

    public static V3CircleFragment circleFragment(MainAty aty) {
        return (V3CircleFragment) aty.getSupportFragmentManager().findFragmentByTag("main_tab_1");
    }

    /** The list of the type (none: the default) in V3UserShareActivity, opened for the user as a profile opens it. */
    private static V3CircleFragment hosted(String type, String custId) {
        // The user goes in as a FriendInfoModel under key_serializable; key_type is added only
        // when a type is given, so a null type leaves the activity on its default list.
        FriendInfoModel model = new FriendInfoModel();
        model.setCustId(custId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3UserShareActivity.class)
                .putExtra("key_serializable", model);
        if (type != null) intent.putExtra("key_type", type);
        V3UserShareActivity aty = Robolectric.buildActivity(V3UserShareActivity.class, intent).setup().get();
        TestBackend.settle();
        return (V3CircleFragment) aty.getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
    }

    /** A finger pulling the list up once it is scrolled to its end, as a user asks for more. */
    private static void pullUpAtTheEnd(Fragment f) {
        ListView list = f.getView().findViewById(R.id.id_comm_listview);
        // Selecting the last row and idling lays the list out at its end, so SwipyRefreshLayout's
        // canChildScrollDown is false and a pull up may start a bottom drag.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out at its end
        SwipyRefreshLayout layout = f.getView().findViewById(R.id.id_comm_refresh_ll);
        long t = SystemClock.uptimeMillis();
        // The finger starts three quarters down and moves up 150 px per step: the first move is
        // already past the touch slop, and the lift 450 px above the start is past the 48dp
        // load-more distance at usual densities, so onTouchEvent reports BOTTOM.
        int x = layout.getWidth() / 2, y = layout.getHeight() * 3 / 4;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - 150 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - 450, 0));
        TestBackend.settle();
    }

    @Test
    public void squareListsTheServersTransfersNewestFirstAndPagesOnFromTheLastId() {
        TestLogin.login();
        // Copies of the first stored row with ids 6 to 27 are added to the five seeded transfers,
        // ids 1 to 5, making 27 rows.
        List<JsonObject> transfers = TestBackend.server().store.table("transfers");
        for (int id = 6; id <= 27; id++) {
            JsonObject row = transfers.get(0).deepCopy();
            row.addProperty("id", id);
            row.addProperty("infoTitle", "作品" + id);
            transfers.add(row);
        }
        MainAty aty = circleTab();
        V3CircleFragment f = circleFragment(aty);
        Adapter a = adapterOf(f);
        // Newest first, the first page holds ids 27 down to 8 (20 rows); the pull up adds ids 7 to
        // 1, giving 27 with id 1 at position 26.
        assertEquals(20, a.getCount());
        View first = a.getView(0, null, null);
        assertEquals("作品27", text(first, R.id.tv_title));
        assertEquals("小红", text(first, R.id.tv_name));
        assertEquals("来自摄影圈", text(first, R.id.tv_circle_name));

        pullUpAtTheEnd(f);
        assertEquals(27, a.getCount());
        V3CircleTransfer last = (V3CircleTransfer) a.getItem(26);
        assertEquals(1, last.id);
        // transfer 2 was taken from transfer 1 by the logged-in user: one reward, already transferred
        assertEquals("1", text(a.getView(26, null, null), R.id.ll_other_right_type1_tv2));
        assertEquals(1, last.isTransfer);
    }

    @Test
    public void loggingInReloadsTheSquareForTheUser() {
        MainAty aty = circleTab();
        Adapter a = adapterOf(circleFragment(aty));
        // Position 4 is transfer 1, which the seeded user has transferred; its isTransfer reads 0
        // before login and must read 1 once the same MainAty's square is reloaded for that user.
        assertEquals(5, a.getCount());
        assertEquals(0, ((V3CircleTransfer) a.getItem(4)).isTransfer);

        TestLogin.login();
        TestBackend.settle();
        assertEquals(1, ((V3CircleTransfer) adapterOf(circleFragment(aty)).getItem(4)).isTransfer);
    }

    @Test
    public void myTransfersListTheUsersOwnWithTheirRewardsAndOpenTheDetail() {
        TestLogin.login();
        V3CircleFragment f = hosted(null, TestLogin.CUST_ID);
        Adapter a = adapterOf(f);
        assertEquals(2, a.getCount());
        View first = a.getView(0, null, null);
        // Row 0 is the user's transfer 3 (the id the reward-detail tap passes below), and the
        // header counting both transfers is read from that first row.
        assertEquals("共2条内容", text(first, R.id.tv_header));
        assertEquals("我的第一幅水彩", text(first, R.id.tv_title));
        assertEquals("被打赏1次", text(first, R.id.tv_reward_num));
        assertEquals("被打赏0次", text(a.getView(1, null, null), R.id.tv_reward_num));

        first.findViewById(R.id.layout_reward_detail).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(V3TransferDetailAty.class.getName(), next.getComponent().getClassName());
        // The tap passes the transfer id under key_id; the -1 default would show the extra is
        // missing.
        assertEquals(3, next.getIntExtra("key_id", -1));
    }

    @Test
    public void transferredFromMeOpensWhoRewardedTheWork() {
        TestLogin.login();
        V3CircleFragment f = hosted(V3CircleFragment.CIRCLE_TYPE_MINE_BE_TRANSGERED, TestLogin.CUST_ID);
        Adapter a = adapterOf(f);
        assertEquals(1, a.getCount());
        View row = a.getView(0, null, null);
        assertEquals("发布于绘画圈", text(row, R.id.tv_circle_name));
        assertEquals("被打赏1次", text(row, R.id.tv_reward_num));

        row.findViewById(R.id.layout_reward_detail).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        // The queued intent is built into V3UserShareDetailsActivity, so the test checks what that
        // screen loads: one rewarding user, listed in its avatar grid.
        V3UserShareDetailsActivity details = Robolectric.buildActivity(V3UserShareDetailsActivity.class, next).setup().get();
        TestBackend.settle();
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_transfer_user_num)).getText().toString());
        Adapter users = ((GridView) details.findViewById(R.id.gv_avatar)).getAdapter();
        assertEquals("小红", ((CircleDynamic.User) users.getItem(0)).custNname);
    }
}
