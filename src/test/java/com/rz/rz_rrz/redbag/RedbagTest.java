/*
 * Drives the red-packet screens under Robolectric against an in-process backend store and the
 * in-memory IM client. Each test logs a user into both, opens team chat t1 from a main screen, and
 * then clicks through the send, grab, detail and records screens. Each next screen is built from
 * the intent that the previous screen started. After every UI step, TestBackend.settle() lets
 * pending backend work finish before the test reads balances and packet rows from the store, or
 * chat messages from MsgService. Calling become mid-test changes only the logged-in user, so later
 * openers see the packet state that earlier ones left behind.
 */
package com.rz.rz_rrz.redbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.ForwardCircleAty;
import com.rz.rz_rrz.view.activity.LuckyMoney2Aty;
import com.rz.rz_rrz.view.activity.LuckyMoneyAty;
import com.rz.rz_rrz.view.activity.LuckyMoneyImAty;
import com.rz.rz_rrz.view.activity.LuckyMoneySendAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.MyReceiveMoneyListAty;
import com.rz.rz_rrz.view.activity.RechargeMoneyAty;
import com.rz.rz_rrz.view.fragment.LuckyRecordFrag;
import com.yryz.yunxinim.session.SessionAty;
import com.yryz.yunxinim.session.SessionHelper;
import com.yryz.yunxinim.session.extension.LuckyAttachment;
import com.yryz.yunxinim.session.extension.LuckyTipAttachment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Red packets: sent in a chat, opened from the chat or a forward, their detail and the user's records. */
@RunWith(RobolectricTestRunner.class)
public class RedbagTest {
    /**
     * The backend's tables, fresh for each test. Tests read balances and packets from them and
     * write seeded packets and payments into them.
     */
    private Store store;
    /**
     * The main screen that team sessions are started from; next reads the activity it launched.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // A fresh backend for each test keeps packets, balances and payments from carrying over
        // between tests.
        store = TestBackend.fresh().store;
        become(TestLogin.PHONE, TestLogin.PASSWORD, TestLogin.CUST_ID);
        caller = Robolectric.buildActivity(MainAty.class).setup().get();
        // Lets the main screen's startup requests finish before a test starts acting.
        TestBackend.settle();
    }

    /** Logs the user into the app and the IM client. */
    private void become(String phone, String password, String custId) {
        TestLogin.login(phone, password);
        // The IM account is the custId, which later tips are checked against, for example receive
        // id "100011".
        NIMClient.getService(AuthService.class).login(new LoginInfo(custId, "im-token"));
    }

    /**
     * Balances are whole units of one hundredth: sending 1 yuan takes 100000 down to 99900.
     */
    private int balance(String custId) {
        return store.find("users", "custId", custId).get("balance").getAsInt();
    }

