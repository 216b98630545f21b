/*
 * Checks the coupon screen's three tabs against the seeded backend. For each tab it switches the
 * pager, lets the main looper and the backend finish, finds that tab's list through its fragment,
 * and compares the voucher ids the list holds. On the first tab it also clicks the first row's
 * button and checks which activity starts and with what extra.
 */
package com.rz.rz_rrz.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.MyTicketsAty;
import com.rz.rz_rrz.view.fragment.MyTicketsFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the unused, used and expired tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    @Test
    public void eachTabListsItsKindAndUseOpensTheCircleTab() {
        TestBackend.fresh();
        TestLogin.login();
        MyTicketsAty aty = Robolectric.buildActivity(MyTicketsAty.class).setup().get();
        ViewPager pager = aty.findViewById(R.id.id_comm_viewpager);
        assertEquals("已过期", pager.getAdapter().getPageTitle(2).toString());
        // Voucher ids each tab must list, in order and joined by commas: tab 0 holds 1 and 2, tab
        // 1 holds 3, and tab 2 holds 4.
        String[] expected = {"1,2", "3", "4"};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            // Idling the main looper lets the pager create the new tab's fragment before its list
            // is looked up. Settle then lets that fragment's request get its answer.
            shadowOf(Looper.getMainLooper()).idle();
            TestBackend.settle();
            ListView list = tabList(aty, tab);
            StringBuilder ids = new StringBuilder();
            // Reads the items straight from the adapter, so the check covers the loaded data, not
            // only what the screen has drawn.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ids.append(i == 0 ? "" : ",").append(((Ticket) list.getAdapter().getItem(i)).getVoucherId());
            }
            assertEquals(expected[tab], ids.toString());
            if (tab == 0) {
                // Renders row 0 with no view to recycle and clicks its button. The caller of this
                // activity, MainAty, is expected to start with the int extra type set to 157.
                list.getAdapter().getView(0, null, list).findViewById(R.id.id_ticket_btn).performClick();
                Intent use = shadowOf(aty).getNextStartedActivity();
                assertEquals(MainAty.class.getName(), use.getComponent().getClassName());
                assertEquals(157, use.getIntExtra("type", 0));
            }
        }
    }

    /**
     * Finds the fragment whose "categroy" argument equals the tab index. Throwing an
     * AssertionError when none matches makes a missing tab fail here with its index, instead of as
     * a null view later.
     */
    private static ListView tabList(MyTicketsAty aty, int category) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTicketsFrag && f.getArguments().getInt("categroy") == category) {
                return f.getView().findViewById(R.id.id_comm_listview);
            }
        }
        throw new AssertionError("no tab " + category);
    }
}
