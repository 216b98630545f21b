/*
 * Tests of MainAty's home tab for a guest and a logged-in user, built in setUp after the backend
 * is reset. Expected circle names and feed texts are worked out from the server store's circles
 * and transfers tables, so the checks follow the data rather than fixed lists. `texts`, `holder`
 * and `click` create and bind a new view holder per position from a RecyclerView's adapter, so
 * items need not be laid out. `feed` instead reads the home list's own children and checks they
 * follow the item, divider, item, divider, closing hint pattern. Choosing circles in SettingFollow
 * stores a set of circle ids under FOLLOW/FOLLOW_ID. After that, the grid, the experts and the
 * feed put followed circles first.
 */
package com.rz.rz_rrz.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.utils.SpUtils;
import com.rz.rz_rrz.view.activity.AllCirclesAty;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.SettingFollow;
import com.rz.rz_rrz.widget.AutoRollLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The home tab of MainAty (HomeFragmentv3) and choosing the circles to follow. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Rebuilt by setUp for a guest; one test builds it again after logging in.
     */
    private MainAty main;

    @Before
    public void setUp() {
        TestBackend.fresh();
        // No login here, so every test sees the guest home tab unless it logs in and rebuilds
        // MainAty.
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() {
        List<String> live = new ArrayList<>();
        // Only circles whose status is 1 appear, in the store's order; e.g. a row with status 0 is
        // left out of the expected list.
        for (JsonObject c : TestBackend.server().store.table("circles")) {
            if (c.get("status").getAsInt() == 1) live.add(c.get("circleName").getAsString());
        }
        // These two entries are always appended after the server's circles, and the first of them
        // opens AllCirclesAty.
        live.add("百圈纷呈");
        live.add("悠悠乐");
        assertEquals(live, texts(main.findViewById(R.id.id_homefrg_circles_recycleview), R.id.id_circle_name));

        AutoRollLayout banners = main.findViewById(R.id.auto_viewpager);
        // The banner layout's first child is its ViewPager, whose adapter holds one page per
        // banner.
        assertEquals(2, ((ViewPager) banners.getChildAt(0)).getAdapter().getCount());
        assertEquals(List.of("冬日摄影大赛开始...", "水彩入门"), texts(main.findViewById(R.id.hot_subject_rcv), R.id.tv_hot));
        assertEquals(List.of("林摄", "陈画"), texts(main.findViewById(R.id.circle_famous_rcv), R.id.famous_name));
        // one dynamic per circle item (its newest transfer), newest first
        assertEquals(dynamics(Set.of()), feed());
    }

    @Test
    public void tapsOfALoggedInUserOpenTheirPages() {
        // The MainAty built in setUp was a guest's, so it is built again once logged in.
        TestLogin.login();
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        ViewGroup list = main.findViewById(R.id.id_homefrg_listview);
        // Items and dividers alternate, so the item at feed index n is child 2n; e.g. index 1 is
        // child 2.
        list.getChildAt(2 * feed().indexOf("西湖晨光")).performClick();
        assertEquals("https://m.example.com/circle/photo.html?moduleId=11&infoId=9001", nextUrl());
        // Hot subject 1 and expert 0 open their own pages through WebContainerAty.
        click(main.findViewById(R.id.hot_subject_rcv), 1);
        assertEquals("https://m.example.com/topic/2.html", nextUrl());
        click(main.findViewById(R.id.circle_famous_rcv), 0);
        assertEquals("https://m.example.com/star/1.html", nextUrl());
    }

    /**
     * Consumes the next started intent, requires it to target WebContainerAty and returns the URL
     * it carries.
     */
    private String nextUrl() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContainerAty.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebContainerAty.KEY_URL);
    }

    @Test
    public void guestTappingSearchIsAskedToLogIn() {
        // A guest's search tap opens login rather than the search screen.
        main.findViewById(R.id.titlebar_login_icon_img).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedCirclesComeFirstOnTheHomeTab() throws IOException {
        RecyclerView grid = main.findViewById(R.id.id_homefrg_circles_recycleview);
        // The 百圈纷呈 entry is found by its text, so its position does not need to be known.
        click(grid, texts(grid, R.id.id_circle_name).indexOf("百圈纷呈"));
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(AllCirclesAty.class.getName(), all.getComponent().getClassName());
        AllCirclesAty allAty = Robolectric.buildActivity(AllCirclesAty.class, all).setup().get();
        TestBackend.settle();
        // The right text of AllCirclesAty's title bar opens the follow settings.
        allAty.findViewById(R.id.titlebar_right_text).performClick();
        Intent follow = shadowOf(allAty).getNextStartedActivity();
        assertEquals(SettingFollow.class.getName(), follow.getComponent().getClassName());

        ActivityController<SettingFollow> setting = Robolectric.buildActivity(SettingFollow.class, follow).setup();
        RecyclerView circles = setting.get().findViewById(R.id.follow_rcv);
        assertEquals(List.of("摄影圈", "绘画圈", "美食圈"), texts(circles, R.id.ctv_circlename));
        // Each tap toggles a circle, so 摄影圈, tapped twice, ends unfollowed.
        click(circles, 2);   // 美食圈
        click(circles, 0);   // 摄影圈
        click(circles, 0);   // 摄影圈 again: unfollowed
        click(circles, 1);   // 绘画圈
        // Only the two circles still followed remain, stored as an id set.
        assertEquals(Set.of("3", "2"), SpUtils.getSet(RuntimeEnvironment.getApplication(), "FOLLOW", "FOLLOW_ID"));
        setting.get().finish();
        // The home tab is checked only after the settings screen finishes and the backend settles.
        TestBackend.settle();

        // followed ones first, each group in the server's order: circles, experts and the feed
        assertEquals(List.of("绘画圈", "美食圈", "摄影圈", "百圈纷呈", "悠悠乐"), texts(grid, R.id.id_circle_name));
        assertEquals(List.of("陈画", "林摄"), texts(main.findViewById(R.id.circle_famous_rcv), R.id.famous_name));
        // The expected feed is rebuilt from the store with the same two followed ids.
        assertEquals(dynamics(Set.of("3", "2")), feed());

        // a second visit's choice reaches the stored file too, so it outlives a restart
        SettingFollow again = Robolectric.buildActivity(SettingFollow.class, follow).setup().get();
        click(again.findViewById(R.id.follow_rcv), 0);   // 摄影圈
        // The stored preferences file is read from disk, so the check covers what was written
        // there, not only what is held in memory.
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/FOLLOW.xml");
        assertTrue(new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("<string>1</string>"));
    }

    /** Binds each item of the recycler view and reads the text of the view id in it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            out.add(((TextView) holder(rv, i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h;
    }

    private static void click(RecyclerView rv, int pos) {
        holder(rv, pos).itemView.performClick();
    }

    /** The texts of the dynamics the store holds, those of the followed circles first. */
    private static List<String> dynamics(Set<String> followed) {
        // A copy of the table is sorted, so the store's own order is left unchanged.
        List<JsonObject> rows = new ArrayList<>(TestBackend.server().store.table("transfers"));
        // Comparing createTime as text, descending, puts the newest first, provided the stored
        // times sort as text in time order.
        rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        List<String> first = new ArrayList<>(), rest = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject t : rows) {
            // Only the first, newest transfer of each appId/infoId pair is kept, giving one
            // dynamic per item.
            if (!seen.add(t.get("appId").getAsString() + "/" + t.get("infoId").getAsString())) continue;
            String title = t.get("infoTitle").getAsString();
            (followed.contains(t.get("appId").getAsString()) ? first : rest).add(title.isEmpty() ? t.get("infoDesc").getAsString() : title);
        }
        // Followed dynamics come first and the rest after, each group newest first.
        first.addAll(rest);
        return first;
    }

    /** The texts of the home feed's items; each has a divider after it, and a closing hint ends the feed. */
    private List<String> feed() {
        ViewGroup list = main.findViewById(R.id.id_homefrg_listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title);
            View des = list.getChildAt(i).findViewById(R.id.tv_des);
            // Dividers and the closing hint have no tv_title and are skipped.
            if (title == null) continue;
            // When the title is hidden, the description is the text shown for that item.
            TextView shown = title.getVisibility() == View.VISIBLE ? (TextView) title : (TextView) des;
            titles.add(shown.getText().toString());
        }
        // n items give 2n + 1 children; e.g. 3 items need 7 children: 3 items, 3 dividers and the
        // hint.
        assertTrue(list.getChildCount() == titles.size() * 2 + 1);
        return titles;
    }
}
