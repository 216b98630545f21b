/*
 * Robolectric tests of the gear menu on MainAty's publish tab and of the lottery screens: the area
 * list, an area's page, past draws, my codes and the draw screen. setUp only resets the backend,
 * so each test logs in itself; the logged-out test relies on not doing so. Screens are reached by
 * clicking, taking the intent the clicked screen started and building the target from it, then
 * settling the backend before reading views. `openArea` chains the area list to LotteryAty. `push`
 * sends the lottery broadcast to an open LotteryAty and builds the LotteryIngAty1 it starts. List
 * rows are inflated straight from adapters, and the area rows' count of entries still needed is
 * checked through the digit images set as view backgrounds.
 */
package com.rz.rz_rrz.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.AwesomeTabsAty;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.LotteryAreaListActivity;
import com.rz.rz_rrz.view.activity.LotteryAty;
import com.rz.rz_rrz.view.activity.LotteryCodeHistoryAty;
import com.rz.rz_rrz.view.activity.LotteryHistoryAty;
import com.rz.rz_rrz.view.activity.LotteryIngAty1;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.widget.GearView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The gear menu and the lottery: areas, an area's page, past draws, my codes and the live draw push. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @Before
    public void setUp() {
        // No login here, so each test decides whether it runs logged in.
        TestBackend.fresh();
    }

    @Test
    public void gearMenuOpensTheLotteryAndTheTabbedScreens() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestBackend.settle();
        // The publish tab shows the gear view, which must be on screen before it can be tapped.
        main.findViewById(R.id.main_tab_publish).performClick();
        TestBackend.settle();
        GearView gears = main.findViewById(R.id.gear_view);
        assertTrue(gears.isShown());

        // Gear 3 opens the lottery area list and gear 0 the tabbed screen with type 4.
        tapGear(gears, 3);
        Intent lottery = shadowOf(main).getNextStartedActivity();
        assertEquals(LotteryAreaListActivity.class.getName(), lottery.getComponent().getClassName());

        tapGear(gears, 0);
        Intent tabs = shadowOf(main).getNextStartedActivity();
        assertEquals(AwesomeTabsAty.class.getName(), tabs.getComponent().getClassName());
        assertEquals(4, tabs.getIntExtra("type", 0));
        AwesomeTabsAty aty = Robolectric.buildActivity(AwesomeTabsAty.class, tabs).setup().get();
        TestBackend.settle();
        ViewPager pager = aty.findViewById(R.id.id_comm_viewpager);
        // With type 4 the tabbed screen has three pages, the first titled 悠然好友.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("悠然好友", pager.getAdapter().getPageTitle(0));
    }

    @Test
    public void areaListShowsEachAreasStageEntriesStillNeededAndMyCodes() {
        TestLogin.login();
        LotteryAreaListActivity aty = Robolectric.buildActivity(LotteryAreaListActivity.class).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.lv_area);
        // Two lottery areas are listed.
        assertEquals(2, list.getAdapter().getCount());

        View ten = row(list, 0);
        assertEquals("第2期", text(ten, R.id.tv_periods));
        assertEquals("10", text(ten, R.id.tv_money));
        // The four digit images give the entries still needed as thousands, hundreds, tens and
        // units, padded with zeros, so 2 shows as 0, 0, 0, 2.
        assertDigits(ten, R.drawable.zero, R.drawable.zero, R.drawable.zero, R.drawable.two); // 5 - 3
        // A logged-in user sees how many codes they hold in each area; in the second area that
        // count is zero.
        assertEquals("我已获得2个抽奖码", text(ten, R.id.tv_winner_code_num));

        View fifty = row(list, 1);
        assertEquals("第1期", text(fifty, R.id.tv_periods));
        // 1200 minus 1 leaves 1199, shown digit by digit.
        assertDigits(fifty, R.drawable.one, R.drawable.one, R.drawable.nine, R.drawable.nine); // 1200 - 1
        assertEquals("我已获得0个抽奖码", text(fifty, R.id.tv_winner_code_num));
    }

    @Test
    public void anAreaWhoseRemarkHasNoNumberIsStillListed() {
        // The second area's remark is replaced with text holding no digits before the list is
        // built.
        TestBackend.server().store.table("lotteryAreas").get(1).addProperty("remark", "免费区");
        LotteryAreaListActivity aty = Robolectric.buildActivity(LotteryAreaListActivity.class).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.lv_area);
        assertEquals(2, list.getAdapter().getCount());
        // The row is still listed, with an empty amount.
        assertEquals("", text(row(list, 1), R.id.tv_money));
    }

    @Test
    public void loggedOutTheAreaRowAndMyCodesAskForLogin() {
        LotteryAreaListActivity aty = Robolectric.buildActivity(LotteryAreaListActivity.class).setup().get();
        TestBackend.settle();
        View ten = row(aty.findViewById(R.id.lv_area), 0);
        // A guest sees a login prompt instead of a code count.
        assertEquals("登录后查看您的抽奖码", text(ten, R.id.tv_winner_code_num));
        // Both the area row and the my-codes button send a guest to login.
        ten.performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        aty.findViewById(R.id.btn_my_code_history).performClick();
        assertEquals(LoginAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void areaPageShowsItsPrizesMyCodesAndTheResultsMarquee() {
        LotteryAty aty = openArea(0);
        // Area 0 is on stage 2.
        assertEquals("第2期", ((TextView) aty.findViewById(R.id.current_num)).getText().toString());
        ListAdapter awards = ((ListView) aty.findViewById(R.id.lv_awards)).getAdapter();
        assertEquals(2, awards.getCount());
        // Prize rows are built with no parent view.
        View first = awards.getView(0, null, null);
        assertEquals("一等奖", text(first, R.id.tv_awards_desc));
        assertEquals("蓝牙音箱", text(first, R.id.tv_award));
        assertEquals("1名", text(first, R.id.tv_prize_first_num));
        // The second prize is a cash amount shown as 10.00元.
        assertEquals("10.00元", text(awards.getView(1, null, null), R.id.first_lottery));

        assertEquals("我已获得2个抽奖码", text(aty.getWindow().getDecorView(), R.id.tv_winner_code_num));
        aty.findViewById(R.id.btn_to_code_dialog).performClick();
        // The dialog the button just opened lists the user's codes in this area.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("共2个抽奖码", ((TextView) dialog.findViewById(R.id.tv_code_num)).getText().toString());
        ListAdapter codes = ((ListView) dialog.findViewById(R.id.lv_code)).getAdapter();
        // The adapter's items are the code strings themselves, in the order shown.
        assertEquals("10020001", codes.getItem(0));
        assertEquals("10020003", codes.getItem(1));

        TextView marquee = aty.findViewById(R.id.marqueetext);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        // The marquee carries earlier stages' results, e.g. stage 1's first prize with its winner
        // and code.
        assertTrue(marquee.getText().toString().contains("第1期一等奖 小明 10010003"));
    }

    @Test
    public void historyListsPastDrawsWithTheirWinnersAndMyPrizeOpensItsPage() {
        LotteryAty area = openArea(0);
        // The right title text opens the history of past draws.
        area.getRigthTextView().performClick();
        Intent intent = shadowOf(area).getNextStartedActivity();
        assertEquals(LotteryHistoryAty.class.getName(), intent.getComponent().getClassName());
        LotteryHistoryAty aty = Robolectric.buildActivity(LotteryHistoryAty.class, intent).setup().get();
        TestBackend.settle();

        ListView draws = aty.findViewById(R.id.listView);
        // Only stage 1 has been drawn, so the history holds one draw.
        assertEquals(1, draws.getAdapter().getCount());
        View draw = draws.getAdapter().getView(0, null, draws);
        assertEquals("第1期", text(draw, R.id.no));
        // the list of winners carries a footer
        ListAdapter winners = ((HeaderViewListAdapter) ((ListView) draw.findViewById(R.id.lv_awards)).getAdapter())
                .getWrappedAdapter();
        // Unwrapping the footer's adapter leaves only the three winner rows.
        assertEquals(3, winners.getCount());
        View mine = winners.getView(0, null, null);
        assertEquals("10010003", text(mine, R.id.tv_code));
        // The logged-in user's own winning row shows a claim status; another user's row hides that
        // status layout.
        assertEquals("你已中奖 去领奖 ", text(mine, R.id.tv_status));
        View other = winners.getView(1, null, null);
        assertEquals("10010001", text(other, R.id.tv_code));
        assertEquals("小红", text(other, R.id.tv_nick));
        assertEquals("10.00元", text(other, R.id.tv_money));
        assertEquals(View.GONE, other.findViewById(R.id.layout_status).getVisibility());

        // Tapping the user's own status opens the prize page in CommH5WithTitleAty.
        mine.findViewById(R.id.layout_status).performClick();
        Intent prize = shadowOf(aty).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), prize.getComponent().getClassName());
    }

    @Test
    public void myCodesListNewestFirst() {
        TestLogin.login();
        LotteryAreaListActivity list = Robolectric.buildActivity(LotteryAreaListActivity.class).setup().get();
        TestBackend.settle();
        list.findViewById(R.id.btn_my_code_history).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LotteryCodeHistoryAty.class.getName(), intent.getComponent().getClassName());
        LotteryCodeHistoryAty aty = Robolectric.buildActivity(LotteryCodeHistoryAty.class, intent).setup().get();
        TestBackend.settle();
        ListView codes = aty.findViewById(R.id.listView);
        // All five of the user's codes across areas are listed, the newest first: 10020003 from
        // stage 2.
        assertEquals(5, codes.getAdapter().getCount());
        View newest = codes.getAdapter().getView(0, null, codes);
        assertEquals("10020003", text(newest, R.id.tv_lottery_winner_code));
        assertEquals("第2期", text(newest, R.id.tv_lottery_periods));
    }

    @Test
    public void lotteryPushShowsTheWinnersOfTheDrawnStageOnly() {
        LotteryAty area = openArea(0);
        // Stage 1 has been drawn, so its two prize groups are filled.
        LotteryIngAty1 ing = push(area, "1");
        ViewGroup awards = ing.findViewById(R.id.layout_awards);
        assertEquals(2, awards.getChildCount());
        assertEquals("一等奖 蓝牙音箱", text(awards.getChildAt(0), R.id.tv_prize_first));
        View winner = ((ListView) awards.getChildAt(0).findViewById(R.id.lv_prize_first)).getAdapter().getView(0, null, null);
        assertEquals("小明", text(winner, R.id.tv_name));
        assertEquals("10010003", text(winner, R.id.tv_code));
        assertEquals("二等奖 10.00元", text(awards.getChildAt(1), R.id.tv_prize_first));
        // The second prize has two winners.
        assertEquals(2, ((ListView) awards.getChildAt(1).findViewById(R.id.lv_prize_first)).getAdapter().getCount());

        // stage 2 is still taking entries: nothing is drawn, nothing shown
        ing = push(area, "2");
        assertEquals(0, ((ViewGroup) ing.findViewById(R.id.layout_awards)).getChildCount());
    }

    /** Logs in, opens the lottery list and taps the area row at index, then opens the LotteryAty it starts. */
    private LotteryAty openArea(int index) {
        // Logs in first, so every caller of openArea is logged in.
        TestLogin.login();
        LotteryAreaListActivity list = Robolectric.buildActivity(LotteryAreaListActivity.class).setup().get();
        TestBackend.settle();
        row(list.findViewById(R.id.lv_area), index).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LotteryAty.class.getName(), intent.getComponent().getClassName());
        // The chosen area is passed to LotteryAty as a serializable extra.
        assertNotNull(intent.getSerializableExtra("key_model"));
        LotteryAty aty = Robolectric.buildActivity(LotteryAty.class, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    /** Sends the "lotteryaction" broadcast the area screen listens for and opens the LotteryIngAty1 it starts. */
    private LotteryIngAty1 push(Activity area, String stage) {
        // The stage goes in twice, once bare and once as its 第N期 label, which the draw screen must
        // show.
        SystemMessageInfo info = new SystemMessageInfo(null, "开奖啦", String.valueOf(System.currentTimeMillis()), "3",
                "10元区", "lotto10", stage, "第" + stage + "期", null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LotteryAty.LOTTERY_ACTION).putExtra("info", info));
        // Idling the main looper delivers the broadcast to the area screen's receiver before its
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(area).getNextStartedActivity();
        assertEquals(LotteryIngAty1.class.getName(), intent.getComponent().getClassName());
        LotteryIngAty1 ing = Robolectric.buildActivity(LotteryIngAty1.class, intent).setup().get();
        TestBackend.settle();
        // The draw screen's label must match the pushed stage.
        assertEquals("第" + stage + "期", text(ing.getWindow().getDecorView(), R.id.tv_lottery_num));
        return ing;
    }

    /**
     * Taps the point at 60% of the gear's half-size from its centre, at index × 60 − 90 degrees.
     * With screen y growing downward, index 0 is straight up, each step turns 60° clockwise, and
     * index 3 is directly below the centre.
     */
    private static void tapGear(GearView gears, int index) {
        float r = Math.min(gears.getWidth(), gears.getHeight()) / 2f * 0.6f;
        double angle = Math.toRadians(index * 60 - 90);
        float x = gears.getWidth() / 2f + (float) (r * Math.cos(angle));
        float y = gears.getHeight() / 2f + (float) (r * Math.sin(angle));
        // A down and an up at the same time and point make a single tap.
        long now = SystemClock.uptimeMillis();
        gears.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        gears.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(ListView list, int position) {
        // A fresh row view is built for each call, with the list as parent.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Expects four digits, in thousands, hundreds, tens, units order, matching the four image
     * views.
     */
    private static void assertDigits(View row, int... digits) {
        int[] ids = {R.id.transmitcount_q, R.id.transmitcount_b, R.id.transmitcount_s, R.id.transmitcount_g};
        for (int i = 0; i < ids.length; i++) {
            Drawable shown = row.findViewById(ids[i]).getBackground();
            // The background's source drawable resource identifies the digit shown.
            assertEquals(digits[i], shadowOf(shown).getCreatedFromResId());
        }
    }
}
