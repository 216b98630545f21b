/*
 * Exercises notice, static-page, report, channel-picker, video and profile screens against a stub
 * backend that is rebuilt before each test. Each test drives an activity through Robolectric and
 * calls TestBackend.settle() after any action that talks to the server. It then checks what the
 * screen shows, what it started, or what the server's Store now holds. Tests change server data by
 * editing the Store's JsonObject tables directly between two openings of a screen. The report
 * tests also run the main looper forward in time, because the answer to the asking web page comes
 * after a delay.
 */
package com.rz.rz_rrz.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.rz.jsbridge.JsEvent;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.presenter.impl.OpusChannelPresenter;
import com.rz.rz_rrz.stubserver.Store;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.NoticeAty2;
import com.rz.rz_rrz.view.activity.OpusCategoryAty;
import com.rz.rz_rrz.view.activity.PersonInfoAty;
import com.rz.rz_rrz.view.activity.PlatFormNoticeAty1;
import com.rz.rz_rrz.view.activity.PlatformNoticeAty;
import com.rz.rz_rrz.view.activity.ReportAty;
import com.rz.rz_rrz.widget.SmoothCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Notices and static pages, the H5 screen, the report screen, the channel picker, the video player, the profile save. */
@RunWith(RobolectricTestRunner.class)
public class PagesReportChannelTest {
    /**
     * Data tables of the fresh stub server; tests read them to check writes and edit them to stage
     * server data.
     */
    private Store store;
    /**
     * Bare activity used only as the launch origin, so next() can read the intents it started.
     */
    private Activity caller;

