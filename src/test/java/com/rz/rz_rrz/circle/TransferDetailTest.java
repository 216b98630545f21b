/*
 * Robolectric tests of V3TransferDetailAty, opened for seeded transfer 1 through its own startAty,
 * and of V3InteractiveDetailAty reached from it. Each action goes through the screen's views, and
 * the test then compares the shown counts and lists with the server's transferComments and
 * transferGoods tables, so both the request and the screen update are checked. The page bridge is
 * reached through the WebView's registered JavaScript interface and called by reflection with the
 * JSON messages a page would send.
 */
package com.rz.rz_rrz.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.V3CommentModel;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.rz.rz_rrz.view.activity.V3InteractiveDetailAty;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

/** A transfer's detail: the post, its comments, replies and likes, the bridge of its page, and the full lists. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailTest {
    /**
     * The LoginAty left by the login in setUp; it is the context each detail screen is started
     * from.
     */
    private Activity from;

    @Before
    public void setUp() {
        TestBackend.fresh();
        from = TestLogin.login();
    }

    private V3TransferDetailAty open(int transferId) {
        // Cleared so the next started intent is the one startAty queues, not one left from logging
        // in.
        shadowOf(from).clearNextStartedActivities();
        V3TransferDetailAty.startAty(from, transferId);
        Intent intent = shadowOf(from).getNextStartedActivity();
        V3TransferDetailAty aty = Robolectric.buildActivity(V3TransferDetailAty.class, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    private static String text(Activity aty, int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    private static Adapter comments(Activity aty, int listId) {
        return ((ListView) aty.findViewById(listId)).getAdapter();
    }

    private static List<JsonObject> storedComments() {
        return TestBackend.server().store.table("transferComments");
    }

    private static void click(View v) {
        // The main looper is idled first so work the click posts to it runs before settle.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.settle();
    }

    private static void send(V3TransferDetailAty aty, String text) {
        ((EditText) aty.findViewById(R.id.et_transfer_detail_comment)).setText(text);
        click(aty.findViewById(R.id.bt_transfer_detail_send_comment));
    }

    private static void deleteRow(Adapter list, int position) {
        // The delete button is taken from a freshly built row for the position; the click that
        // counts is the confirm in the dialog it opens.
        list.getView(position, null, null).findViewById(R.id.id_show_detail_comment_delete).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm));
    }

    @Test
    public void detailShowsThePostItsPageAndCounts() {
        V3TransferDetailAty aty = open(1);
        assertEquals("小红", text(aty, R.id.tv_name));
        assertEquals("来自摄影圈", text(aty, R.id.tv_circle_name));
        // Seeded transfer 1 starts with one reward, one like and one comment; the tests below
        // count on from these.
        assertEquals("1", text(aty, R.id.tv_transfer_detail_reward_count));
        assertEquals("1", text(aty, R.id.tv_transfer_detail_zan_count));
        assertEquals("共1条评论", text(aty, R.id.tv_transfer_detail_comment_count));
        WebView page = aty.findViewById(R.id.id_comm_detail_webview);
        assertEquals("https://m.example.com/circle/photo.html?moduleId=11&infoId=9001", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void postedCommentShowsFirstAndCountsAndDeletingTakesItOut() {
        V3TransferDetailAty aty = open(1);
        // The new comment takes position 0, ahead of the seeded one, and the header and the server
        // table both go from 1 to 2.
        send(aty, "真好看");
        assertEquals("共2条评论", text(aty, R.id.tv_transfer_detail_comment_count));
        Adapter list = comments(aty, R.id.lv_transfer_detail_comment);
        assertEquals(2, list.getCount());
        assertEquals("真好看", ((V3CommentModel) list.getItem(0)).getContent());
        assertEquals(2, storedComments().size());

        deleteRow(list, 0);
        assertEquals("共1条评论", text(aty, R.id.tv_transfer_detail_comment_count));
        assertEquals(1, list.getCount());
        assertEquals(1, storedComments().size());
        assertEquals("早起拍的，值得", ((V3CommentModel) list.getItem(0)).getContent());
    }

    @Test
    public void emptyOrRefusedCommentsAreNotAdded() {
        V3TransferDetailAty aty = open(1);
        // The empty comment is stopped in the app with a toast; the next one, sent after the
        // tokens are dropped, is refused, so table, list and header all stay at one comment.
        send(aty, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        TestBackend.server().store.dropTokens(TestLogin.CUST_ID);
        send(aty, "会话过期后的评论");
        assertEquals(1, storedComments().size());
        assertEquals(1, comments(aty, R.id.lv_transfer_detail_comment).getCount());
        assertEquals("共1条评论", text(aty, R.id.tv_transfer_detail_comment_count));
    }

    @Test
    public void tappingAnotherUsersCommentRepliesToIt() {
        V3TransferDetailAty aty = open(1);
        Adapter list = comments(aty, R.id.lv_transfer_detail_comment);
        ListView lv = aty.findViewById(R.id.lv_transfer_detail_comment);
        // onItemClick is called directly for position 0, the seeded comment by the second user,
        // which turns the input into a reply as its hint shows.
        aty.onItemClick(lv, null, 0, 0);
        assertEquals("回复小红", ((EditText) aty.findViewById(R.id.et_transfer_detail_comment)).getHint().toString());
        send(aty, "谢谢");
        // The reply is stored second: commentType 2, replyBy the author replied to (CUST_ID2) and
        // replyId the replied comment's id 1; on screen it comes first with the reply prefix.
        JsonObject reply = storedComments().get(1);
        assertEquals("2", reply.get("commentType").getAsString());
        assertEquals(TestLogin.CUST_ID2, reply.get("replyBy").getAsString());
        assertEquals("1", reply.get("replyId").getAsString());
        assertEquals("回复小红:谢谢", ((TextView) list.getView(0, null, null)
                .findViewById(R.id.id_show_detail_comment_content)).getText().toString());
        assertEquals("共2条评论", text(aty, R.id.tv_transfer_detail_comment_count));
    }

    @Test
    public void likeTogglesOnTheServerAndTheCount() {
        V3TransferDetailAty aty = open(1);
        click(aty.findViewById(R.id.iv_transfer_detail_zan));
        assertEquals("2", text(aty, R.id.tv_transfer_detail_zan_count));
        // The first tap adds the user's like beside the seeded one (2 rows), the second takes it
        // off; the row left belongs to CUST_ID2, so it was the user's own like that went.
        assertEquals(2, TestBackend.server().store.table("transferGoods").size());
        click(aty.findViewById(R.id.iv_transfer_detail_zan));
        assertEquals("1", text(aty, R.id.tv_transfer_detail_zan_count));
        assertEquals(1, TestBackend.server().store.table("transferGoods").size());
        assertEquals(TestLogin.CUST_ID2, TestBackend.server().store.table("transferGoods").get(0).get("custId").getAsString());
    }

    @Test
    public void pageBridgePlaysVideoAndHandsHeadersOnlyToTheDetailPage() throws Exception {
        V3TransferDetailAty aty = open(1);
        WebView page = aty.findViewById(R.id.id_comm_detail_webview);
        Object bridge = shadowOf(page).getJavascriptInterface("JavascriptBridge");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        // setAccessible lets the reflective call through even when the bridge's class is not
        // public.
        invoke.setAccessible(true);

        invoke.invoke(bridge, "{\"invokeName\":\"playVideo\",\"data\":{\"videoUrl\":\"https://m.example.com/v.mp4\"}}");
        Intent video = shadowOf(aty).getNextStartedActivity();
        assertEquals(FullScreenAty.class.getName(), video.getComponent().getClassName());
        assertEquals("https://m.example.com/v.mp4", video.getStringExtra("path"));

        // httpHeader answers by evaluating JavaScript on the page; for the detail page the answer
        // carries success and the user's custId.
        invoke.invoke(bridge, "{\"invokeName\":\"httpHeader\",\"invokeId\":1}");
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("httpHeader:success") && js.contains("\"custId\":\"100001\""));
        // Once a page from another host is loaded, the same request is answered with an error and
        // without the custId.
        page.loadUrl("https://other.example.org/page.html");
        invoke.invoke(bridge, "{\"invokeName\":\"httpHeader\",\"invokeId\":2}");
        js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("httpHeader:error") && !js.contains("100001"));
    }

    @Test
    public void interactiveDetailKeepsTheCommentTotalItDeletesFrom() {
        V3TransferDetailAty detail = open(1);
        click(detail.findViewById(R.id.iv_transfer_detail_zan_show_more));
        // The intent is taken before the extra comments are stored, so only the screen it starts
        // loads them.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // meanwhile the user commented twice elsewhere
        for (String content : new String[]{"一", "二"}) {
            JsonObject c = storedComments().get(0).deepCopy();
            // Ids go on from the table size, 2 and then 3, as rows by the logged-in user, so the
            // server holds three comments for transfer 1.
            c.addProperty("commentId", String.valueOf(storedComments().size() + 1));
            c.addProperty("custId", TestLogin.CUST_ID);
            c.addProperty("content", content);
            storedComments().add(c);
        }
        V3InteractiveDetailAty aty = Robolectric.buildActivity(V3InteractiveDetailAty.class, intent).setup().get();
        TestBackend.settle();
        assertEquals("共3条评论", text(aty, R.id.tv_interactive_detail_comment_count));
        assertEquals("共1个点赞", text(aty, R.id.tv_interactive_detail_zan_count));
        assertEquals("共1个打赏", text(aty, R.id.tv_interactive_detail_reward_count));

        deleteRow(comments(aty, R.id.lv_interactive_detail_comment), 0);
        assertEquals("共2条评论", text(aty, R.id.tv_interactive_detail_comment_count));
        assertEquals(2, storedComments().size());
        // The detail screen showed one comment before; it now shows 2, the total the interactive
        // screen reached after its delete, not its own 1 minus 1.
        assertEquals("共2条评论", text(detail, R.id.tv_transfer_detail_comment_count));
    }
}
