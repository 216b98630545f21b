/*
 * A zero-height TextView header serves as the pull indicator. While the first row is at the top,
 * onTouchEvent grows the header by half of each finger move. On release it sets the header back to
 * zero and calls onRefresh if the header had reached mRefreshDistance. The footer TextView is
 * added by the first setAdapter. Tapping it, or stopping a scroll with the last position visible,
 * goes through startLoadMore. mPullLoading then blocks further loads until stopLoadMore or
 * setPullLoadEnable clears it. The view registers itself as its own scroll listener.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. The header grows while the list is pulled down
 * at its top and, released at least 60dp down, closes and asks for a refresh; the footer asks for the
 * next page when tapped or when the list is scrolled to its end. Both can be switched off.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_LOADING = "正在加载...";
    private static final String HEADER_PULL = "下拉刷新";
    private static final String HEADER_READY = "松开刷新数据";

    private IXListViewListener mListener;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mRefreshDistance;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading;
    private boolean mFooterAdded;
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 60dp in pixels, which is 180 px at density 3.
        mRefreshDistance = (int) (60 * density);
        int padding = (int) (12 * density);

        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.parseColor("#999999"));
        mHeaderView.setText(HEADER_PULL);
        // Height 0 keeps the header hidden until a pull grows it.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        mFooterView.setPadding(padding, padding, padding, padding);
        mFooterView.setText(FOOTER_NORMAL);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });

        // ListView holds a single scroll listener, so a later setOnScrollListener call from
        // outside would replace this one and stop loads triggered by scrolling.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, last, so it stays below every row.
        if (!mFooterAdded) {
            // The flag keeps repeated setAdapter calls from adding a second footer, and the footer
            // is added before the adapter is set.
            mFooterAdded = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Disabling while the header is open collapses it at once.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Clearing the loading flag here keeps a load that was pending before disabling from
        // blocking loads after re-enabling.
        mPullLoading = false;
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        mFooterView.setText(FOOTER_NORMAL);
    }

    public void stopLoadMore() {
        // The listener must call this when a page finishes. Until then startLoadMore returns
        // early.
        mPullLoading = false;
        mFooterView.setText(FOOTER_NORMAL);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    private void startLoadMore() {
        // getFooterViewsCount() is 0 before the first setAdapter, so no load can start before
        // that.
        if (!mEnablePullLoad || mPullLoading || getFooterViewsCount() == 0) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText(FOOTER_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeaderView.getLayoutParams();
        // Clamps at zero, for example when an upward move is larger than the open header.
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the preceding ACTION_DOWN was not seen, the first move only sets the
                // reference point and gives a delta of 0.
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int headerHeight = mHeaderView.getLayoutParams().height;
                // Moves are taken over either when they pull down at the top or when the header is
                // already open, so that moving back up shrinks it.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (headerHeight > 0 || deltaY > 0)) {
                    // The header follows the finger at half its speed.
                    setHeaderHeight(headerHeight + (int) (deltaY / 2));
                    // The label flips at the threshold. At density 3, a 400 px drag gives a 200 px
                    // header, which is at least 180, so the label shows the ready text.
                    mHeaderView.setText(mHeaderView.getLayoutParams().height >= mRefreshDistance ? HEADER_READY : HEADER_PULL);
                    // Returning true keeps the ListView from scrolling its rows while the header
                    // is being pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mEnablePullRefresh && mHeaderView.getLayoutParams().height > 0) {
                    // The decision is taken before the reset, because the reset sets the height to
                    // 0.
                    boolean refresh = mHeaderView.getLayoutParams().height >= mRefreshDistance;
                    // The header closes at once and shows no loading state while the refresh runs.
                    setHeaderHeight(0);
                    if (refresh && mListener != null) {
                        mListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        // Down, up and every move that is not a pull still reach ListView's own scrolling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() includes the header and the footer, so the last position is the footer
        // itself. A load starts when the footer is visible at rest, which also happens with an
        // empty adapter.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
