/*
 * Checks the three ranking tabs of the wealth-rank screen and the invited-users screen against the
 * stub backend's transfers and users tables. Ranking tests add transfers to the Store before
 * opening the screen. After settling, they read each tab's ListView through the fragment that owns
 * it, comparing names and money texts row by row. The invite tests log in as a user with invites
 * and as one without, then check the list, the counter text, the empty state and the share intent.
 */
package com.rz.rz_rrz.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.ClubRankDetailAty;
import com.rz.rz_rrz.view.activity.MyPromotionListAty;
import com.rz.rz_rrz.view.activity.ShareNewsAty;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;
import com.rz.rz_rrz.view.activity.WealthRankAty;
import com.rz.rz_rrz.view.fragment.AuthorRankFragment;
import com.rz.rz_rrz.view.fragment.ClubRankFragment;
import com.rz.rz_rrz.view.fragment.CustRankFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The three ranking tabs of WealthRankAty and the invited users of MyPromotionListAty. */
@RunWith(RobolectricTestRunner.class)
public class RankInviteTest {
    /**
     * Stub server data, rebuilt for each test so added users and transfers never leak between
     * tests.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.fresh().store;
    }

    /**
     * Finds the first attached fragment of the given class and returns its list; if none exists it
     * throws, so the test fails and names the missing tab.
     */
    private static ListView listOf(WealthRankAty aty, Class<? extends Fragment> cls) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (ListView) f.getView().findViewById(R.id.listview);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Reads the text of view id in every row, binding fresh rows so the current adapter data is
     * seen.
     */
    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void eachRankingTabListsTheServersUsersInRankOrder() {
        // 阿杰 takes 500 from 小明's transfer 2 (itself taken from 小红's work 9001): 小明 now earns most as a
        // forwarder, 小红 most as the author, and 小红's transfer 1 most over two levels.
        JsonObject t = store.table("transfers").get(1).deepCopy();
        t.addProperty("id", 6);
        t.addProperty("custId", "100011");
        t.addProperty("parentId", 2);
        // Prices are in hundredths: this 500 shows as 5.00 at level 2 in the club detail below.
        t.addProperty("price", 500);
        store.table("transfers").add(t);

        WealthRankAty aty = Robolectric.buildActivity(WealthRankAty.class).setup().get();
        TestBackend.settle();

        ListView cust = listOf(aty, CustRankFragment.class);
        assertEquals(List.of("小明", "小红"), texts(cust, R.id.name));
        assertEquals(List.of("7.00", "1.00"), texts(cust, R.id.money));
        ListView author = listOf(aty, AuthorRankFragment.class);
        assertEquals(List.of("小红", "小明"), texts(author, R.id.name));
        assertEquals(List.of("6.00", "2.00"), texts(author, R.id.money));
        ListView club = listOf(aty, ClubRankFragment.class);
        // Club rows are per transfer, not per user, so 小明 can appear twice.
        assertEquals(List.of("小红", "小明", "小明"), texts(club, R.id.titlename));
        assertEquals(List.of("6.00", "5.00", "2.00"), texts(club, R.id.money));

        // An author's avatar opens the profile.
        author.getAdapter().getView(0, null, author).findViewById(R.id.inside_img).performClick();
        Intent profile = shadowOf(aty).getNextStartedActivity();
        assertEquals(V3FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("100002", profile.getStringExtra("key_id"));

        // A club row opens its detail: 小红's transfer 1 earned 1.00 at level 1 and 5.00 at level 2.
        club.performItemClick(club.getAdapter().getView(0, null, club), 0, 0);
        Intent detail = shadowOf(aty).getNextStartedActivity();
        assertEquals(ClubRankDetailAty.class.getName(), detail.getComponent().getClassName());
        ClubRankDetailAty d = Robolectric.buildActivity(ClubRankDetailAty.class, detail).setup().get();
        assertEquals("小红", ((TextView) d.findViewById(R.id.username)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.firstcount)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.secondcount)).getText().toString());
        // The second-level earnings text carries a leading space, which is part of what the screen
        // shows.
        assertEquals(" 5.00", ((TextView) d.findViewById(R.id.shouyi2)).getText().toString());
    }

    @Test
    public void rankingsHonourTheRequestedPageOfFive() {
        // Seven more authors each get one work forwarded by 小明 at a higher price; the tab asks for five rows.
        for (int i = 0; i < 7; i++) {
            // Each new author is a deep copy of user 2 with custId 20000 to 20006 and names u0 to
            // u6.
            JsonObject u = store.table("users").get(2).deepCopy();
            u.addProperty("custId", "2000" + i);
            u.addProperty("custNname", "u" + i);
            store.table("users").add(u);
            JsonObject work = store.table("transfers").get(0).deepCopy();
            // Work ids are even (10, 12, ... 22) and each forward takes the next odd id, so the 14
            // added transfers never collide.
            work.addProperty("id", 10 + 2 * i);
            work.addProperty("custId", "2000" + i);
            work.addProperty("authorId", "2000" + i);
            store.table("transfers").add(work);
            JsonObject forward = work.deepCopy();
            forward.addProperty("id", 11 + 2 * i);
            forward.addProperty("custId", TestLogin.CUST_ID);
            forward.addProperty("parentId", 10 + 2 * i);
            // Forward prices are 1000 to 1006, above every fixture amount, so by price u6 ranks
            // highest and u0 lowest.
            forward.addProperty("price", 1000 + i);
            store.table("transfers").add(forward);
        }
        WealthRankAty aty = Robolectric.buildActivity(WealthRankAty.class).setup().get();
        TestBackend.settle();
        // Only the five highest, u6 down to u2, come back; u1, u0 and the fixture authors fall
        // outside the requested page of five.
        assertEquals(List.of("u6", "u5", "u4", "u3", "u2"), texts(listOf(aty, AuthorRankFragment.class), R.id.name));
    }

    @Test
    public void myInvitesListTheUsersWhoRegisteredThroughTheInvite() {
        TestLogin.login();
        MyPromotionListAty aty = Robolectric.buildActivity(MyPromotionListAty.class).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.id_content_listv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.id_mypromotion_item_name)).getText().toString());
        }
        // The fixture users who registered through CUST_ID's invite, in the order the list shows
        // them.
        assertEquals(List.of("Bella", "阿杰"), names);
        assertEquals("2位已接受您邀请注册的好友", ((TextView) aty.findViewById(R.id.id_promotion_num)).getText().toString());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.id_promotion_havedata_ll).getVisibility());

        // The invite button opens the share screen with a link that names the current user as
        // inviter.
        aty.findViewById(R.id.id_promotion_toinvite_tv).performClick();
        Intent share = shadowOf(aty).getNextStartedActivity();
        assertEquals(ShareNewsAty.class.getName(), share.getComponent().getClassName());
        ShareModel model = (ShareModel) share.getSerializableExtra("key_share_model");
        assertTrue(model.getUrl().endsWith("inviter=" + TestLogin.CUST_ID));
    }

    @Test
    public void aUserWithoutInvitesSeesTheEmptyState() {
        // The second fixture user has no invitees.
        TestLogin.login(TestLogin.PHONE2, TestLogin.PASSWORD2);
        MyPromotionListAty aty = Robolectric.buildActivity(MyPromotionListAty.class).setup().get();
        TestBackend.settle();
        // Extra idle after settling so any posted update to the empty state has run before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) aty.findViewById(R.id.id_content_listv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.id_promotion_nodata_ll).getVisibility());
    }
}
