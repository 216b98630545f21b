/*
 * Drives the pay screens against a fresh seeded backend and checks the results in the backend
 * store: balances, transfer rows, red packets, vouchers, adverts and lottery codes. Every flow
 * starts from a MainAty caller. open takes the activity that was just started. reward and pay
 * click through the price, the password and the pay button, and enterPayPassword answers the
 * password dialog. The payer, 100001, starts each test at 100000, and amounts are compared in fen.
 */
package com.rz.rz_rrz.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.circle.CircleListsTest;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.ChoosePayAty;
import com.rz.rz_rrz.view.activity.ForwardCircleAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.MakeMoneyAty;
import com.rz.rz_rrz.view.activity.PayActivity;
import com.rz.rz_rrz.view.activity.PayAdvAty;
import com.rz.rz_rrz.view.activity.RechargeMoneyAty;
import com.rz.rz_rrz.view.activity.V3TransferMoneyAty;
import com.rz.rz_rrz.view.activity.V3TransferSucceedAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying from the balance with the pay password: rewarding a transfer, forwarding a work, renewing an advert; recharging. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Backend tables of the fresh server. Tests read rows from it and also edit them directly, for
     * example to lower a balance before paying.
     */
    private Store store;
    /**
     * MainAty every flow is started from. Each open consumes the next intent it started, so calls
     * must match the order in which activities were launched.
     */
    private Activity caller;

    @Before
    public void setUp() {
        store = TestBackend.fresh().store;
        TestLogin.login();
        caller = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
    }

    /**
     * Reads a user's balance from the users table, in fen. For example, a 2.00 price leaves 100000
     * - 200 = 99800.
     */
    private int balance(String custId) {
        return store.find("users", "custId", custId).get("balance").getAsInt();
    }

    /**
     * Precondition: the last thing started from caller is cls. Building the activity with that
     * same intent delivers its extras, and settle lets the requests it makes while starting get
     * their answers before the test inspects it.
     */
    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T aty = Robolectric.buildActivity(cls, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    /** Opens the reward screen for transfer 5 (of user 100002) as the circle list does, and picks a price. */
    private V3TransferMoneyAty reward(int pricePosition, String password) {
        // Builds the transfer from its stored row, so the screen gets the same ids and fields that
        // the circle list would hand it.
        JsonObject row = store.find("transfers", "id", "5");
        V3CircleTransfer transfer = new Gson().fromJson(row, V3CircleTransfer.class);
        V3TransferMoneyAty.startV3TransferMoneyAty(caller, V3TransferMoneyAty.TransferModule.getInstance(transfer), false);
        V3TransferMoneyAty aty = open(V3TransferMoneyAty.class);
        GridView grid = aty.findViewById(R.id.id_transfer_price_grid);
        // Three price choices. Position 0 costs 1.00, which equals the voucher, and position 1
        // costs 2.00, which is 200 fen.
        assertEquals(3, grid.getAdapter().getCount());
        // Settling after the pick lets any request the pick triggers finish before the password is
        // typed and the pay button is pressed.
        grid.performItemClick(null, pricePosition, 0);
        TestBackend.settle();
        ((EditText) aty.findViewById(R.id.id_transfer_password)).setText(password);
        aty.findViewById(R.id.id_transfer_pay_btn).performClick();
        TestBackend.settle();
        return aty;
    }

    /** Clicks a pay button, which takes no click within a second of the last one (CountDownTimer), then pays. */
    private void pay(Activity aty, int button, String password) throws InterruptedException {
        // The real sleep outlasts the one-second window, and idling the main looper runs whatever
        // is queued, so the next click is accepted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(button).performClick();
        TestBackend.settle();
        enterPayPassword(password);
    }

    /** Answers the pay password box the pay step shows. */
    private void enterPayPassword(String password) {
        // Takes the newest dialog, so call it right after the step that shows the password box.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.id_check_edit)).setText(password);
        box.findViewById(R.id.id_check_sure).performClick();
        TestBackend.settle();
    }

    @Test
    public void rewardWithTheRightPasswordPaysThePriceAndOpensTheSuccessPage() {
        // Opening the circle tab loads the square. Its first row object is kept so the test can
        // see the reward change that same object.
        caller.findViewById(R.id.main_tab_circle).performClick();
        TestBackend.settle();
        Adapter rows = CircleListsTest.adapterOf(CircleListsTest.circleFragment((MainAty) caller));
        V3CircleTransfer rewarded = (V3CircleTransfer) rows.getItem(0);
        assertEquals(5, rewarded.id);
        assertEquals(0, rewarded.isTransfer);

        V3TransferMoneyAty aty = reward(1, "123456");
        // The 200 price moves from payer to payee: 100000 - 200 = 99800, and 0 + 200 = 200.
        assertEquals(100000 - 200, balance("100001"));
        assertEquals(200, balance("100002"));
        assertEquals(V3TransferSucceedAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aty.isFinishing());
        // A successful reward adds one transfer row to the seeded 5; the refusal test confirms the
        // count of 5.
        assertEquals(6, store.table("transfers").size());
        assertEquals(1, rewarded.isTransfer); // the square no longer offers to pay again
        // The new transfer now heads the list, and its parentId points back to transfer 5.
        assertEquals(5, ((V3CircleTransfer) rows.getItem(0)).parentId);
    }

    @Test
    public void rechargeOffersTheWaysToPay() {
        RechargeMoneyAty recharge = Robolectric.buildActivity(RechargeMoneyAty.class).setup().get();
        ((EditText) recharge.findViewById(R.id.id_recharge_money_et)).setText("50");
        recharge.findViewById(R.id.id_recharge_money_btn).performClick();
        ChoosePayAty choose = open(ChoosePayAty.class);
        ListView ways = choose.findViewById(R.id.choose_pay_list);
        assertEquals(3, ways.getAdapter().getCount());
        // Row 1 of the three payment methods is checked by its label.
        View alipay = ways.getAdapter().getView(1, null, ways);
        assertEquals("支付宝", ((TextView) alipay.findViewById(R.id.pay_item_name)).getText().toString());
        choose.findViewById(R.id.choose_pay_btnpay).performClick();
        // The pay button shows a dialog. Idling lets the dialog appear, and its button leads on to
        // PayActivity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_simple_btn).performClick();
        PayActivity pay = open(PayActivity.class);
        assertEquals("50.00", ((TextView) pay.findViewById(R.id.input_pass_money)).getText().toString());
    }

    @Test
    public void rewardIsRefusedForAWrongPasswordOrAShortBalance() {
        // Wrong password: no money moves, no transfer row is added, and the screen stays open.
        V3TransferMoneyAty aty = reward(1, "654321");
        assertEquals(100000, balance("100001"));
        assertFalse(aty.isFinishing());
        assertEquals(5, store.table("transfers").size());

        // A balance of 150 is below the 200 price, so even the right password is refused. reward
        // opens a second screen from the same caller.
        store.find("users", "custId", "100001").addProperty("balance", 150);
        aty = reward(1, "123456");
        assertEquals(150, balance("100001"));
        assertFalse(aty.isFinishing());
    }

    @Test
    public void rewardAtAVoucherValueIsPaidByTheVoucher() {
        // Position 0 costs 1.00, which matches the voucher, so the voucher pays. The payer's
        // balance is untouched, the payee gets 100, and voucher 1 gets status 1.
        V3TransferMoneyAty aty = reward(0, "123456");
        assertEquals("可用优惠券：1.00元",
                ((TextView) aty.findViewById(R.id.id_transfer_voucher_txt)).getText().toString());
        assertTrue(aty.isFinishing());
        assertEquals(100000, balance("100001"));
        assertEquals(100, balance("100002"));
        assertEquals(1, store.find("vouchers", "voucherId", "1").get("status").getAsInt());
    }

    @Test
    public void forwardingAWorkWithARedPacketPaysAndShowsTheCodesWon() throws Exception {
        MakeMoneyAty.startMakeMoney(caller, "100002", "9001", 1, "7", false, -1, "小红", null);
        MakeMoneyAty aty = open(MakeMoneyAty.class);
        assertEquals(3, ((GridView) aty.findViewById(R.id.id_pay_price_mygridv)).getAdapter().getCount());
        aty.findViewById(R.id.id_add_ll).performClick();
        ((EditText) aty.findViewById(R.id.id_bag_num_txt)).setText("10");
        ((EditText) aty.findViewById(R.id.id_total_money_txt)).setText("20");
        // A red packet of 20 yuan in 10 shares, plus the forward price, shows as 21.00. The
        // balance then falls by 2100: 2000 goes into the packet and 100 goes to the work's owner,
        // 100002.
        assertEquals("21.00", ((TextView) aty.findViewById(R.id.id_money_total_txt)).getText().toString());
        pay(aty, R.id.id_go_pay_btn_txt, "123456");

        assertEquals(100000 - 2100, balance("100001"));
        assertEquals(100, balance("100002"));
        JsonObject packet = store.table("redpackets").get(0);
        assertEquals(2000, packet.get("amount").getAsInt());
        assertEquals(10, packet.get("totalCount").getAsInt());

        // The intent started after paying carries the result. ForwardCircleAty is built from it so
        // that it lists the codes won.
        Intent intent = shadowOf(aty).getNextStartedActivity();
        ForwardCircleAty done = Robolectric.buildActivity(ForwardCircleAty.class, intent).setup().get();
        assertEquals("你获得1枚抽奖码", ((TextView) done.findViewById(R.id.id_prize_num_txt)).getText().toString());
        ListView codes = done.findViewById(R.id.id_prize_code_listv);
        // The newest lottery code row is the one this payment created. It must belong to the payer
        // and be the first code listed.
        JsonObject won = store.table("lotteryCodes").get(store.table("lotteryCodes").size() - 1);
        assertEquals(TestLogin.CUST_ID, won.get("custId").getAsString());
        assertEquals(won.get("code").getAsString(), codes.getAdapter().getItem(0));
        // The bag icon passes on red packet id 7, the id that was given to startMakeMoney.
        done.findViewById(R.id.id_forward_bag_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bag = shadowOf(done).getNextStartedActivity();
        assertEquals("7", bag.getStringExtra("redbag_id"));
    }

    @Test
    public void aRedPacketWithCentsIsSentAsItsFullFen() throws Exception {
        MakeMoneyAty.startMakeMoney(caller, "100002", "9001", 1, "7", false, -1, "小红", null);
        MakeMoneyAty aty = open(MakeMoneyAty.class);
        aty.findViewById(R.id.id_add_ll).performClick();
        ((EditText) aty.findViewById(R.id.id_bag_num_txt)).setText("10");
        ((EditText) aty.findViewById(R.id.id_total_money_txt)).setText("19.99");
        pay(aty, R.id.id_go_pay_btn_txt, "123456");
        assertEquals(1999, store.table("redpackets").get(0).get("amount").getAsInt());
    }

    @Test
    public void renewingAnAdvertWithCentsPaysTheExactRedPacket() throws Exception {
        PayAdvAty.startPayAdv(caller, "2024-03-01", 1, "1");
        PayAdvAty aty = open(PayAdvAty.class);
        ((EditText) aty.findViewById(R.id.id_bag_num_txt)).setText("200");
        ((EditText) aty.findViewById(R.id.id_red_bag_et_money)).setText("256.03");
        ((EditText) aty.findViewById(R.id.id_et_days)).setText("7");
        pay(aty, R.id.id_go_pay_btn_txt, "123456");
        // 7 days at 3000 per day, plus 25603 for the packet: 100000 - 21000 - 25603 = 53397.
        assertEquals(100000 - 7 * 3000 - 25603, balance("100001"));
    }

    @Test
    public void renewingAnAdvertPaysItsDaysAndRedPacket() throws Exception {
        PayAdvAty.startPayAdv(caller, "2024-03-01", 1, "1");
        PayAdvAty aty = open(PayAdvAty.class);
        assertEquals("(每天30元/条)", ((TextView) aty.findViewById(R.id.id_day_pay)).getText().toString());
        ((EditText) aty.findViewById(R.id.id_bag_num_txt)).setText("200");
        ((EditText) aty.findViewById(R.id.id_red_bag_et_money)).setText("200");
        ((EditText) aty.findViewById(R.id.id_et_days)).setText("7");
        pay(aty, R.id.id_go_pay_btn_txt, "123456");

        // 100000 - 21000 - 20000 = 59000. After renewing 7 days, the advert's stored payDays is
        // expected to be 14.
        assertEquals(100000 - 7 * 3000 - 20000, balance("100001"));
        assertEquals(14, store.find("adverts", "adsId", "1").get("payDays").getAsInt());
    }

    @Test
    public void aPayCallAfterTheLoginExpiredClearsTheSessionAndOpensMainAty() {
        // Dropping the user's tokens makes the calls that PayAdvAty issues on start come back as
        // logged out.
        store.dropTokens(TestLogin.CUST_ID);
        PayAdvAty.startPayAdv(caller, "2024-03-01", 1, "1");
        open(PayAdvAty.class);
        assertFalse(Session.getUserIsLogin());
        Intent main = null;
        // Drains every activity started through the application and keeps the last MainAty intent,
        // because other starts may be queued ahead of it.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(MainAty.class.getName())) main = i;
        }
        assertNotNull(main);
        assertEquals(4, main.getIntExtra("type", 0));
    }
}
