/*
 * Launches MainAty against TestBackend and drives it by touch through the guide, sign-in, the
 * tabs, a profile, a share screen and a dialog, asserting at each step which screen or state
 * follows. open() takes the next intent that a given activity started and builds that activity
 * through its lifecycle with the same intent. tap() lays the whole window out at phone size,
 * checks that the target is shown, has a size, lies on screen and is the view that would take the
 * touch (found by taker()), then sends a down and an up and lets the main looper and the backend
 * settle. Every start and tap ends with TestBackend.settle(), so each step sees the results of the
 * one before it.
 */
package com.rz.rz_rrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.FollowCircle;
import com.rz.rz_rrz.view.activity.GuideAty;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.ShareSwitchActivity;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;
import com.rz.rz_rrz.view.activity.V3UserCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its start: the guide, sign-in, the tabs, list rows,
 * a profile and a dialog. Each control is tapped at its centre with a real touch; the tap fails when the control
 * has no size, lies off the screen, or another view lies over it and takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * Pixel size of the configured screen: at xhdpi one dp is 2 px, so 360x740 dp gives 720x1480
     * px.
     */
    private static final int W = 720, H = 1480;

    @Test
    public void theFirstScreensAreReachedByTouch() throws Exception {
        TestBackend.server();
        // setup() takes the activity through create, start and resume before the test touches it.
        MainAty main = Robolectric.buildActivity(MainAty.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TestBackend.settle();
        // Passes only if the launch of MainAty started GuideAty as its next activity.
        GuideAty guide = open(main, GuideAty.class);
        ((ViewPager) guide.findViewById(R.id.id_guide_viewp)).setCurrentItem(2, false);
        tap(guide.findViewById(R.id.id_guide_btn));
        // FollowCircle is not built; only the class named by the started intent is checked.
        assertEquals(FollowCircle.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        tap(main.findViewById(R.id.main_tab_msg));
        tap(main.findViewById(R.id.id_comm_btn));
        LoginAty login = open(main, LoginAty.class);
        // The field is tapped first so the touch reaching it is checked; the text is then set
        // directly.
        tap(login.findViewById(R.id.id_login_phone));
        ((EditText) login.findViewById(R.id.id_login_phone)).setText(TestLogin.PHONE);
        ((EditText) login.findViewById(R.id.id_login_password)).setText(TestLogin.PASSWORD);
        tap(login.findViewById(R.id.id_login_btn));
        assertTrue(login.isFinishing());

        // A new MainAty is built after sign-in and replaces main, so later open(main, ...) calls
        // read intents started by this instance.
        main = Robolectric.buildActivity(MainAty.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        TestBackend.settle();
        for (int tab : new int[]{R.id.main_tab_circle, R.id.main_tab_show, R.id.main_tab_msg, R.id.main_tab_home}) {
            tap(main.findViewById(tab));
        }
        tap(main.findViewById(R.id.main_tab_circle));
        ListView circles = tab(main, 1).findViewById(R.id.id_comm_listview);
        // getChildAt counts laid-out children, with headers first, so this is the first data row;
        // an empty list gives null here and the test fails.
        tap(circles.getChildAt(circles.getHeaderViewsCount()).findViewById(R.id.civ_head));
        V3FriendInfoActivity friend = open(main, V3FriendInfoActivity.class);
        tap(friend.findViewById(R.id.layout_circle));
        open(friend, V3UserCircleActivity.class);

        tap(main.findViewById(R.id.main_tab_show));
        ListView shows = tab(main, 3).findViewById(R.id.id_comm_listview);
        tap(shows.getChildAt(shows.getHeaderViewsCount()).findViewById(R.id.btn_share));
        open(main, ShareSwitchActivity.class);

        tap(main.findViewById(R.id.main_tab_msg));
        tap(tab(main, 4).findViewById(R.id.titlebar_login_icon_img));
        // The most recently shown dialog, which the tap on the title bar icon is expected to have
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.id_msg_setting_close));
        assertFalse(dialog.isShowing());
    }

    /** The page of a tab of the main screen (MainAty tags them by index). */
    private static View tab(MainAty main, int index) {
        // A missing tag gives a null fragment and so a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + index).getView();
    }

    /** The screen the last tap opened, started as the app starts it. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns, so two open() calls on the same activity read
        // two different starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T aty = Robolectric.buildActivity(type, intent).setup().get();
        TestBackend.settle();
        return aty;
    }

    /** Lays the window out on the phone, then touches the centre of v. */
    private static void tap(View v) {
        View root = v.getRootView();
        // Width is exact but height is AT_MOST, so a short root keeps its own height and layout()
        // uses it.
        root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, W, root.getMeasuredHeight());
        // Throws if v has no id, since there is no entry name to look up.
        String name = v.getResources().getResourceEntryName(v.getId());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        // Centre of v in window pixels; for example, a view at 100,200 that is 80x40 is tapped at
        // 140,220.
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        // The bottom limit is the lower of the screen height and the laid-out root height.
        assertTrue(name + " lies off the screen at " + x + "," + y, x >= 0 && x < W && y >= 0 && y < Math.min(H, root.getHeight()));
        View taker = taker(root, x, y);
        // Passes only if v is the clickable view found at that point, so a clickable view drawn
        // over it, or a clickable child inside it, fails the tap.
        assertTrue(name + " is covered by " + taker, taker == v);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, with no meta keys, so it reads as a
        // plain click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs main-looper tasks due within one second, such as the posted click and short delayed
        // handlers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.settle();
    }

    /** The view a touch at x,y goes to: the last-drawn clickable view under it. */
    private static View taker(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Bounds are half-open, so a point on the right or bottom edge misses; a view that is not
        // VISIBLE hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from last to first, because later children are drawn over
            // earlier ones.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = taker(g.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        // A non-clickable view gives null, so the search moves on to its earlier siblings and then
        // to its parent.
        return v.isClickable() ? v : null;
    }
}