    /**
     * Takes the activity that from last started and fails unless its class is cls. It then builds
     * that class with the very same intent, so the extras are kept, and settles backend work
     * before returning it.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T aty = Robolectric.buildActivity(cls, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    private SessionAty teamChat() {
        // Starts SessionAty from caller; next then builds it with the backend settled.
        SessionHelper.startTeamSession(caller, "t1");
        return next(caller, SessionAty.class);
    }

    /**
     * Reaches into the chat layout by position under the content root: index 0 is the packet
     * button and index 1 is the message list, as the helpers below use them.
     */
    private static View chatPart(SessionAty chat, int index) {
        return ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    /** The texts of the latest dialog (pay boxes and the HUD). */
    private static String dialogText() {
        // Walks the latest dialog's views breadth-first and joins every TextView's text with '|'.
        // Callers therefore test with contains rather than exact equality.
        StringBuilder b = new StringBuilder();
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        return b.toString();
    }

    /** Sends a lucky packet of num shares worth yuan in team chat t1 as the current user, paying with password. */
    private LuckyMoneySendAty sendInTeam(SessionAty chat, String num, String yuan, String password) {
        chatPart(chat, 0).performClick();
        // The send screen is started for result. Its intent both builds the screen and is passed
        // back later with the result.
        ShadowActivity.IntentForResult action = shadowOf(chat).getNextStartedActivityForResult();
        LuckyMoneySendAty send = Robolectric.buildActivity(LuckyMoneySendAty.class, action.intent).setup().get();
        TestBackend.settle();
        ((EditText) send.findViewById(R.id.id_bag_num_txt)).setText(num);
        ((EditText) send.findViewById(R.id.id_total_money_txt)).setText(yuan);
        try {
            // Without this wait the pay click below would be ignored as too soon after the screen
            // opened.
            Thread.sleep(1000); // the pay button ignores a click within a second (wall clock) of the last
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        send.findViewById(R.id.id_go_pay_btn_txt).performClick();
        TestBackend.settle();
        // A null password skips the pay box. This is used when the send is refused before any
        // password is asked, as with a short balance.
        if (password != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.id_check_edit)).setText(password);
            ShadowDialog.getLatestDialog().findViewById(R.id.id_check_sure).performClick();
            TestBackend.settle();
        }
        // Only a finished send screen has a result. Handing its code and intent to the chat stands
        // in for the return the chat would get when the screen closes.
        if (send.isFinishing()) {
            shadowOf(chat).receiveResult(action.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        }
        return send;
    }

    /** Taps the first message of team chat t1 and answers LuckyMoneyImAty as it shows after the grab. */
    private LuckyMoneyImAty tapPacket() {
        SessionAty chat = teamChat();
        ListView list = (ListView) chatPart(chat, 1);
        // Position 0 is the oldest message in t1, which in these tests is the packet.
        list.performItemClick(null, 0, 0);
        return next(chat, LuckyMoneyImAty.class);
    }

    /** Flips the open button (the request follows the 1 s turn) and opens the detail screen that follows. */
    private LuckyMoney2Aty open(Activity bag) {
        bag.findViewById(R.id.id_lucky_open_bag_img).performClick();
        // Moves the main looper's clock on by 1000 ms so the request delayed behind the flip runs,
        // then lets the backend answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestBackend.settle();
        return next(bag, LuckyMoney2Aty.class);
    }

    /** The records screen the detail's record link opens: its tab of packets sent (0) or received (1). */
    private View recordTab(LuckyMoney2Aty detail, int categroy) {
        detail.findViewById(R.id.id_lucky_money2_detail_txt).performClick();
        // Runs the work the click posted, so the records screen has been started before next looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        MyReceiveMoneyListAty records = next(detail, MyReceiveMoneyListAty.class);
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            // Each records tab is a LuckyRecordFrag told apart by its "categroy" argument; 0 is
            // sent and 1 is received.
            if (f instanceof LuckyRecordFrag && f.getArguments().getInt("categroy") == categroy) return f.getView();
        }
        throw new AssertionError("no records tab " + categroy);
    }

    private JsonObject packet() {
        // Rows are appended, so the last one is the packet sent most recently.
        List<JsonObject> packets = store.table("redpackets");
        return packets.get(packets.size() - 1);
    }

    @Test
    public void aSentPacketShowsInTheChatAndInTheSentRecords() {
        SessionAty chat = teamChat();
        sendInTeam(chat, "2", "1", "123456");

        // Two shares of 1 yuan in total cost 100 units from the starting 100000.
        assertEquals(100000 - 100, balance(TestLogin.CUST_ID));
        JsonObject packet = packet();
        assertEquals(100, packet.get("amount").getAsInt());
        assertEquals(2, packet.get("totalCount").getAsInt());
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("t1", SessionTypeEnum.Team);
        assertEquals(1, sent.size());
        LuckyAttachment lucky = (LuckyAttachment) sent.get(0).getAttachment();
        assertEquals(packet.get("redpacketId").getAsString(), lucky.getWorkId());
        assertEquals("[红包] 小明:" + lucky.getTitle(), sent.get(0).getPushContent());

        // the sender's own packet opens its detail, whose record link shows the packets sent
        LuckyMoney2Aty detail = next(tapPacket(), LuckyMoney2Aty.class);
        assertEquals("已领取0/2个,还剩余1.00/1.00悠然币",
                ((TextView) detail.findViewById(R.id.id_lucky_money2_result_txt)).getText().toString());
        View tab = recordTab(detail, 0);
        assertEquals("1.00", ((TextView) tab.findViewById(R.id.id_luck_money3_txt)).getText().toString());
        ListView rows = tab.findViewById(R.id.id_lucky_bag_listview);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("拼手气红包", ((TextView) row.findViewById(R.id.id_lucky_user_name)).getText().toString());
        assertEquals("已领取0/2个", ((TextView) row.findViewById(R.id.id_lucky_time_txt)).getText().toString());
    }

