/*
 * Robolectric tests of the app's start: the launcher intent must resolve to MainAty under the App
 * application, MainAty must lay out its five-tab bar and open GuideAty only on its first start,
 * and the guide's three pages lead to a button that opens FollowCircle. Both tests read started
 * activities from Robolectric's shadow queue, where each getNextStartedActivity call takes the
 * next intent off.
 */
package com.rz.rz_rrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.FollowCircle;
import com.rz.rz_rrz.view.activity.GuideAty;
import com.rz.rz_rrz.view.activity.MainAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher through App, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsMainAtyWithItsTabBarAndTheGuideOnce() throws Exception {
        TestBackend.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity matches the launcher filter within the app's own package, so this checks
        // that MainAty, not another activity, is the entry point.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(MainAty.class.getName(), info.activityInfo.name);

        Activity aty = Robolectric.buildActivity(MainAty.class, main).setup().get();
        TestBackend.settle();
        // The tab bar is reached as the home tab's parent, and the bar is expected to hold exactly
        // five children.
        ViewGroup bar = (ViewGroup) aty.findViewById(R.id.main_tab_home).getParent();
        assertTrue(bar.isShown());
        assertEquals(5, bar.getChildCount());
        assertEquals("首页", ((TextView) aty.findViewById(R.id.main_tab_home)).getText().toString());
        // the first start opens the guide over the main screen, a later start does not
        assertEquals(GuideAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        // A second start from the same launcher intent; the guide intent was already taken off by
        // the assert above, so a null below means nothing further was started.
        Robolectric.buildActivity(MainAty.class, main).setup();
        assertNull(shadowOf(aty).getNextStartedActivity());
    }

    @Test
    public void guidePagesThroughThreePagesAndItsButtonOpensFollowCircle() {
        GuideAty aty = Robolectric.buildActivity(GuideAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.id_guide_viewp);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager is moved through page 1 to the last page, index 2 of the three, before the
        // button's visibility is checked.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        View button = aty.findViewById(R.id.id_guide_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(FollowCircle.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }
}
