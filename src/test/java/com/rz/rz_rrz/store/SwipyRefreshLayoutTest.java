package com.rz.rz_rrz.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The list screens' pull gesture: the direction set decides whether a pull up at the end loads more. */
@RunWith(RobolectricTestRunner.class)
public class SwipyRefreshLayoutTest {

    @Test
    public void pullUpAtTheEndLoadsMoreOnlyWhereBottomIsAllowed() {
        assertEquals(1, pullUp(SwipyRefreshLayoutDirection.BOTH).size());
        assertEquals(SwipyRefreshLayoutDirection.BOTTOM, pullUp(SwipyRefreshLayoutDirection.BOTTOM).get(0));
        assertTrue(pullUp(SwipyRefreshLayoutDirection.TOP).isEmpty());
    }

    private static List<SwipyRefreshLayoutDirection> pullUp(SwipyRefreshLayoutDirection direction) {
        SwipyRefreshLayout layout = new SwipyRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new ListView(RuntimeEnvironment.getApplication()));
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
        layout.setDirection(direction);
        final List<SwipyRefreshLayoutDirection> pulled = new ArrayList<>();
        layout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection d) {
                pulled.add(d);
            }
        });
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 240, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 240, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 240, 200, 0));
        return pulled;
    }
}