    @Before
    public void setUp() {
        // A new backend for each test keeps table edits made by one test out of the next.
        store = TestBackend.fresh().store;
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the next intent that caller started off the shadow's queue, so a second call returns
     * the intent after it.
     */
    private Intent next() {
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * Returns, for each adapter row, whether that row's R.id.isread marker is visible; true means
     * the notice shows as unread.
     */
    private static boolean[] unreadMarks(ListView list) {
        boolean[] out = new boolean[list.getAdapter().getCount()];
        for (int i = 0; i < out.length; i++) {
            // A null convertView makes the adapter inflate and bind a fresh row, so the marker
            // reflects the adapter's current data rather than a recycled view.
            out[i] = list.getAdapter().getView(i, null, list).findViewById(R.id.isread).getVisibility() == View.VISIBLE;
        }
        return out;
    }

    @Test
    public void theNoticeListMarksAReadNotice() {
        // Starts the list from caller so next() can hand its intent to the activity built below.
        NoticeAty2.toNoticeList(caller, 1);
        NoticeAty2 aty = Robolectric.buildActivity(NoticeAty2.class, next()).setup().get();
        TestBackend.settle();
        ListView list = aty.findViewById(R.id.listView);
        assertTrue(java.util.Arrays.equals(new boolean[]{true, true, true}, unreadMarks(list)));

        // Clicking row 1 opens the second notice and is expected to clear only that row's marker.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent page = shadowOf(aty).getNextStartedActivity();
        assertEquals(CommH5WithTitleAty.class.getName(), page.getComponent().getClassName());
        CommH5WithTitleAty h5 = Robolectric.buildActivity(CommH5WithTitleAty.class, page).setup().get();
        WebView web = h5.findViewById(R.id.id_webview);
        assertEquals("https://m.example.com/notice/2.html", shadowOf(web).getLastLoadedUrl());
        // The already-built list is re-read after the click: row 1 is now marked read while rows 0
        // and 2 stay unread.
        assertTrue(java.util.Arrays.equals(new boolean[]{true, false, true}, unreadMarks(list)));

        // A notice published since shows unread on top; the one read stays read.
        JsonObject notice = store.table("notices").get(0).deepCopy();
        notice.addProperty("noticeId", "4");
        notice.addProperty("title", "新功能上线");
        store.table("notices").add(0, notice);
        // A new NoticeAty2 instance must recall the earlier read, so that state outlives the first
        // activity.
        NoticeAty2 again = Robolectric.buildActivity(NoticeAty2.class, new Intent(caller, NoticeAty2.class)).setup().get();
        TestBackend.settle();
        ListView list2 = again.findViewById(R.id.listView);
        assertEquals("新功能上线", ((TextView) list2.getAdapter().getView(0, null, list2).findViewById(R.id.id_notice_name)).getText().toString());
        // The new notice takes index 0, which pushes the notice read earlier from index 1 to index
        // 2; that is why the false appears third.
        assertTrue(java.util.Arrays.equals(new boolean[]{true, true, false, true}, unreadMarks(list2)));
    }

    @Test
    public void staticPagesOpenInTheH5ScreenAndItsJsObjectOpensLogin() throws Exception {
        PlatformNoticeAty rules = Robolectric.buildActivity(PlatformNoticeAty.class).setup().get();
        ListView list = rules.findViewById(R.id.id_notice_listv);
        // The rules screen lists 8 fixed entries; entry 0 opens its own screen and entry 2 goes to
        // the H5 screen.
        assertEquals(8, list.getAdapter().getCount());
        // A null view is enough because only the position and id reach the list's item listener.
        list.performItemClick(null, 0, 0);
        assertEquals(PlatFormNoticeAty1.class.getName(), shadowOf(rules).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        Intent page = shadowOf(rules).getNextStartedActivity();
        assertEquals("示例平台", page.getStringExtra("key_desc"));
        CommH5WithTitleAty h5 = Robolectric.buildActivity(CommH5WithTitleAty.class, page).setup().get();
        WebView web = h5.findViewById(R.id.id_webview);
        assertEquals("http://www.app-portal.example/web/app/about/fl.html", shadowOf(web).getLastLoadedUrl());

        // A banner page carries the user's session and lets the page ask for the login screen.
        CommH5WithTitleAty.startCommonH5FromBanner(caller, "http://h5.example/act.html");
        CommH5WithTitleAty banner = Robolectric.buildActivity(CommH5WithTitleAty.class, next()).setup().get();
        WebView bannerWeb = banner.findViewById(R.id.id_webview);
        // The banner URL gains a custid query parameter, so only its prefix is compared.
        assertTrue(shadowOf(bannerWeb).getLastLoadedUrl().startsWith("http://h5.example/act.html?custid="));
        // Fetches the object the page registered under the name "jsObj", then calls its
        // JavacallHtml method by reflection as page script would.
        Object jsObj = shadowOf(bannerWeb).getJavascriptInterface("jsObj");
        Method login = jsObj.getClass().getDeclaredMethod("JavacallHtml");
        login.setAccessible(true);
        login.invoke(jsObj);
        // Idling the main looper runs anything the call queued there before the started activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAty.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());
    }

    /** A page of WebContainerAty that asked for a report as request invokeId, and ReportAty opened for it. */
    private ReportAty reportFor(WebContainerAty page, long invokeId) {
        // Registers page as the asker for invokeId; the report's answer is later sought in that
        // page's WebView under the same id.
        JsEvent.onInvoke(page, invokeId);
        Intent intent = new Intent(page, ReportAty.class);
        intent.putExtra("key_id", "100002");
        intent.putExtra("type", 2);
        intent.putExtra("key_InvokeId", invokeId);
        return Robolectric.buildActivity(ReportAty.class, intent).setup().get();
    }

    /**
     * Relies on the container layout order: the content view's first child is the page's root, and
     * index 1 inside it is the WebView.
     */
    private static WebView webOf(WebContainerAty page) {
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) root.getChildAt(1);
    }

    /**
     * Reads the text of the newest dialog: its content holds a LinearLayout whose last child is
     * the message TextView.
     */
    private static String hudText() {
        Dialog d = ShadowDialog.getLatestDialog();
        LinearLayout box = (LinearLayout) ((ViewGroup) d.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void aReportReachesTheServerAndAnswersItsPage() {
        TestLogin.login();
        Intent open = new Intent(caller, WebContainerAty.class).putExtra(WebContainerAty.KEY_URL, "http://h5.example/user.html");
        WebContainerAty page = Robolectric.buildActivity(WebContainerAty.class, open).setup().get();
        ReportAty aty = reportFor(page, 42);

        // Sending with an empty reason must only show the HUD message and write nothing to the
        // server.
        aty.findViewById(R.id.transmit).performClick();
        TestBackend.settle();
        assertTrue(hudText().endsWith("举报内容不能为空"));
        assertTrue(store.table("reports").isEmpty());

        ((EditText) aty.findViewById(R.id.report_reason)).setText("发布广告");
        aty.findViewById(R.id.transmit).performClick();
        TestBackend.settle();
        assertEquals(1, store.table("reports").size());
        JsonObject report = store.table("reports").get(0);
        assertEquals(TestLogin.CUST_ID, report.get("custId").getAsString());
        assertEquals("100002", report.get("sourceId").getAsString());
        assertEquals(2, report.get("type").getAsInt());
        assertEquals("发布广告", report.get("content").getAsString());

        // Runs the main looper 1300 ms ahead so the delayed answer to the page and the finishing
        // of the report screen have both happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        String answer = shadowOf(webOf(page)).getLastEvaluatedJavascript();
        // The result is escaped JSON inside the evaluated script, hence the backslash-quoted keys;
        // it must carry invoke id 42 and result code 1001.
        assertTrue(answer, answer.contains("\\\"invokeId\\\":42") && answer.contains("\\\"resultCode\\\":1001"));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void aReportOnAnExpiredSessionIsRefusedAndLeavesThePageUnanswered() {
        TestLogin.login();
        // Drops the user's tokens on the server so the report request is refused.
        store.dropTokens(TestLogin.CUST_ID);
        WebContainerAty page = Robolectric.buildActivity(WebContainerAty.class).setup().get();
        ReportAty aty = reportFor(page, 7);
        ((EditText) aty.findViewById(R.id.report_reason)).setText("发布广告");
        aty.findViewById(R.id.transmit).performClick();
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(store.table("reports").isEmpty());
        // With the request refused, no script is ever evaluated on the page and the report screen
        // stays open.
        assertNull(shadowOf(webOf(page)).getLastEvaluatedJavascript());
        assertFalse(aty.isFinishing());
    }

    /**
     * Only children whose tag is an Integer count as channel rows; any other child in the
     * container is skipped.
     */
    private static List<View> rows(OpusCategoryAty aty) {
        ViewGroup container = aty.findViewById(R.id.id_layout_container);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getTag() instanceof Integer) out.add(container.getChildAt(i));
        }
        return out;
    }

    private static List<String> names(List<ChannelMode> channels) {
        List<String> out = new ArrayList<>();
        for (ChannelMode c : channels) out.add(c.channelName);
        return out;
    }

    @Test
    public void theChannelPickerHandsBackTheChosenChannelAndASecondLoadReadsItsTypesCache() {
        OpusCategoryAty aty = Robolectric.buildActivity(OpusCategoryAty.class, new Intent(caller, OpusCategoryAty.class).putExtra("type", 2)).setup().get();
        TestBackend.settle();
        List<View> rows = rows(aty);
        assertEquals(3, rows.size());
        // Picks row 0 first, idling so its check settles, then picks row 2; the picker should
        // leave only one row checked.
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.get(2).performClick();
        SmoothCheckBox first = rows.get(0).findViewById(R.id.id_checkbox);
        assertFalse(first.isChecked());
        aty.finish();
        // Finishing after a pick hands back RESULT_OK with the picked position (2) and the channel
        // name of that row.
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals(2, shadowOf(aty).getResultIntent().getIntExtra("pos", -1));
        assertEquals("旅行", shadowOf(aty).getResultIntent().getStringExtra("title"));

        // Opened again, the picker builds its rows from the cache of type 2, the server having none now.
        store.table("channels").removeIf(c -> c.get("type").getAsInt() == 2);
        OpusCategoryAty again = Robolectric.buildActivity(OpusCategoryAty.class, new Intent(caller, OpusCategoryAty.class)).setup().get();
        TestBackend.settle();
        assertEquals(3, rows(again).size());

        // A type-2 presenter asked for type 3 keeps type 3's channels under type 3.
        OpusChannelPresenter presenter = new OpusChannelPresenter(2);
        presenter.attachView(again);
        // The presenter was made for type 2 but loads type 3; the two asserts check each type's
        // channels stay under their own key.
        presenter.loadData(3);
        TestBackend.settle();
        assertEquals(List.of("故事", "音乐"), names(presenter.getCacheData(3)));
        assertEquals(List.of("搞笑", "生活", "旅行"), names(presenter.getCacheData(2)));
    }

    @Test
    public void theVideoPlayerPlaysThePathAndHandsBackThePosition() {
        Intent intent = new Intent(caller, FullScreenAty.class).putExtra("path", "http://v.example/a.mp4").putExtra("key_boolean", false);
        FullScreenAty aty = Robolectric.buildActivity(FullScreenAty.class, intent).setup().get();
        // Idling lets the player screen pass the path to its VideoView before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        VideoView video = aty.findViewById(R.id.videoView);
        assertEquals("http://v.example/a.mp4", shadowOf(video).getVideoPath());
        video.seekTo(4000);
        // Back hands the current position, 4000 after the seek, back to the caller as the "pos"
        // extra.
        aty.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals(4000, shadowOf(aty).getResultIntent().getIntExtra("pos", -1));
    }

    @Test
    public void savingTheProfileChangesTheUserOnTheServer() {
        TestLogin.login();
        PersonInfoAty aty = Robolectric.buildActivity(PersonInfoAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.id_person_info_nick)).setText("明明");
        ((EditText) aty.findViewById(R.id.id_person_info_signature)).setText("天天向上");
        // Save sends the nickname and signature fields to the server; the user record is then read
        // back by custId.
        aty.findViewById(R.id.id_person_info_save).performClick();
        TestBackend.settle();
        JsonObject user = store.find("users", "custId", TestLogin.CUST_ID);
        assertEquals("明明", user.get("custNname").getAsString());
        assertEquals("天天向上", user.get("custSignature").getAsString());
    }

    @Test
    public void savingOnlyTheNicknameKeepsTheSignature() {
        TestLogin.login();
        PersonInfoAty aty = Robolectric.buildActivity(PersonInfoAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.id_person_info_nick)).setText("明明");
        // The signature field is left empty, and the stored signature of the logged-in user must
        // be kept rather than cleared.
        aty.findViewById(R.id.id_person_info_save).performClick();
        TestBackend.settle();
        assertEquals("今天也要加油", store.find("users", "custId", TestLogin.CUST_ID).get("custSignature").getAsString());
    }
}
