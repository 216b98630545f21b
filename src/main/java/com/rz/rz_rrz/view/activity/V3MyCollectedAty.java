/*
 * Shows the user's collected circle posts in a list with pull-to-refresh at both ends. initData
 * asks the presenter for the first page. The presenter then answers through three callbacks:
 * updateViewWithLoadMore with a page of items, onLoadingStatus with a status code, and updateView
 * with a single removed item. Each callback mutates mAllCollections and then calls
 * notifyDataSetChanged on the adapter built over that list. A long press opens a confirm dialog
 * that asks the presenter to delete the collection. A tap opens the post's detail page in a web
 * container. Bus events carrying BaseInfo rewrite the name notes of matching authors.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.CircleContentAdapter;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */
public class V3MyCollectedAty extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener, BaseCommonAty.IRefreshPageListener {

    @BindView(R.id.id_comm_refresh_ll) SwipyRefreshLayout mSwipyRefreshLayout;
    @BindView(R.id.id_comm_listview) ListView mListview;

    CommonAdapter mAdapter;

    /**
     * Passed to the adapter's constructor in initView; every change made here is followed by
     * notifyDataSetChanged.
     */
    private List<V3CircleTransfer> mAllCollections = new ArrayList<>();

    /**
     * Holds the latest confirm dialog; toDeleteCollect dismisses one that is still showing before
     * it builds another.
     */
    Dialog mConfirmDialog;

    /**
     * Delivered on the main thread, which the adapter refresh below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        // A null mBaseInfo fails this check, so no names change, but the adapter is still
        // refreshed.
        if (event.mBaseInfo instanceof BaseInfo) {
            BaseInfo info = event.mBaseInfo;
            for (CircleDynamic model : mAllCollections) {
                // Every item whose author has the same custId gets the new notes. Items without a
                // user are skipped.
                if (model.user != null && TextUtils.equals(model.user.custId, info.getCustId())) {
                    model.user.nameNotes = info.getNameNotes();
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Nullable @Override public View loadView(LayoutInflater inflater, View childView) {
        // Inflated with no parent; the base loadView receives it as the child view.
        return super.loadView(inflater, inflater.inflate(R.layout.comm_listv_refresh_layout, null));
    }

    @Override public void initPresenter() {
        super.initPresenter();
        // Replaces the presenter set by the base; every later cast to V3CirclePresenter depends on
        // this assignment.
        presenter = new V3CirclePresenter();
    }

    @Override public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        // Only a fresh load clears the list. A 304 during load-more keeps the pages already shown.
        if (loadingStatus == 304 && !loadMore) {
            mAllCollections.clear();
            mAdapter.notifyDataSetChanged();
        }
        super.onLoadingStatus(loadingStatus, loadMore);
        // The spinner stops for every status.
        mSwipyRefreshLayout.setRefreshing(false);
    }

    @Override public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        // Stopped before the early returns, so an empty or null result still ends the spinner.
        mSwipyRefreshLayout.setRefreshing(false);
        if (t == null) return;
        // The presenter must pass a List of V3CircleTransfer here.
        List<V3CircleTransfer> mCollects = (List<V3CircleTransfer>) t;
        // An empty page leaves the list untouched here; an empty fresh reload arrives as status
        // 304 and clears the list in onLoadingStatus.
        if (mCollects == null || mCollects.isEmpty()) {
            return;
        }
        // A fresh load replaces the list and load-more appends to it. For example, with 10 items
        // shown, a bottom pull returning 10 gives 20, and a top pull returning 10 gives 10.
        if (!loadMore) {
            mAllCollections.clear();
        }
        mAllCollections.addAll(mCollects);
        mAdapter.notifyDataSetChanged();
    }

    @Override public <T> void updateView(T t) {
        super.updateView(t);
        // Only a V3CircleTransfer result removes anything. List.remove drops the first element
        // equal to it.
        if (t instanceof V3CircleTransfer) {
            V3CircleTransfer circleTransfer = (V3CircleTransfer) t;
            mAllCollections.remove(circleTransfer);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override public void initView() {
        setTitleText(getString(R.string.mine_my_collection));
        mAdapter = new CircleContentAdapter(aty, mAllCollections, R.layout.v3_item_circle_collect) {
            @Override public void convert(ViewHolder helper, CircleDynamic item) {
                bindCircleContent(helper, item);

                // Row-specific fields are filled after bindCircleContent has bound the shared
                // content views.
                TextView mTvName = helper.getView(R.id.tv_name);
                TextView mTvTime = helper.getView(R.id.tv_time);
                TextView mTvCircleName = helper.getView(R.id.tv_circle_name);
                // When the item has no user, the name view is not set.
                if(item.user!=null){
                    mTvName.setText(Protect.removeNull(item.user.custNname));
                }
                mTvTime.setText(StringUtils.formatDisplayTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
                mTvCircleName.setText("来自" + Protect.removeNull(item.circleName));
            }
        };
        mListview.setAdapter(mAdapter);
        mSwipyRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // A TOP pull reloads and a bottom pull loads more; see onRefresh.
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Navigation happens only when logged in. The position is used directly as an
                // index into mAllCollections, so the list must have no header rows.
                if (isLogin())
                    WebContainerAty.startAty(V3MyCollectedAty.this, CommomUtils.getCircleDetailUrl(mAllCollections.get(position).circleUrl, mAllCollections.get(position).moduleId, mAllCollections.get(position).infoId));
            }
        });
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows it.
                toDeleteCollect(mAllCollections.get(position));
                return true;
            }
        });

        // Hands this activity to the base as its page-refresh listener, which calls refreshPage.
        setOnRefreshDataListener(this);
    }

    @Override public boolean hasDataInPage() {
        return !mAllCollections.isEmpty();
    }

    @Override public void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ((V3CirclePresenter) presenter).getCircleCollection(false);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void refreshPage() {
        ((V3CirclePresenter) presenter).getCircleCollection(false);
    }

    /**
     * TOP maps to loadMore false, a fresh reload; any other direction maps to true and appends the
     * next page.
     */
    @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((V3CirclePresenter) presenter).getCircleCollection(direction != SwipyRefreshLayoutDirection.TOP);
    }

    private void toDeleteCollect(final V3CircleTransfer item){
        // No dialog is built once the activity is finishing.
        if (this == null || isFinishing()) {
            return;
        }
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.comm_dialog, null, false);
        TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
        tv.setText("确认取消收藏吗？");
        tv.setSingleLine(false);
        view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The list does not change here; an item only disappears when a V3CircleTransfer
                // comes back through updateView.
                mConfirmDialog.dismiss();
                ((V3CirclePresenter) presenter).requestDeleteCollected(item);
            }
        });
        view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mConfirmDialog.dismiss();
            }
        });
        // Both click listeners read mConfirmDialog only when clicked, by which time this
        // assignment has run.
        mConfirmDialog = DialogUtils.selfDialog(this, view, true);
        mConfirmDialog.show();
    }
}
