/*
 * Robolectric tests of search from the logged-in home screen. setUp logs in, builds MainAty and
 * taps the title-bar icon to reach HomeSearchAty. Each test then drives a screen with `type`,
 * which fills the search box, taps the title bar's right text and settles the backend. Only after
 * that do `rows` read the results. `start` consumes the next intent a screen started, checks its
 * target class and builds that screen from it, so it must follow the click that launches it.
 * `clickRow` builds a row view and fires the list's item click to check where a hit leads.
 */
package com.rz.rz_rrz.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.CircleSearchAty;
import com.rz.rz_rrz.view.activity.HomeSearchAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.UserSearchAty;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search from the home tab's title bar: HomeSearchAty, then the paged lists of CircleSearchAty and UserSearchAty. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    /**
     * The search screen each test starts from, built anew in setUp.
     */
    private HomeSearchAty search;

    @Before
    public void setUp() {
        // The backend is prepared before login and before any activity is built, so every request
        // made during setup reaches it.
        TestBackend.fresh();
        TestLogin.login();
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Settling lets MainAty's start-up requests finish before the title bar is clicked.
        TestBackend.settle();
        // Without clearing, start would read that earlier intent instead of the search screen's.
        shadowOf(main).clearNextStartedActivities(); // the first-run guide
        // For a logged-in user this icon starts HomeSearchAty; a guest is sent to login instead.
        main.findViewById(R.id.titlebar_login_icon_img).performClick();
        search = (HomeSearchAty) start(main, HomeSearchAty.class);
    }

    @Test
    public void keywordListsMatchingUsersDynamicsAndTransfers() {
        // One keyword fills three lists on the same screen: users, dynamics and transfers.
        type(search, "晨光");
        assertEquals(List.of("晨光摄影"), rows(search, R.id.id_user_search_listv, R.id.id_user_name_txt));
        assertEquals(List.of("西湖晨光"), rows(search, R.id.id_dymanic_listv, R.id.tv_title));
        // both transfers of the item, newest (id 2) first; a hit opens its detail
        assertEquals(List.of("西湖晨光", "西湖晨光"), rows(search, R.id.id_opus_search_listv, R.id.tv_title));
        // The category panel is hidden once results are shown; after an empty keyword it stays
        // visible.
        assertEquals(View.GONE, search.findViewById(R.id.id_assign_category).getVisibility());
        clickRow(search, R.id.id_opus_search_listv, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(V3TransferDetailAty.class.getName(), detail.getComponent().getClassName());
        // key_id carries the transfer's id, so row 0 being id 2 confirms the newest-first order.
        assertEquals(2, detail.getIntExtra("key_id", 0));
    }

    @Test
    public void emptyKeywordIsRefusedWithoutSearching() {
        type(search, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // No search ran, so the user list's adapter holds no rows.
        assertEquals(0, ((ListView) search.findViewById(R.id.id_user_search_listv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_assign_category).getVisibility());
    }

    @Test
    public void circleSearchListsTransfersOfTheKeyword() {
        search.findViewById(R.id.id_btn_circle).performClick();
        CircleSearchAty circles = (CircleSearchAty) start(search, CircleSearchAty.class);
        type(circles, "水彩");
        assertEquals(List.of("我的第一幅水彩", "我的第一幅水彩"), rows(circles, R.id.id_comm_listview, R.id.tv_title));
        // A second search replaces the earlier results, and a keyword with no match leaves the
        // list empty.
        type(circles, "没有这个词");
        assertEquals(List.of(), rows(circles, R.id.id_comm_listview, R.id.tv_title));
    }

    @Test
    public void userSearchListsUsersAndOpensAProfile() {
        ((EditText) search.findViewById(R.id.id_search_edit)).setText("小");
        search.findViewById(R.id.id_btn_user).performClick();
        UserSearchAty users = (UserSearchAty) start(search, UserSearchAty.class);
        TestBackend.settle();
        assertEquals(List.of("小明", "小红"), rows(users, R.id.id_comm_listview, R.id.id_user_name_txt));
        // Row 1 is 小红, whose profile opens with TestLogin.CUST_ID2 as key_id.
        clickRow(users, R.id.id_comm_listview, 1);
        Intent profile = shadowOf(users).getNextStartedActivity();
        assertEquals(V3FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(TestLogin.CUST_ID2, profile.getStringExtra("key_id"));
        // The tap started exactly one activity.
        assertNull(shadowOf(users).getNextStartedActivity());
    }

    /**
     * Consumes one started intent, so two calls in a row read two different launches.
     */
    private static Activity start(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the built activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types the keyword into the search box and taps the title bar's search text. */
    private static void type(Activity aty, String keyword) {
        ((EditText) aty.findViewById(R.id.id_search_edit)).setText(keyword);
        aty.findViewById(R.id.tv_right_text).performClick();
        TestBackend.settle();
    }

    /**
     * Each row is inflated afresh with getView(i, null, list) rather than read from laid-out
     * children, so rows outside the visible area are included, in adapter order.
     */
    private static List<String> rows(Activity aty, int listId, int textId) {
        ListView list = aty.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static void clickRow(Activity aty, int listId, int pos) {
        ListView list = aty.findViewById(listId);
        // The position is passed as the row id as well.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }
}
