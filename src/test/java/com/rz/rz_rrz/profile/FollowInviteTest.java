/*
 * Exercises the follows, fans and forward-invite screens against a fresh seeded backend, after the
 * app's local relation tables are cleared and the user logs in. addUser writes extra users and
 * relation rows straight into the store before a screen loads. Lists are read by rendering rows
 * through their adapters. The invite flow goes from TransformerBoundAty, for a forward in circle
 * 2, to InviteForwardAty, and then checks the invite rows the server stored. The search screen's
 * pick is relayed back as an activity result.
 */
package com.rz.rz_rrz.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.model.CircleListModel;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.ContactsSearchAty;
import com.rz.rz_rrz.view.activity.FollowMeAty;
import com.rz.rz_rrz.view.activity.InviteForwardAty;
import com.rz.rz_rrz.view.activity.InviteForwardSearchAty;
import com.rz.rz_rrz.view.activity.MyFollowAty;
import com.rz.rz_rrz.view.activity.TransformerBoundAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The follows and fans lists (MyFollowAty, ContactsSearchAty, FollowMeAty) and inviting friends to forward (TransformerBoundAty → InviteForwardAty → InviteForwardSearchAty). */
@RunWith(RobolectricTestRunner.class)
public class FollowInviteTest {
    private Store store;

    @Before
    public void setUp() {
        store = TestBackend.fresh().store;
        ProfileTest.clearLocalRelations();
        TestLogin.login();
    }

    /**
     * Adds a user and relation rows between the logged-in user and custId. Type 1 stops after the
     * first row, logged-in user to custId, while any other type writes both directions. The phone
     * is 139 plus custId without its first digit, so 100013 gives 13900013.
     */
    private void addUser(String custId, String name, int type) {
        JsonObject u = new JsonObject();
        u.addProperty("custId", custId);
        u.addProperty("custPhone", "139" + custId.substring(1));
        u.addProperty("custNname", name);
        store.table("users").add(u);
        for (String[] pair : new String[][]{{TestLogin.CUST_ID, custId}, {custId, TestLogin.CUST_ID}}) {
            JsonObject row = new JsonObject();
            row.addProperty("custId", pair[0]);
            row.addProperty("fid", pair[1]);
            row.addProperty("type", type);
            store.table("relations").add(row);
            if (type == 1) break;
        }
    }