    /**
     * Each opener taps the packet as a different user. The second open returns the detail as seen
     * by the last opener.
     */
    @Test
    public void twoUsersOpenAPacketAndTheirSharesAddUpToTheTotal() {
        sendInTeam(teamChat(), "2", "1", "123456");

        become(TestLogin.PHONE2, TestLogin.PASSWORD2, TestLogin.CUST_ID2);
        LuckyMoneyImAty bag = tapPacket();
        assertEquals(View.VISIBLE, bag.findViewById(R.id.id_luck_had_money_ll).getVisibility());
        assertEquals("小明的红包", ((TextView) bag.findViewById(R.id.tv_name_lucky_send)).getText().toString());
        open(bag);
        become("13800000011", "abc123", "100011");
        LuckyMoney2Aty detail = open(tapPacket());

        int first = balance(TestLogin.CUST_ID2), second = balance("100011");
        // A random split of 100 into two shares: each share is at least 1, and together they are
        // the whole amount, e.g. 37 and 63.
        assertTrue(first >= 1 && second >= 1);
        assertEquals(100, first + second);
        JsonArray receivers = packet().getAsJsonArray("receivers");
        assertEquals(2, receivers.size());
        assertEquals(0, packet().get("remainAmount").getAsInt());
        // the detail lists both claims with the second opener's share; each opener left a tip in the chat
        ListView claims = detail.findViewById(R.id.id_lucky_money2_list);
        // The adapter count includes header and footer rows. Removing the footers and comparing
        // with 2 plus the headers checks for exactly two claim rows.
        assertEquals(2 + claims.getHeaderViewsCount(), claims.getAdapter().getCount() - claims.getFooterViewsCount());
        // The detail shows the share in yuan: 37 units formats as "0.37" and 105 as "1.05".
        assertEquals(String.format("%d.%02d", second / 100, second % 100),
                ((TextView) detail.findViewById(R.id.id_lucky_money2_rob_money_txt)).getText().toString());
        List<IMMessage> chat = NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("t1", SessionTypeEnum.Team);
        // The packet message plus one tip per opener; the tip at index 2 comes from the last
        // opener.
        assertEquals(3, chat.size());
        assertEquals("100011", ((LuckyTipAttachment) chat.get(2).getAttachment()).getReceiveId());
    }

    @Test
    public void aSecondGrabGoesToTheDetailAndTheRecordsAndAnEmptiedPacketShowsEmpty() {
        // One share of 0.5 yuan, so the first opener takes all 50 units and the packet is emptied.
        sendInTeam(teamChat(), "1", "0.5", "123456");
        become(TestLogin.PHONE2, TestLogin.PASSWORD2, TestLogin.CUST_ID2);
        open(tapPacket());
        assertEquals(50, balance(TestLogin.CUST_ID2));

        // the same user again: code 22, straight to the detail, nothing more paid
        LuckyMoneyImAty again = tapPacket();
        assertTrue(again.isFinishing());
        LuckyMoney2Aty detail = next(again, LuckyMoney2Aty.class);
        assertEquals(50, balance(TestLogin.CUST_ID2));
        View received = recordTab(detail, 1);
        assertEquals("0.50", ((TextView) received.findViewById(R.id.id_luck_money3_txt)).getText().toString());
        ListView rows = received.findViewById(R.id.id_lucky_bag_listview);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("小明", ((TextView) row.findViewById(R.id.id_lucky_user_name)).getText().toString());

        // another user: code 23, the empty layer
        become("13800000011", "abc123", "100011");
        LuckyMoneyImAty late = tapPacket();
        assertEquals(View.VISIBLE, late.findViewById(R.id.id_lucky_no_money_ll).getVisibility());
        assertEquals(View.GONE, late.findViewById(R.id.id_luck_had_money_ll).getVisibility());
        // The late opener's balance stays at 0, so nothing was paid out from the emptied packet.
        assertEquals(0, balance("100011"));
    }

