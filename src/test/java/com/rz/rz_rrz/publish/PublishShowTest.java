/*
 * Drives publishing a show end to end under Robolectric: setUp resets the backend, logs in and
 * opens MainAty's show tab, and most tests then reach PublishAty2 from the title-bar popup or a
 * share intent, confirm through the dialog, run the PublishService the screen started and compare
 * the backend's "shows" table with the feed's top row. The helpers must run in that order, because
 * each one consumes the intent, popup or dialog that the step before left in Robolectric's
 * shadows. row() reads feed models past the list's header views. The last two tests instead call
 * WebContainerAty's JavaScript bridge directly and watch the app's EventBus and the backend's
 * handlers.
 */
package com.rz.rz_rrz.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.service.PublishService;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.PictureManagerAty;
import com.rz.rz_rrz.view.activity.PublishAty2;
import com.rz.rz_rrz.view.fragment.ShowFrg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Publishing a show from the 悠友圈 tab (text, pictures, a page's link) through PublishAty2 and PublishService. */
@RunWith(RobolectricTestRunner.class)
public class PublishShowTest {
    /**
     * Built in setUp; its shadow holds the activity intents started from the popup, so each test
     * reads them off in order.
     */
    private MainAty main;
    /**
     * The feed fragment, found by its tag only after the tab click has settled; row() reads its
     * list.
     */
    private ShowFrg feed;

    @Before
    public void setUp() {
        // The backend is reset and the user logged in before MainAty is built, so the first feed
        // load already runs as that user.
        TestBackend.fresh();
        TestLogin.login();
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Each settle lets the screen's pending requests finish; without the second one the
        // fragment lookup below could find a tab that has not loaded yet.
        TestBackend.settle();
        main.findViewById(R.id.main_tab_show).performClick();
        TestBackend.settle();
        feed = (ShowFrg) main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
    }

    @Test
    public void textShowReachesTheServerAndTopsTheFeed() throws Exception {
        // The text button in the popup opens PublishAty2 in text mode.
        PublishAty2 aty = openFromPopup(R.id.id_btn_wenzi);
        ((EditText) aty.findViewById(R.id.id_publish_txt_edit)).setText("今天天气不错  ");
        confirmPublish(aty);
        assertTrue(aty.isFinishing());
        // The trailing spaces typed above are gone, so the text is trimmed before both the preview
        // and the upload.
        assertEquals("今天天气不错", row(0).content);   // the local preview, before the upload
        // A sid of 0 marks a row that the server has not saved yet.
        assertEquals(0, row(0).sid);

        runPublishService();
        JsonObject saved = TestBackend.server().store.table("shows").get(0);
        assertEquals("今天天气不错", saved.get("content").getAsString());
        assertEquals(TestLogin.CUST_ID, saved.get("custId").getAsString());
        assertEquals(PublishAty2.SHOW_TYPE_TXT, saved.get("type").getAsInt());
        // The row takes the server's sid in place once the upload finishes, before any refresh.
        assertEquals(saved.get("sid").getAsInt(), row(0).sid);

        // A reload from the server must still show this one show on top, with no second local copy
        // beside it.
        feed.getShowData();
        TestBackend.settle();
        assertEquals(saved.get("sid").getAsInt(), row(0).sid);
        assertEquals("今天天气不错", row(0).content);
    }

    /** PublishAty2 as the popup's 从相册选择 opens it with the pictures chosen in the picker. */
    private PublishAty2 openWithPictures(ArrayList<String> chosen) {
        // The title-bar icon opens the publish popup, which Robolectric records on the
        // application's shadow.
        feed.getView().findViewById(R.id.titlebar_login_icon_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.id_btn_select_from_local).performClick();
        // The picker is started for a result, so its reply can be fed back with receiveResult
        // below.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureManagerAty.class.getName(), picker.intent.getComponent().getClassName());
        // The reply carries the paths under "picList" with PictureManagerAty's result code, just
        // as the picker returns them.
        shadowOf(main).receiveResult(picker.intent, PictureManagerAty.RESULT_PIC_LIST,
                new Intent().putStringArrayListExtra("picList", chosen));
        // MainAty answers the picker's result by starting PublishAty2, which is built from that
        // next intent.
        return Robolectric.buildActivity(PublishAty2.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showWithTwoPicturesUploadsThemAndTopsTheFeed() throws Exception {
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png"));
        chosen.add(picture("b.png"));
        PublishAty2 aty = openWithPictures(chosen);
        // Until the upload, the preview row points at the local file path.
        assertEquals(3, ((GridView) aty.findViewById(R.id.id_publish_gridview)).getAdapter().getCount()); // two and the add tile
        confirmPublish(aty);
        assertEquals(chosen.get(0), row(0).pics.get(0).getUrl());

        runPublishService();
        JsonObject saved = TestBackend.server().store.table("shows").get(0);
        assertEquals(PublishAty2.SHOW_TYPE_IMAGE, saved.get("type").getAsInt());
        // Both pictures are uploaded and listed in the saved show, in the order they were chosen.
        assertEquals(2, saved.getAsJsonArray("pics").size());
        for (int i = 0; i < 2; i++) {
            // Each saved URL is read back as a file URI, and the check passes only if a real file
            // lies behind it.
            String url = saved.getAsJsonArray("pics").get(i).getAsJsonObject().get("url").getAsString();
            assertTrue(url, new File(java.net.URI.create(url)).isFile());   // in the stand-in store
        }
        feed.getShowData();
        TestBackend.settle();
        assertEquals(saved.get("sid").getAsInt(), row(0).sid);
        assertEquals(2, row(0).pics.size());
    }

    @Test
    public void onePictureChosenAfterTheLastIsDeletedCanBePublished() throws Exception {
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png"));
        PublishAty2 aty = openWithPictures(chosen);
        GridView grid = aty.findViewById(R.id.id_publish_gridview);
        // getView with no recycled view builds the first picture's cell fresh so its delete icon
        // can be clicked.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_del_img).performClick();
        // With the last picture deleted and no text, publishing is refused.
        assertFalse(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
        grid.performItemClick(null, 0, 0);   // the add tile
        // This time the picker is started from PublishAty2 itself, so its shadow holds the intent.
        ShadowActivity.IntentForResult picker = shadowOf(aty).getNextStartedActivityForResult();
        shadowOf(aty).receiveResult(picker.intent, PictureManagerAty.RESULT_PIC_LIST,
                new Intent().putStringArrayListExtra("picList", chosen));
        assertTrue(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text is measured and wrapped
    public void aSharedTitleOverTwoLinesIsCutOnceAndTheLayoutSettles() {
        StringBuilder title = new StringBuilder();
        // 40 repeats of a nine-character title give 360 characters, far more than two lines can
        // hold.
        for (int i = 0; i < 40; i++) title.append("一篇很长的文章标题");
        Intent share = new Intent(main, PublishAty2.class).putExtra("isWenzi", true)
                .putExtra("key_url", "https://m.app.example/article/5").putExtra("key_title", title.toString()).putExtra("key_id", "7");
        ShadowChoreographer.setPaused(true);   // a frame for each step of the clock, so endless layouts stop with the steps
        PublishAty2 aty = Robolectric.buildActivity(PublishAty2.class, share).setup().get();
        // Five steps of 20 ms run 100 ms of clock; a layout that kept asking for itself would
        // still be pending afterwards.
        for (int frame = 0; frame < 5; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        TextView shown = aty.findViewById(R.id.id_web_title_txt);
        // The title must be cut once, end in "...", fit two lines and leave no layout request
        // behind.
        assertTrue(shown.getText().toString().endsWith("..."));
        assertTrue(shown.getLineCount() <= 2);
        assertFalse(shown.isLayoutRequested());
    }

    @Test
    public void emptyTextShowCannotBePublished() {
        PublishAty2 aty = openFromPopup(R.id.id_btn_wenzi);
        EditText edit = aty.findViewById(R.id.id_publish_txt_edit);
        // The publish button stays off for empty and for whitespace-only text and turns on for any
        // visible character.
        assertFalse(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
        edit.setText("   ");
        assertFalse(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
        edit.setText("a");
        assertTrue(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
        aty.findViewById(R.id.id_clear_publish).performClick();
        // The clear button's effect on the publish button is seen only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(aty.findViewById(R.id.id_pic_mag_btn).isEnabled());
    }

    @Test
    public void showRefusedByTheServerKeepsOnlyTheLocalPreview() throws Exception {
        int shows = TestBackend.server().store.table("shows").size();
        PublishAty2 aty = openFromPopup(R.id.id_btn_wenzi);
        ((EditText) aty.findViewById(R.id.id_publish_txt_edit)).setText("过期");
        confirmPublish(aty);
        // The tokens are dropped after confirming but before the service runs, so only the upload
        // meets the ended session.
        TestBackend.server().store.dropTokens(TestLogin.CUST_ID);   // the session ends meanwhile
        runPublishService();
        // The server saves nothing, while the feed keeps the unsaved preview with its sid of 0.
        assertEquals(shows, TestBackend.server().store.table("shows").size());
        assertEquals("过期", row(0).content);
        assertEquals(0, row(0).sid);
    }

    @Test
    public void pageGetsThePublishHandlersEventAndTheAnswerOfItsLinkShare() throws Exception {
        WebContainerAty page = Robolectric.buildActivity(WebContainerAty.class,
                new Intent().putExtra(WebContainerAty.KEY_URL, "https://m.app.example/article/5")).setup().get();
        // The WebView is reached by position: the second child of the content view's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The object the page sees under JAVA_BRIDGE is the one its JavaScript would call.
        WebContainerAty.Bridge bridge = (WebContainerAty.Bridge) shadowOf(web).getJavascriptInterface(WebContainerAty.JAVA_BRIDGE);
        Events events = new Events();
        // The listener is removed in finally so a failed call cannot leave it on the shared
        // default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            // A "publish" call with code 1001 and msg "55" should reach the app as a BaseEvent
            // keyed "publishResultCode".
            bridge.invoke("{\"invokeName\":\"publish\",\"invokeId\":7,\"data\":{\"code\":1001,\"msg\":\"55\"}}");
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        BaseEvent answer = events.last("publishResultCode");
        assertEquals(1001, answer.event);
        assertEquals("55", answer.infoId);

        Intent share = new Intent(page, PublishAty2.class).putExtra("isWenzi", true)
                .putExtra("key_url", "https://m.app.example/article/5").putExtra("key_title", "一篇文章").putExtra("key_id", "7");
        PublishAty2 aty = Robolectric.buildActivity(PublishAty2.class, share).setup().get();
        confirmPublish(aty);
        shadowOf(Looper.getMainLooper()).idle();
        // The answer goes back to the page as script whose JSON is escaped inside a string
        // literal, hence the backslashed quotes in the checks.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The reply carries the page's invokeId 7 and the result code 1001 it sent earlier.
        assertTrue(js, js.contains("\\\"invokeId\\\":7") && js.contains("\\\"resultCode\\\":1001"));
        runPublishService();
        JsonObject saved = TestBackend.server().store.table("shows").get(0);
        assertEquals(PublishAty2.SHOW_TYPE_WEB, saved.get("type").getAsInt());
        assertEquals("https://m.app.example/article/5", saved.get("link").getAsString());
        assertEquals("一篇文章", saved.get("title").getAsString());
    }

    @Test
    public void aGetWithoutABodyFromThePageIsSent() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // The handler records each request's path and returns null; the test checks only that the
        // request arrived.
        TestBackend.server().on("page/check", r -> {
            asked.add(r.path);
            return null;
        });
        WebContainerAty page = Robolectric.buildActivity(WebContainerAty.class,
                new Intent().putExtra(WebContainerAty.KEY_URL, "https://m.app.example/article/5")).setup().get();
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        WebContainerAty.Bridge bridge = (WebContainerAty.Bridge) shadowOf(web).getJavascriptInterface(WebContainerAty.JAVA_BRIDGE);
        // A "publishBefore" call asks the app to send a GET with empty headers to the backend's
        // page/check path.
        bridge.invoke("{\"invokeName\":\"publishBefore\",\"invokeId\":8,\"data\":{\"url\":\"" + TestBackend.server().baseUrl()
                + "page/check\",\"method\":\"get\",\"headers\":{}}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The request leaves off the main thread, so the test polls every 10 ms for up to 5 s.
        for (long end = System.currentTimeMillis() + 5000; asked.isEmpty() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        assertEquals("[page/check]", asked.toString());
    }

    /** Records the app's BaseEvents. */
    public static class Events {
        /**
         * Events in arrival order, as the default bus delivers them.
         */
        final List<BaseEvent> got = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent event) {
            got.add(event);
        }

        /**
         * Scans from the end, so the newest event with the key wins; an AssertionError is thrown
         * when none matches.
         */
        BaseEvent last(String key) {
            for (int i = got.size() - 1; i >= 0; i--) if (key.equals(got.get(i).key)) return got.get(i);
            throw new AssertionError("no event " + key);
        }
    }

    /**
     * The id chooses the popup entry; MainAty's next started intent then opens PublishAty2.
     */
    private PublishAty2 openFromPopup(int button) {
        feed.getView().findViewById(R.id.titlebar_login_icon_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        return Robolectric.buildActivity(PublishAty2.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void confirmPublish(PublishAty2 aty) {
        // The publish button opens a confirmation dialog rather than publishing at once.
        aty.findViewById(R.id.id_pic_mag_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again
        // The newest dialog is the confirmation just opened, and its confirm button starts the
        // publish.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.id_tv_confirm).performClick();
    }

    /** Runs the PublishService the screen started until its publish thread ends, then lets the app take the result. */
    private static void runPublishService() throws InterruptedException {
        // The service intent is consumed here, so each test can run this only once per publish.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PublishService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 start a single command, as if the system delivered the intent.
        Robolectric.buildService(PublishService.class, started).create().startCommand(0, 1);
        // Each thread named with the "publish-" prefix gets up to 10 s to end; if there is none,
        // nothing waits.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("publish-")) t.join(10_000);
        }
        // Settling afterwards lets the app pick up the service's result on the main looper.
        TestBackend.settle();
    }

    private ShowListModel row(int i) {
        ListView list = feed.getView().findViewById(R.id.id_comm_listview);
        // Adapter positions count header views, so row 0 is the first show beneath them.
        return (ShowListModel) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
    }

    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 bitmap saved as PNG in the cache dir gives the picker a real image file; its
        // absolute path is what the picker hands back.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
