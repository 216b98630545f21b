/*
 * Opens profile pages the way the app's lists do and reads their views once the backend has
 * answered. Each test starts from a fresh backend, empties the local friend, follow and blacklist
 * tables, and logs in. Effects on the server, such as a saved remark, a deleted friendship or a
 * friend request, are checked through friendRow and the store's tables. Results from child screens
 * are handed back to the profile with receiveResult.
 */
package com.rz.rz_rrz.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.constant.H5Address;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.view.activity.FriendMoreAty;
import com.rz.rz_rrz.view.activity.FriendSaveNoteAty;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's profile (V3FriendInfoActivity, FriendInfoAty): header, circles, remark, "more" and deleting a friend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
        clearLocalRelations();
        TestLogin.login();
    }

    /** Empties the app's local friend/follow/blacklist tables, which outlive one test. */
    static void clearLocalRelations() {
        DbUtil.getFriendService().deleteAll();
        DbUtil.getFollowService().deleteAll();
        DbUtil.getBlackService().deleteAll();
    }

    /** Opens the profile of custId the way the app's lists do (FriendInfoAty.newFrindInfo). */
    static V3FriendInfoActivity profile(String custId) {
        // A bare activity is the caller, so the intent built by newFrindInfo can be read and used
        // to build V3FriendInfoActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FriendInfoAty.newFrindInfo(caller, custId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        V3FriendInfoActivity aty = Robolectric.buildActivity(V3FriendInfoActivity.class, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    /**
     * Matches only a type 3 row in the given direction. It returns null when there is none, which
     * the delete test relies on.
     */
    static JsonObject friendRow(String custId, String fid) {
        for (JsonObject row : TestBackend.server().store.table("relations")) {
            if (row.get("custId").getAsString().equals(custId) && row.get("fid").getAsString().equals(fid)
                    && row.get("type").getAsInt() == 3) return row;
        }
        return null;
    }

    @Test
    public void profileByCustIdShowsServerUserAndCircles() {
        V3FriendInfoActivity aty = profile(TestLogin.CUST_ID2);
        assertEquals("小红", text(aty, R.id.tv_nick));
        assertEquals("上海", text(aty, R.id.tv_address));
        assertEquals("聊天", text(aty, R.id.tv_chat));
        // The circle count, the grid's item count and the share count all come from the server
        // data for CUST_ID2.
        assertEquals("2", text(aty, R.id.tv_circle_num));
        assertEquals(2, ((RecyclerView) aty.findViewById(R.id.gv_circle)).getAdapter().getItemCount());
        assertEquals("3", text(aty, R.id.tv_share_num));

        // 100012 has no type 3 row with the user, so the button offers to add a friend and the
        // remark row is hidden.
        aty = profile("100012");
        assertEquals("加好友", text(aty, R.id.tv_chat));
        assertEquals(View.GONE, aty.findViewById(R.id.layout_remark).getVisibility());
    }

    @Test
    public void savedRemarkShowsOnProfile() {
        V3FriendInfoActivity aty = profile(TestLogin.CUST_ID2);
        // Tapping the remark opens FriendSaveNoteAty. Saving there writes nameNotes on the server
        // and also returns a result, which the profile shows once relayed.
        aty.findViewById(R.id.layout_remark).performClick();
        Intent intent = shadowOf(aty).getNextStartedActivity();
        FriendSaveNoteAty note = Robolectric.buildActivity(FriendSaveNoteAty.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.id_person_nick_edit)).setText("红姐");
        note.findViewById(R.id.titlebar_right_text).performClick();
        TestBackend.settle();
        assertTrue(note.isFinishing());
        assertEquals("红姐", friendRow(TestLogin.CUST_ID, TestLogin.CUST_ID2).get("nameNotes").getAsString());
        shadowOf(aty).receiveResult(intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        assertEquals("红姐", text(aty, R.id.tv_remark));

        // A new page for the same user shows the remark in place of the nickname, so the remark is
        // read back from the server.
        V3FriendInfoActivity again = profile(TestLogin.CUST_ID2);
        assertEquals("红姐", text(again, R.id.tv_nick));
        assertEquals("红姐", text(again, R.id.tv_remark));
    }

    @Test
    public void emptyRemarkIsNotSent() {
        // Opened directly with an empty remark. Saving is refused, the screen stays open, and the
        // stored note stays empty.
        Intent intent = new Intent().putExtra("key_id", TestLogin.CUST_ID2).putExtra("key_notename", "");
        FriendSaveNoteAty note = Robolectric.buildActivity(FriendSaveNoteAty.class, intent).setup().get();
        note.findViewById(R.id.titlebar_right_text).performClick();
        TestBackend.settle();
        assertFalse(note.isFinishing());
        assertEquals("", friendRow(TestLogin.CUST_ID, TestLogin.CUST_ID2).get("nameNotes").getAsString());
    }

    @Test
    public void moreOpensWithProfileAndDeletesTheFriend() {
        V3FriendInfoActivity aty = profile(TestLogin.CUST_ID2);
        aty.findViewById(R.id.titlebar_more_icon_img).performClick();
        Intent intent = shadowOf(aty).getNextStartedActivity();
        assertEquals("小红", ((BaseInfo) intent.getSerializableExtra("key_model")).getCustNname());
        FriendMoreAty more = Robolectric.buildActivity(FriendMoreAty.class, intent).setup().get();
        // The report entry is shown for this friend and opens the online report address in the
        // titled web screen.
        assertEquals(View.VISIBLE, more.findViewById(R.id.id_report_rela).getVisibility());
        more.findViewById(R.id.id_report_rela).performClick();
        Intent report = shadowOf(more).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), report.getComponent().getClassName());
        assertEquals(H5Address.ONLINE_REPORT, report.getStringExtra("key_url"));
        // This entry deletes the friendship. Both type 3 rows go, the screen closes, and the
        // still-open profile switches to offering add friend.
        more.findViewById(R.id.id_follow_rela).performClick();
        TestBackend.settle();
        assertNull(friendRow(TestLogin.CUST_ID, TestLogin.CUST_ID2));
        assertNull(friendRow(TestLogin.CUST_ID2, TestLogin.CUST_ID));
        assertTrue(more.isFinishing());
        assertEquals("加好友", text(aty, R.id.tv_chat));
    }

    @Test
    public void friendInfoAtyByCustIdHandsItsProfileToMore() {
        // Opened with only the custId extra, the page loads the user from the server. It then
        // passes the full profile, with id and nickname, to the more screen.
        Intent intent = new Intent().putExtra("custId", TestLogin.CUST_ID2);
        FriendInfoAty aty = Robolectric.buildActivity(FriendInfoAty.class, intent).setup().get();
        TestBackend.settle();
        assertEquals("小红", text(aty, R.id.id_user_name_txt));
        aty.findViewById(R.id.base_title_icon).performClick();
        BaseInfo info = (BaseInfo) shadowOf(aty).getNextStartedActivity().getSerializableExtra("key_model");
        assertEquals(TestLogin.CUST_ID2, info.getCustId());
        assertEquals("小红", info.getCustNname());
    }

    @Test
    public void chatButtonChatsWithFriendAndAsksStrangerOnce() {
        Store store = TestBackend.server().store;
        V3FriendInfoActivity stranger = profile("100012");
        NIMClient.init(stranger, null, null); // the IM stand-in starts again logged out
        stranger.findViewById(R.id.btn_chat).performClick();
        TestBackend.settle();
        assertEquals(0, store.table("friendRequires").size()); // chat service not connected: only a notice

        // Once the IM client is logged in, the friend's chat button opens a session keyed by the
        // friend's id.
        NIMClient.getService(AuthService.class).login(new LoginInfo(TestLogin.CUST_ID, "token"));
        V3FriendInfoActivity friend = profile(TestLogin.CUST_ID2);
        friend.findViewById(R.id.btn_chat).performClick();
        assertEquals(TestLogin.CUST_ID2, shadowOf(friend).getNextStartedActivity().getStringExtra("session_id"));

        stranger = profile("100012"); // the page keeps its profile in a static field: the last page opened wins
        // Two taps, with the looper idled between them, still leave a single request row, from the
        // logged-in user to 100012.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stranger.findViewById(R.id.btn_chat).performClick();
            TestBackend.settle();
        }
        assertEquals(1, store.table("friendRequires").size());
        JsonObject q = store.table("friendRequires").get(0);
        assertEquals(TestLogin.CUST_ID, q.get("custId").getAsString());
        assertEquals("100012", q.get("fid").getAsString());
    }
}