    @Test
    public void sendingIsRefusedForAWrongPayPasswordOrAShortBalance() {
        SessionAty chat = teamChat();
        LuckyMoneySendAty send = sendInTeam(chat, "2", "1", "111111");
        assertTrue(dialogText().contains("支付密码错误"));
        assertEquals(false, send.isFinishing());
        // With a wrong password the screen stays open, no packet row is made and the balance is
        // untouched.
        assertEquals(0, store.table("redpackets").size());
        assertEquals(100000, balance(TestLogin.CUST_ID));

        // 50 units is less than the 100 that the packet needs, so sending stops with the
        // short-balance message before any password.
        store.find("users", "custId", TestLogin.CUST_ID).addProperty("balance", 50);
        send = sendInTeam(chat, "2", "1", null);
        assertTrue(dialogText().contains("余额不足"));
        assertEquals(0, store.table("redpackets").size());
        send.findViewById(R.id.id_recharge_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(RechargeMoneyAty.class.getName(),
                shadowOf(send).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Neither refused send posted a message to t1.
        assertEquals(0, NIMClient.getService(MsgService.class).queryMessageListBySessionBlock("t1", SessionTypeEnum.Team).size());
    }

    @Test
    public void aForwardPacketOpensFromTheForwardScreenOnlyAfterAPaidForward() {
        // Seeds a forward packet from the second user: 10 shares and 1000 units, none claimed yet,
        // with an empty receivers list.
        JsonObject p = new JsonObject();
        p.addProperty("redpacketId", "1");
        p.addProperty("custId", TestLogin.CUST_ID2);
        p.addProperty("packetType", 1);
        p.addProperty("totalCount", 10);
        p.addProperty("amount", 1000);
        p.addProperty("remainCount", 10);
        p.addProperty("remainAmount", 1000);
        p.addProperty("source", "forward");
        p.add("receivers", new JsonArray());
        p.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        store.table("redpackets").add(p);
        Activity maker = Robolectric.buildActivity(MainAty.class).setup().get();
        // The "1" matches the seeded redpacketId, and "小红" is the name the bag screen shows later.
        ForwardCircleAty.startForwardCircle(maker, null, "9001", "1", false, "小红", TestLogin.CUST_ID2, null);
        ForwardCircleAty forward = next(maker, ForwardCircleAty.class);

        forward.findViewById(R.id.id_forward_bag_img).performClick();
        LuckyMoneyAty refused = next(forward, LuckyMoneyAty.class);
        assertTrue(dialogText().contains("付费转发一个作品才可获得一次抢红包的机会"));
        // Two seconds on the main clock let the refusing screen close itself after its message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(refused.isFinishing());

        // A paid-forward row for the current user in payments is what this test adds before the
        // second tap succeeds.
        JsonObject paid = new JsonObject();
        paid.addProperty("custId", TestLogin.CUST_ID);
        paid.addProperty("amount", -100);
        paid.addProperty("kind", "forward");
        store.table("payments").add(paid);
        forward.findViewById(R.id.id_forward_bag_img).performClick();
        LuckyMoneyAty bag = next(forward, LuckyMoneyAty.class);
        assertEquals("小红", ((TextView) bag.findViewById(R.id.id_luck_bag_name_txt)).getText().toString());
        LuckyMoney2Aty detail = open(bag);
        // The opener gains 100 units, shown as 1.00, and the detail counts 1 of 10 shares claimed.
        assertEquals(100000 + 100, balance(TestLogin.CUST_ID));
        assertEquals("1.00", ((TextView) detail.findViewById(R.id.id_lucky_money2_rob_money_txt)).getText().toString());
        assertEquals("已领取1/10个", ((TextView) detail.findViewById(R.id.id_lucky_money2_result_txt)).getText().toString());
    }
}
