/*
 * Exercises the show feed, a show's detail screen, rewarding a show and one user's shows under
 * Robolectric, comparing the adapters' models with the backend store. setUp resets the store, and
 * each test edits the store first, logs in, then builds screens through helpers that chain:
 * showTab builds MainAty on the show tab, feedAdapter unwraps the list's header adapter,
 * openDetail clicks a row and builds the ShowDetailActivity it starts, and reward drives
 * RewardActivity from the detail screen. later() idles and waits past a one-second guard, and
 * tests call it between taps that would otherwise be ignored.
 */
package com.rz.rz_rrz.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.DetailRewardGiftModel;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.AddContactsAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.RewardActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3MyShowAty;
import com.rz.rz_rrz.view.fragment.ShowFrg;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The show feed (MainAty's 悠友圈 tab), a show's detail, rewarding a show and one user's shows. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    @Before
    public void setUp() {
        // A fresh store per test, so edits to shows, comments and balances do not leak between
        // tests.
        TestBackend.fresh();
    }

    /** Lets the app's one-second guard against fast repeated taps pass. */
    private static void later() {
        // Posted work runs before the wait, so it is not left for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Thread.sleep passes real time, not the looper's clock; 1100 ms clears a one-second
            // window with a small margin.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interrupt becomes an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static Adapter unwrap(Adapter a) {
        // A ListView with header or footer views wraps its adapter, and unwrapping leaves only the
        // data rows: an empty feed counts 0 here even with its footer.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static MainAty showTab() {
        MainAty aty = Robolectric.buildActivity(MainAty.class).setup().get();
        // Settling after the build and again after the tab click lets both loads finish before
        // tests read the list.
        TestBackend.settle();
        aty.findViewById(R.id.main_tab_show).performClick();
        TestBackend.settle();
        return aty;
    }

    private static ShowFrg feed(MainAty aty) {
        // The show tab's fragment is registered under this tag.
        return (ShowFrg) aty.getSupportFragmentManager().findFragmentByTag("main_tab_3");
    }

    private static Adapter feedAdapter(MainAty aty) {
        return unwrap(((ListView) feed(aty).getView().findViewById(R.id.id_comm_listview)).getAdapter());
    }

    /** The detail screen as the feed's row opens it. */
    private static ShowDetailActivity openDetail(MainAty aty, int row) {
        Adapter a = feedAdapter(aty);
        // The row view is built without a recycled view or parent and clicked as a whole.
        a.getView(row, null, null).performClick();
        // The detail intent is consumed here, so the next getNextStartedActivity sees only later
        // starts.
        Intent next = shadowOf(aty).getNextStartedActivity();
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, next).setup().get();
        TestBackend.settle();
        return detail;
    }

    private static Adapter listOf(Activity aty, int id) {
        // Works for any AdapterView, both ListView and GridView screens.
        return unwrap(((AdapterView<?>) aty.findViewById(id)).getAdapter());
    }

    private static JsonObject show(int sid) {
        // Returns the store's own object, so tests can change it before the screen loads it and
        // read it back afterwards.
        return TestBackend.server().store.find("shows", "sid", String.valueOf(sid));
    }

    @Test
    public void feedShowsTheServersShowsNewestFirstAndPagesOnFromTheLastSid() {
        List<JsonObject> shows = TestBackend.server().store.table("shows");
        // 22 copies of show 3 with sids 5 to 26 are put at the front, so the table runs newest
        // first ahead of the existing sids 1 to 4.
        for (int sid = 5; sid <= 26; sid++) {
            JsonObject row = show(3).deepCopy();
            row.addProperty("sid", sid);
            row.addProperty("content", "第" + sid + "条");
            shows.add(0, row);
        }
        // A show with status 1 is expected to stay out of the feed: sids 26 down to 6 without 20
        // make exactly the 20 rows asserted below.
        show(20).addProperty("status", 1);
        TestLogin.login();
        MainAty aty = showTab();
        Adapter a = feedAdapter(aty);
        assertEquals(20, a.getCount());
        assertEquals(26, ((ShowListModel) a.getItem(0)).sid);
        assertEquals("第26条", ((TextView) a.getView(0, null, null).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(6, ((ShowListModel) a.getItem(19)).sid);

        // Loading from the bottom asks for the page after sid 6 and gets 5, 4, 3, 2 and 1, so the
        // count goes to 25.
        feed(aty).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(25, a.getCount());
        assertEquals(1, ((ShowListModel) a.getItem(24)).sid);

        // A third load finds nothing more, keeps 25 rows and shows the no-more-data toast.
        feed(aty).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(25, a.getCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikeAndACommentOnTheDetailShowInItsListsAndDeletingTheCommentRemovesIt() {
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 2);
        // The model handed to the detail screen is the one for row 2, whose sid is 2.
        assertEquals(2, ((ShowListModel) detail.getIntent().getSerializableExtra("key_model")).sid);
        assertEquals(0, listOf(detail, R.id.id_user_zan_pic_gridv).getCount());

        detail.findViewById(R.id.id_click_zan_ll).performClick();
        TestBackend.settle();
        // The like is stored on the server and its author shown in the detail's like grid.
        assertEquals(1, show(2).getAsJsonArray("likes").size());
        assertEquals("小明", ((RateModel) listOf(detail, R.id.id_user_zan_pic_gridv).getItem(0)).custNname);

        // The guard would otherwise swallow the comment tap that follows the like.
        later();
        detail.findViewById(R.id.id_show_comment_ll).performClick();
        later();
        // The comment box lives in the newest dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.etv_comment)).setText("拍得真好");
        dialog.findViewById(R.id.id_btn_commit).performClick();
        TestBackend.settle();
        Adapter comments = listOf(detail, R.id.id_user_comment_listv1);
        assertEquals(1, comments.getCount());
        assertEquals("拍得真好", ((CommentModel) comments.getItem(0)).content);
        // The comment is saved under the logged-in user's id.
        assertEquals("100001", show(2).getAsJsonArray("comments").get(0).getAsJsonObject().get("custId").getAsString());

        // Tapping one's own comment opens a sheet whose first entry deletes it.
        comments.getView(0, null, null).findViewById(R.id.id_show_ll).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) sheet.getContentView()).getChildAt(0).performClick();
        TestBackend.settle();
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listOf(detail, R.id.id_user_comment_listv1).getCount());
        assertEquals(0, show(2).getAsJsonArray("comments").size());
    }

    @Test
    public void deletingAShowRemovesItFromTheFeedAndItsDetailThenSaysItIsGone() {
        TestLogin.login();
        MainAty aty = showTab();
        Adapter a = feedAdapter(aty);
        assertEquals(3, ((ShowListModel) a.getItem(1)).sid);
        // Row 1 is show 3; its delete button asks for confirmation in a dialog first.
        a.getView(1, null, null).findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_shine_sure_txt).performClick();
        TestBackend.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Four rows drop to three, and a refresh from the top returns three as well, so the server
        // deleted it too.
        assertEquals(3, a.getCount());
        for (int i = 0; i < a.getCount(); i++) assertTrue(((ShowListModel) a.getItem(i)).sid != 3);
        feed(aty).onRefresh(SwipyRefreshLayoutDirection.TOP);
        TestBackend.settle();
        assertEquals(3, a.getCount());

        // A view intent carrying show_id 3 opens the detail screen for the deleted show, which
        // shows the not-found view instead of the show.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rrz://show?show_id=3"));
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, link).setup().get();
        TestBackend.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_show_is_nolexit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.id_show_is_exit).getVisibility());
    }

    /** RewardActivity as the detail screen's gift button starts it, its gifts loaded, gift at row chosen. */
    private static RewardActivity reward(ShowDetailActivity detail, int row, String password) {
        detail.findViewById(R.id.id_show_gift_ll).performClick();
        // The gift button starts RewardActivity for a result with REQUEST_REWARD.
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(RewardActivity.REQUEST_REWARD, next.requestCode);
        RewardActivity aty = Robolectric.buildActivity(RewardActivity.class, next.intent).setup().get();
        TestBackend.settle();
        GridView grid = aty.findViewById(R.id.id_reward_gift_grid);
        // The row serves as both position and id for the chosen gift.
        grid.performItemClick(null, row, row);
        ((EditText) aty.findViewById(R.id.id_reward_password)).setText(password);
        // Send is clicked once and the request settled, so the returned screen shows the outcome.
        aty.findViewById(R.id.id_reward_send_btn).performClick();
        TestBackend.settle();
        return aty;
    }

    private static int balance(String custId) {
        // Balances are read straight from the store's user record.
        return TestBackend.server().store.requireUser(custId).get("balance").getAsInt();
    }

    @Test
    public void aGiftSentThroughRewardActivityShowsAmongTheShowsGifts() {
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 2);
        assertEquals(0, listOf(detail, R.id.id_user_gift_listv).getCount());
        RewardActivity aty = reward(detail, 1, TestLogin.PASSWORD);
        assertTrue(aty.isFinishing());
        // The gift in row 1 costs 500: the sender falls from 100000 to 99500 and the show's author
        // rises from 0 to 500.
        assertEquals(100000 - 500, balance(TestLogin.CUST_ID));
        assertEquals(500, balance(TestLogin.CUST_ID2));

        // The reward screen's result code and intent are delivered to the detail screen by hand.
        shadowOf(detail).receiveResult(new Intent(detail, RewardActivity.class), shadowOf(aty).getResultCode(), shadowOf(aty).getResultIntent());
        later(); // the detail screen builds the gift on a thread of its own
        TestBackend.settle();
        Adapter gifts = listOf(detail, R.id.id_user_gift_listv);
        assertEquals(1, gifts.getCount());
        assertEquals("气球", ((DetailRewardGiftModel) gifts.getItem(0)).giftName);

        detail.finish();
        // A fresh detail screen loads the gift from the server with its giver's nickname and the
        // price "500".
        ShowDetailActivity again = openDetail(showTab(), 2);
        DetailRewardGiftModel stored = (DetailRewardGiftModel) listOf(again, R.id.id_user_gift_listv).getItem(0);
        assertEquals("小明", stored.nickName);
        assertEquals("500", stored.rewardPrice);
    }

    @Test
    public void theBottomBarGiftButtonOpensTheRewardAndADoubleTapOnSendPaysOnce() {
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 2);
        detail.findViewById(R.id.id_show_gift_bot_ll).performClick();
        RewardActivity aty = Robolectric.buildActivity(RewardActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        TestBackend.settle();
        ((GridView) aty.findViewById(R.id.id_reward_gift_grid)).performItemClick(null, 1, 1);
        ((EditText) aty.findViewById(R.id.id_reward_password)).setText(TestLogin.PASSWORD);
        // Two sends in a row without waiting must charge only once: one 500 off the balance.
        aty.findViewById(R.id.id_reward_send_btn).performClick();
        aty.findViewById(R.id.id_reward_send_btn).performClick();
        TestBackend.settle();
        assertEquals(100000 - 500, balance(TestLogin.CUST_ID));
    }

    @Test
    public void aRewardWithAWrongPayPasswordOrShortBalanceMovesNothing() {
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 2);
        // A wrong pay password shows an error in the HUD and keeps the reward screen open.
        RewardActivity aty = reward(detail, 0, "654321");
        assertEquals("\u2716 支付密码错误", hudText());
        assertTrue(!aty.isFinishing());
        later();
        // The gift in row 2 costs more than the balance, so it is refused too.
        aty = reward(detail, 2, TestLogin.PASSWORD);
        assertEquals("\u2716 余额不足", hudText());
        assertTrue(!aty.isFinishing());
        // After both refusals the balance is unchanged and the show holds no gift.
        assertEquals(100000, balance(TestLogin.CUST_ID));
        assertEquals(0, show(2).getAsJsonArray("gifts").size());
    }

    private static String hudText() {
        // The HUD text sits in the first child of the newest dialog's content view.
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) box.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void detailCommentsPageOnFromTheLastCidAndAnUnlikeTakesTheLikeBack() {
        JsonArray comments = show(4).getAsJsonArray("comments");
        // Eleven copies of the last comment, cid 2 to 12, are put in front of it, making 12
        // comments with the newest first.
        for (int cid = 2; cid <= 12; cid++) {
            JsonObject c = comments.get(comments.size() - 1).getAsJsonObject().deepCopy();
            c.addProperty("cid", String.valueOf(cid));
            c.addProperty("content", "评论" + cid);
            // asList is backed by the JsonArray, so adding at index 0 puts the copy at the front.
            comments.asList().add(0, c);
        }
        TestLogin.login();
        ShowDetailActivity detail = openDetail(showTab(), 0);
        Adapter list = listOf(detail, R.id.id_user_comment_listv1);
        // The first page holds 10 comments, cid 12 down to 3.
        assertEquals(10, list.getCount());
        assertEquals("评论12", ((CommentModel) list.getItem(0)).content);
        // The next page after cid 3 brings the last two, cid 2 and the original comment, making
        // 12.
        detail.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(12, list.getCount());
        assertEquals("风景真好", ((CommentModel) list.getItem(11)).content);
        detail.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.settle();
        assertEquals(12, list.getCount());
        // A further load adds nothing and sets the load-more text to its end state.
        assertEquals("已经到底了", ((TextView) detail.findViewById(R.id.id_load_more_txt)).getText().toString());

        // Show 4 is already liked by this user, so the bar offers to take the like back.
        assertEquals("取消", ((TextView) detail.findViewById(R.id.id_show_zan_bot_txt)).getText().toString());
        later();
        detail.findViewById(R.id.id_click_zan_ll).performClick();
        TestBackend.settle();
        assertEquals(0, show(4).getAsJsonArray("likes").size());
        assertEquals(0, listOf(detail, R.id.id_user_zan_pic_gridv).getCount());
        assertEquals("点赞", ((TextView) detail.findViewById(R.id.id_show_zan_bot_txt)).getText().toString());
    }

    @Test
    public void rebindingAndSharingARowLeaveItsShowAsTheServerGaveIt() {
        JsonArray comments = show(4).getAsJsonArray("comments");
        // Nine copies are appended, cid 2 to 10, giving show 4 ten comments.
        for (int cid = 2; cid <= 10; cid++) {
            JsonObject c = comments.get(0).getAsJsonObject().deepCopy();
            c.addProperty("cid", String.valueOf(cid));
            comments.add(c);
        }
        TestLogin.login();
        MainAty aty = showTab();
        Adapter a = feedAdapter(aty);
        // Binding the same row twice must give the same result; a second bind that changed the
        // model would show here.
        for (int bind = 0; bind < 2; bind++) {
            View row = a.getView(0, null, null);
            assertEquals("10", ((TextView) row.findViewById(R.id.tv_comment_count)).getText().toString());
            // Ten comments give five inline children and one link for the rest.
            assertEquals(6, ((ViewGroup) row.findViewById(R.id.line_comment)).getChildCount());   // five and 查看更多
        }
        // The model still holds all 10 comments after the row has shown five.
        assertEquals(10, ((ShowListModel) a.getItem(0)).getComments().size());

        a.getView(2, null, null).findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(aty).getNextStartedActivity();
        assertEquals("小红的悠·秀", ((ShareModel) share.getSerializableExtra("key_share_model")).getDesc());
        // Sharing row 2 builds the share description but leaves the show's empty content as it
        // was.
        assertEquals("", ((ShowListModel) a.getItem(2)).content);
    }

    @Test
    public void theFeedsCommentDialogIsDroppedWhenTheScreenIsRecreated() {
        TestLogin.login();
        ActivityController<MainAty> screen = Robolectric.buildActivity(MainAty.class).setup();
        TestBackend.settle();
        screen.get().findViewById(R.id.main_tab_show).performClick();
        TestBackend.settle();
        later();
        // The comment button on row 0 opens a comment dialog, checked below as showing.
        feedAdapter(screen.get()).getView(0, null, null).findViewById(R.id.id_show_comment_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // recreate builds a new MainAty, so the lookup afterwards runs on the new screen's
        // fragment manager.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getFragmentManager().findFragmentByTag("commentDialog"));
    }

    @Test
    public void aUsersShowsListOnlyThatUsersShows() {
        TestLogin.login();
        MainAty aty = showTab();
        // The avatar at the top opens the logged-in user's own show list.
        feed(aty).getView().findViewById(R.id.iv_top_user_image).performClick();
        Intent mine = shadowOf(aty).getNextStartedActivity();
        assertEquals(V3MyShowAty.class.getName(), mine.getComponent().getClassName());
        V3MyShowAty shows = Robolectric.buildActivity(V3MyShowAty.class, mine).setup().get();
        TestBackend.settle();
        Adapter a = listOf(shows, R.id.id_comm_listview);
        // This user owns shows 3 and 1, newest first.
        assertEquals(2, a.getCount());
        assertEquals(3, ((ShowListModel) a.getItem(0)).sid);
        assertEquals(1, ((ShowListModel) a.getItem(1)).sid);

        // Opening another user's list through the static starter with an empty avatar shows only
        // that user's two shows.
        V3MyShowAty.startPersonShowAty(aty, TestLogin.CUST_ID2, "小红", "");
        V3MyShowAty hers = Robolectric.buildActivity(V3MyShowAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        TestBackend.settle();
        a = listOf(hers, R.id.id_comm_listview);
        assertEquals(2, a.getCount());
        assertEquals("100002", ((ShowListModel) a.getItem(0)).custId);
        assertEquals(2, ((ShowListModel) a.getItem(1)).sid);
    }

    @Test
    public void anEmptyFeedOffersToAddAFriendByPhone() {
        // With no shows at all, the only wrapped row left is the footer offering to add a friend.
        TestBackend.server().store.table("shows").clear();
        TestLogin.login();
        MainAty aty = showTab();
        ListView lv = feed(aty).getView().findViewById(R.id.id_comm_listview);
        assertEquals(0, feedAdapter(aty).getCount());
        // The footer is the last position of the wrapped adapter, after the data rows.
        View footer = lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
        footer.findViewById(R.id.add_friend).performClick();
        AddContactsAty add = Robolectric.buildActivity(AddContactsAty.class, shadowOf(aty).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.id_add_contacts_phone)).setText("13800000012");
        add.findViewById(R.id.id_add_contacts_btn).performClick();
        TestBackend.settle();
        // The friend request is stored with the id of the user who owns that phone number.
        JsonObject asked = TestBackend.server().store.find("friendRequires", "custId", TestLogin.CUST_ID);
        assertEquals("100012", asked.get("fid").getAsString());

        ((EditText) add.findViewById(R.id.id_add_contacts_phone)).setText("13800000012");
        add.findViewById(R.id.id_add_contacts_btn).performClick();
        TestBackend.settle();
        // Asking again for the same number leaves one request, not two.
        assertEquals(1, TestBackend.server().store.table("friendRequires").size());
    }
}