    /**
     * Renders a fresh row with no view to recycle and returns the name shown in it.
     */
    static String nameAt(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.id_friends_name)).getText().toString();
    }

    static View rowAt(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** InviteForwardAty as TransformerBoundAty's button opens it, for the user's forward in circle 2. */
    private InviteForwardAty inviteScreen() {
        // A bare activity serves as caller, so the intent that startOnActivity builds can be read
        // back and used to build TransformerBoundAty.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CircleListModel forward = new CircleListModel();
        forward.setCustId(TestLogin.CUST_ID);
        forward.setClubId("2");
        forward.setCustNname("小明");
        TransformerBoundAty.startOnActivity(caller, forward);
        TransformerBoundAty bound = Robolectric.buildActivity(TransformerBoundAty.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        // One forward is expected to be counted before the submit button opens the invite screen.
        assertEquals("1", ((TextView) bound.findViewById(R.id.id_tv_tran_count)).getText().toString());
        bound.findViewById(R.id.id_submit_btn).performClick();
        Intent intent = shadowOf(bound).getNextStartedActivity();
        InviteForwardAty aty = Robolectric.buildActivity(InviteForwardAty.class, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    @Test
    public void followsListGroupsNamesByLetterAndSearches() {
        // Adds one follow-only user, which brings the list to four rows.
        addUser("100013", "小刚", 1);
        MyFollowAty aty = Robolectric.buildActivity(MyFollowAty.class).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.id_content_listv);
        Adapter adp = list.getAdapter();
        assertEquals(4, adp.getCount());
        // Rows are ordered by first letter. The letter header is expected only where the letter
        // changes, so the second X row hides it.
        String[] letters = {"A", "B", "X", "X"};
        for (int i = 0; i < 4; i++) {
            assertEquals(letters[i], ((BaseInfo) adp.getItem(i)).getFirstLetter());
            TextView alpha = rowAt(list, i).findViewById(R.id.id_alpha_txt);
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, alpha.getVisibility());
        }
        assertEquals("阿杰", nameAt(list, 0));
        // Row 0 and row 1 are expected to show different relation states: already friends, and
        // awaiting acceptance.
        assertEquals("已是好友", ((TextView) rowAt(list, 0).findViewById(R.id.id_friends_state)).getText().toString());
        assertEquals("等待接受", ((TextView) rowAt(list, 1).findViewById(R.id.id_friends_state)).getText().toString());

        aty.findViewById(R.id.id_search_key_rela).performClick();
        ContactsSearchAty search = Robolectric.buildActivity(ContactsSearchAty.class,
                shadowOf(aty).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.id_search_edit)).setText("bel");
        ListView result = search.findViewById(R.id.id_search_result_list);
        assertEquals(1, result.getAdapter().getCount());
        assertEquals("Bella", nameAt(result, 0));
    }

    @Test
    public void fansListShowsEachFanUnderItsLetter() {
        FollowMeAty aty = Robolectric.buildActivity(FollowMeAty.class).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.id_comm_listview);
        // One fan, shown under its letter header A.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("阿杰", nameAt(list, 0));
        assertEquals("A", ((TextView) rowAt(list, 0).findViewById(R.id.id_alpha_txt)).getText().toString());
    }

    @Test
    public void invitingTwoFriendsReachesTheServer() {
        InviteForwardAty aty = inviteScreen();
        ListView list = aty.findViewById(R.id.id_content_listv);
        // Two candidates are seeded. Both are picked, and submitting stores one invite row for
        // each, carrying the inviter's id and circle 2.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("阿杰", ((BaseInfo) list.getAdapter().getItem(0)).getCustNname());
        for (int i = 0; i < 2; i++) {
            shadowOf(list).performItemClick(i);
        }
        aty.findViewById(R.id.id_btn_submit).performClick();
        TestBackend.settle();
        assertEquals("邀请成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(aty.isFinishing());
        assertEquals(2, store.table("forwardInvites").size());
        for (JsonObject invite : store.table("forwardInvites")) {
            assertEquals(TestLogin.CUST_ID, invite.get("formCustId").getAsString());
            assertEquals("2", invite.get("infoId").getAsString());
        }
    }

    @Test
    public void aTenthPickIsRefused() {
        // Eight more two-way users, 100100 to 100107, plus the two seeded ones give ten
        // candidates.
        for (int i = 0; i < 8; i++) addUser("10010" + i, "朋友" + i, 3);
        InviteForwardAty aty = inviteScreen();
        ListView list = aty.findViewById(R.id.id_content_listv);
        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            // Idling before each click lets the work from the previous pick finish, so each click
            // is handled on its own.
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(list).performItemClick(i);
        }
        // The tenth pick is refused with the nine-person limit toast, and submitting stores only
        // nine invites.
        assertEquals("您最多只能邀请9人来跟转", ShadowToast.getTextOfLatestToast());
        aty.findViewById(R.id.id_btn_submit).performClick();
        TestBackend.settle();
        assertEquals(9, store.table("forwardInvites").size());
    }

    @Test
    public void searchWhoseTextStartsANameHighlightsIt() {
        InviteForwardAty aty = inviteScreen();
        aty.findViewById(R.id.id_search_key_rela).performClick();
        Intent intent = shadowOf(aty).getNextStartedActivity();
        InviteForwardSearchAty search = Robolectric.buildActivity(InviteForwardSearchAty.class, intent).setup().get();
        ListView result = search.findViewById(R.id.id_search_result_list);
        // A one-character name start and a two-letter key should each match one row. Each match
        // gets a single colour span from 0 to the key's length.
        for (String key : new String[]{"阿", "xh"}) {
            ((EditText) search.findViewById(R.id.id_search_edit)).setText(key);
            assertEquals(1, result.getAdapter().getCount());
            TextView name = rowAt(result, 0).findViewById(R.id.id_friends_name);
            Spanned text = (Spanned) name.getText();
            ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(0, text.getSpanStart(spans[0]));
            assertEquals(key.length() == 1 ? 1 : 2, text.getSpanEnd(spans[0]));
        }
        // a pick made in the search comes back to the list and enables submitting
        shadowOf(result).performItemClick(0);
        search.findViewById(R.id.titlebar_right_text).performClick();
        // The search's result is handed to the invite screen with the original intent, so the pick
        // reaches it as an activity result.
        shadowOf(aty).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aty.findViewById(R.id.id_btn_submit).isClickable());
        assertTrue(search.isFinishing());
    }
}
