/*
 * Tests the chat tab and the message centre, whose four sections are filled by push messages
 * delivered as broadcasts. A test pushes messages, opens a section the way MessagePrimaryAty does,
 * then taps, long-presses, clears or refreshes its list. Each check covers both the list and the
 * DbUtil store behind it, and msgType picks the store: 1xxx system, 2xxx account safety, 3xxx
 * mine, 4xxx friends. Chat tests log into the IM client and send a message so the recent-chat list
 * has a row. Every test empties the four stores first, because they persist for the whole run.
 */
package com.rz.rz_rrz.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.model.BillDetailModel;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.AccountDetailAty;
import com.rz.rz_rrz.view.activity.DynamicActivity;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.LotteryHistoryAty;
import com.rz.rz_rrz.view.activity.LotteryIngAty1;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.MessagePrimaryAty;
import com.rz.rz_rrz.view.fragment.SystemInfoFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;
import com.yryz.yunxinim.session.SessionAty;
import com.yryz.yunxinim.session.extension.LuckyAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The chat tab, the message centre's lists and the push receiver that fills them. */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {
    /**
     * Rows in MessagePrimaryAty for sections 1 to 4, in that order; openSection indexes it with
     * key - 1.
     */
    private static final int[] SECTION_ROWS = {R.id.id_msg_primary_system, R.id.id_msg_primary_safe,
            R.id.id_msg_primary_mine, R.id.id_msg_primary_friend};

    @Before
    public void setUp() {
        // Resets the stub server.
        TestBackend.fresh();
        // DbUtil keeps its services (and their database) across the tests of one run.
        DbUtil.getSystemMessageService().deleteAll();
        DbUtil.getAccountSafeService().deleteAll();
        DbUtil.getMyPushService().deleteAll();
        DbUtil.getFriPushService().deleteAll();
    }

    @Test
    public void chatTabOffersLoginAndListsChatsOnceLoggedIn() {
        MainAty main = openChatTab();
        // Logged out, the chat tab shows its login prompt, and the prompt's button starts
        // LoginAty.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_login).getVisibility());
        main.findViewById(R.id.id_comm_btn).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestLogin.login();
        // The same tab instance hides the prompt and adds msgFragment once the user logs in,
        // without being reopened.
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_login).getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("msgFragment"));
    }

    @Test
    public void chatTabListsRecentChatsWithDigestsAndOpensTheChat() {
        TestLogin.login();
        // The IM client must be logged in before sendMessage for the message to show up as a
        // recent chat.
        NIMClient.getService(AuthService.class).login(new LoginInfo(TestLogin.CUST_ID, "im-token"));
        JSONObject lucky = new JSONObject();
        lucky.put("title", "小明");
        lucky.put("detailTitle", "恭喜发财");
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(
                TestLogin.CUST_ID2, SessionTypeEnum.P2P, new LuckyAttachment(lucky)), false);

        MainAty main = openChatTab();
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_login).getVisibility());
        // The fragment's own root view is the recent-chat ListView.
        ListView recents = (ListView) main.getSupportFragmentManager().findFragmentByTag("msgFragment").getView();
        assertEquals(1, recents.getAdapter().getCount());
        // A lucky-money row shows the peer id, a line break, then the digest built from the
        // attachment's title and detailTitle.
        assertEquals(TestLogin.CUST_ID2 + "\n[红包] 小明:恭喜发财", recents.getAdapter().getItem(0));

        recents.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SessionAty.class.getName(), chat.getComponent().getClassName());
        assertEquals(TestLogin.CUST_ID2, chat.getStringExtra("session_id"));
    }

    @Test
    public void pushedSystemMessageShowsAndATapRoutesByItsType() {
        // Three system messages with rising sendTime; the list shows the newest first, so 1005 is
        // row 0 and 1001 is row 2.
        push("{\"msgType\":1001,\"sendTime\":\"1700000000001\",\"data\":{\"content\":\"你中奖了\",\"clientKey\":\"area1\",\"lotteryName\":\"一元区\"}}");
        push("{\"msgType\":1002,\"sendTime\":\"1700000000002\",\"data\":{\"content\":\"开奖了\",\"stage\":\"7\"}}");
        push("{\"msgType\":1005,\"sendTime\":\"1700000000003\",\"data\":{\"content\":\"通知\",\"page\":\"/notice/1\"}}");

        DynamicActivity section = openSection(1);
        ListView lv = section.findViewById(R.id.lv);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("通知", ((SystemMessageInfo) lv.getAdapter().getItem(0)).getContent());

        // Type 1001 opens lottery history, with the area and desc taken from clientKey and
        // lotteryName.
        tap(lv, 2);
        Intent history = shadowOf(section).getNextStartedActivity();
        assertEquals(LotteryHistoryAty.class.getName(), history.getComponent().getClassName());
        assertEquals("area1", history.getStringExtra("area"));
        assertEquals("一元区", history.getStringExtra("desc"));
        // Type 1002 opens the live lottery screen and passes the whole message, stage included.
        tap(lv, 1);
        Intent ing = shadowOf(section).getNextStartedActivity();
        assertEquals(LotteryIngAty1.class.getName(), ing.getComponent().getClassName());
        assertEquals("7", ((SystemMessageInfo) ing.getSerializableExtra("info")).getStage());
        // Type 1005 opens the web container on a URL ending with the message's page path.
        tap(lv, 0);
        Intent web = shadowOf(section).getNextStartedActivity();
        assertEquals(WebContainerAty.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra(WebContainerAty.KEY_URL).endsWith("/notice/1"));
    }

    @Test
    public void clearAllEmptiesThatSectionsStoreAndLeavesTheOthers() {
        // One message per store: 1005 to system, 2001 to account safety, 3001 to mine.
        push("{\"msgType\":1005,\"data\":{\"content\":\"通知\"}}");
        push("{\"msgType\":2001,\"title\":\"安全\",\"data\":{\"content\":\"新设备登录\"}}");
        push("{\"msgType\":3001,\"data\":{\"content\":\"有人关注了你\"}}");

        DynamicActivity system = openSection(1);
        clearAll(system);
        assertEquals(0, ((ListView) system.findViewById(R.id.lv)).getAdapter().getCount());
        assertEquals(0, DbUtil.getSystemMessageService().queryBuilder().list().size());
        assertEquals(1, DbUtil.getAccountSafeService().queryBuilder().list().size());

        // Clearing section 2 must empty only the account-safety store, so the mine message
        // survives.
        clearAll(openSection(2));
        assertEquals(0, DbUtil.getAccountSafeService().queryBuilder().list().size());
        assertEquals(1, DbUtil.getMyPushService().queryBuilder().list().size());
    }

    @Test
    public void accountRowOpensTheUsersBillsNewestFirst() {
        TestLogin.login();
        List<JsonObject> payments = TestBackend.server().store.table("payments");
        // Three payments, two by the logged-in user and one by the second user; each row gets a
        // later time than the one before it.
        String[][] rows = {{TestLogin.CUST_ID, "-200", "transfer"}, {TestLogin.CUST_ID2, "200", "transferIncome"},
                {TestLogin.CUST_ID, "500", "reward"}};
        for (String[] row : rows) {
            JsonObject p = new JsonObject();
            p.addProperty("custId", row[0]);
            p.addProperty("amount", Integer.parseInt(row[1]));
            p.addProperty("kind", row[2]);
            p.addProperty("time", String.valueOf(1700000000000L + payments.size()));
            payments.add(p);
        }
        // Pushes an account message so section 2 has a row whose tap opens the bill list.
        push("{\"msgType\":2001,\"title\":\"账户\",\"data\":{\"content\":\"收到打赏\"}}");
        DynamicActivity section = openSection(2);
        tap(section.findViewById(R.id.lv), 0);
        AccountDetailAty bills = Robolectric.buildActivity(AccountDetailAty.class,
                shadowOf(section).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        ListView list = bills.findViewById(R.id.id_comm_listview);
        // Only the logged-in user's two bills show, newest first: the 500 reward is row 0, shown
        // as 5.00元.
        assertEquals(2, list.getAdapter().getCount());
        TextView cost = list.getAdapter().getView(0, null, list).findViewById(R.id.id_bill_cost);
        assertEquals("5.00元", cost.getText().toString());
        // The older row is the -200 payment of kind transfer, described as 打赏转发.
        assertEquals("打赏转发", ((BillDetailModel) list.getAdapter().getItem(1)).orderDesc);
    }

    @Test
    public void longPressDeleteRemovesThatRowOnly() {
        push("{\"msgType\":1005,\"sendTime\":\"1700000000001\",\"data\":{\"content\":\"旧\"}}");
        push("{\"msgType\":1005,\"sendTime\":\"1700000000002\",\"data\":{\"content\":\"新\"}}");
        ListView lv = openSection(1).findViewById(R.id.lv);

        // Row 0 is the newer message "新"; the long-press opens a confirm dialog that confirm()
        // accepts.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        confirm();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("旧", ((SystemMessageInfo) lv.getAdapter().getItem(0)).getContent());
        // unique() also shows exactly one row is left in the store.
        assertEquals("旧", DbUtil.getSystemMessageService().queryBuilder().unique().getContent());
    }

    @Test
    public void aPullAfterADeleteShowsTheNextMessage() {
        for (int i = 1; i <= 16; i++) {
            // sendTime runs from 1700000000011 for m1 to 1700000000026 for m16, so m16 is newest
            // and m1 oldest.
            push("{\"msgType\":1005,\"sendTime\":\"17000000000" + (10 + i) + "\",\"data\":{\"content\":\"m" + i + "\"}}");
        }
        DynamicActivity section = openSection(1);
        ListView lv = section.findViewById(R.id.lv);
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        confirm();
        ((SystemInfoFragment) section.getSupportFragmentManager().findFragmentById(R.id.layout_fragment)).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // After deleting the newest of 16, a bottom pull must show all 15 left, ending at the
        // oldest, m1, with no message left out.
        assertEquals(15, lv.getAdapter().getCount());
        assertEquals("m1", ((SystemMessageInfo) lv.getAdapter().getItem(14)).getContent());
    }

    @Test
    public void friendTrendPushedWhileItsSectionIsOpenShowsAndCanBeDeleted() {
        // The section is opened before the push, so the new friend trend must reach the list
        // already on screen.
        DynamicActivity section = openSection(4);
        ListView lv = section.findViewById(R.id.lv);
        push("{\"msgType\":4001,\"data\":{\"name\":\"小明\",\"content\":\"发布了新作品\",\"sid\":\"12\"}}");
        assertEquals(1, lv.getAdapter().getCount());
        // With a row present, the section shows its refresh area.
        assertEquals(View.VISIBLE, section.findViewById(R.id.id_comm_refresh_ll).getVisibility());

        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        confirm();
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(0, DbUtil.getFriPushService().queryBuilder().list().size());
    }

    /**
     * Opens the main screen, switches to the message tab, and settles the backend after each step.
     */
    private static MainAty openChatTab() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        main.findViewById(R.id.main_tab_msg).performClick();
        TestBackend.settle();
        return main;
    }

    /** JPush handing the app a custom message. */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to the app's own package, and idling runs the receiver so the
        // message is stored before the method returns.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message centre's row of the section, opened as MessagePrimaryAty opens it. */
    private static DynamicActivity openSection(int key) {
        // key is 1-based; the section is built from the intent that the row click started.
        Activity primary = Robolectric.buildActivity(MessagePrimaryAty.class).setup().get();
        primary.findViewById(SECTION_ROWS[key - 1]).performClick();
        Intent intent = shadowOf(primary).getNextStartedActivity();
        DynamicActivity section = Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();
        // Idling lets the section's fragment load its list before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return section;
    }

    private static void clearAll(DynamicActivity section) {
        // The title bar's right text clears the section, after the confirm dialog is accepted.
        section.findViewById(R.id.titlebar_right_text).performClick();
        confirm();
    }

    private static void confirm() {
        // Accepts the newest dialog and idles so the delete has reached both the list and the
        // store.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ListView lv, int position) {
        // A null view is enough because the listener receives only the position and id, and idling
        // runs whatever the tap queued.
        lv.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
