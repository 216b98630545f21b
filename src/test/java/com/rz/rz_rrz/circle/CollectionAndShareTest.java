/*
 * Robolectric tests, each run logged in as the seeded user, of the collection screen and of
 * sharing from the circle square. Deletes go through the list's long-press listener and the
 * confirm dialog and are checked both in the adapter and in the server's circleCollections table;
 * sharing follows the intent from the square's row into ShareNewsAty and its WeChat button.
 */
package com.rz.rz_rrz.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.TestLogin;
import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.stubserver.TestBackend;
import com.rz.rz_rrz.view.activity.MainAty;
import com.rz.rz_rrz.view.activity.ShareNewsAty;
import com.rz.rz_rrz.view.activity.V3MyCollectedAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collection (long press deletes) and sharing a transfer through ShareNewsAty. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAndShareTest {
    @Before
    public void setUp() {
        TestBackend.fresh();
        TestLogin.login();
    }

    private static void longPressAndConfirm(ListView lv, int position) {
        // The listener is called directly with a null row view and the position as id; the confirm
        // click then goes to the newest dialog, the one this long press opened.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, position, position);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        TestBackend.settle();
    }

    private static V3MyCollectedAty openCollection() {
        V3MyCollectedAty aty = Robolectric.buildActivity(V3MyCollectedAty.class).setup().get();
        TestBackend.settle();
        return aty;
    }

    @Test
    public void collectedTransferIsDeletedByLongPress() {
        V3MyCollectedAty aty = openCollection();
        ListView lv = aty.findViewById(R.id.id_comm_listview);
        Adapter a = lv.getAdapter();
        assertEquals(2, a.getCount());
        // Transfer 5 is listed before transfer 1, so deleting position 0 must leave transfer 1
        // alone in both the list and the server table.
        assertEquals(5, ((V3CircleTransfer) a.getItem(0)).id);
        assertEquals("延时摄影：城市的夜", ((TextView) a.getView(0, null, lv).findViewById(R.id.tv_des)).getText().toString());

        longPressAndConfirm(lv, 0);
        assertEquals(1, a.getCount());
        assertEquals(1, ((V3CircleTransfer) a.getItem(0)).id);
        assertEquals(1, TestBackend.server().store.table("circleCollections").size());
    }

    @Test
    public void refusedDeleteKeepsTheCollection() {
        V3MyCollectedAty aty = openCollection();
        ListView lv = aty.findViewById(R.id.id_comm_listview);
        // With the user's tokens dropped on the server side the delete is refused, and the list
        // and the table both keep their two rows.
        TestBackend.server().store.dropTokens(TestLogin.CUST_ID);
        longPressAndConfirm(lv, 0);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(2, TestBackend.server().store.table("circleCollections").size());
    }

    @Test
    public void ownTransferOnTheSquareSharesItsCardToWeChat() {
        MainAty main = CircleListsTest.circleTab();
        Adapter a = CircleListsTest.adapterOf(CircleListsTest.circleFragment(main));
        View own = a.getView(2, null, null);
        assertEquals(3, ((V3CircleTransfer) a.getItem(2)).id);
        // MainAty's start may already have queued an activity (its first start opens GuideAty), so
        // the queue is cleared to read only what the share tap starts.
        shadowOf(main).clearNextStartedActivities();
        own.findViewById(R.id.image_status).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareNewsAty.class.getName(), intent.getComponent().getClassName());
        ShareModel model = (ShareModel) intent.getSerializableExtra("key_share_model");
        // The share link must carry infoId 9002 and transferId 3; the URL is passed as the message
        // so a failure shows it.
        assertTrue(model.getUrl(), model.getUrl().contains("infoId=9002") && model.getUrl().contains("transferId=3"));

        ShareNewsAty share = Robolectric.buildActivity(ShareNewsAty.class, intent).setup().get();
        assertEquals("这个作品不错，求打赏！", ((TextView) share.findViewById(R.id.id_share_title)).getText().toString());
        assertEquals("我的第一幅水彩", ((TextView) share.findViewById(R.id.id_share_desc)).getText().toString());
        share.findViewById(R.id.id_share_wx_friend).performClick();
        assertEquals(share.getString(R.string.screens_share_no_wx), ShadowToast.getTextOfLatestToast());
    }
}
