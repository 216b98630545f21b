/*
 * Shows a paged list of pushed messages stored in a local database, newest first, and keeps it in
 * step with broadcasts. initData loads the first page and keeps the query builder, which onRefresh
 * reuses to append further pages when the user pulls up from the bottom. The broadcast receiver
 * registered in loadView adds each pushed row at the top or empties the list. A long press deletes
 * one row from both the database and the list. clear() empties both after the user confirms.
 */
package com.rz.rz_rrz.view.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.FriendTrendsAdp;
import com.rz.rz_rrz.cache.db.dao.friPushInfoDao;
import com.rz.rz_rrz.cache.db.model.friPushInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class FriTrendsFragment extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener {
    /**自定义的广播接收者*/
    private MessageReceiver messageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "fritreadmessage";
    @BindView(R.id.lv)
    ListView lv;
    FriendTrendsAdp mAdapter;
    List<friPushInfo> infos = new ArrayList<>();
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    /**
     * Page counter used only to compute the first page in initData; later pages are located by the
     * current list size instead.
     */
    private int offset = 0;
    private int PageSize = 15;
    private BaseService baseService;
    private QueryBuilder qb;
    @BindView(R.id.nodatell)
    LinearLayout noDataLl;

    @Override
    public View loadView(LayoutInflater inflater, View v) {
        //注册广播接收者
        IntentFilter filter_dynamic = new IntentFilter();
        //动态添加action,筛选条件
        filter_dynamic.addAction(MESSAGE_RECEIVED_ACTION);
        // Second action handled by MessageReceiver; it empties the in-memory list only.
        filter_dynamic.addAction("clearmessage11");
        messageReceiver = new FriTrendsFragment.MessageReceiver();
        // Registered against the activity here and unregistered in onDestroy, so each loadView
        // call must be matched by one onDestroy.
        getActivity().registerReceiver(messageReceiver, filter_dynamic);
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_mytrends,null));
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册的广播接收者
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public void initView() {
        // The refresh layout only loads more, from the bottom; it never reloads the first page.
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        //swipyrefreshlayout设置刷新监听
        mRefreshLayout.setOnRefreshListener(this);
        //只从底部上拉加载更多
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
                final Dialog dialog = DialogUtils.selfDialog(getActivity(), dialogView, false);
                dialog.show();
                ((TextView) dialogView.findViewById(R.id.id_tv_message)).setText("删除此条信息");
                dialogView.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The row is removed from the database first, then from the list at the
                        // same index, so both stay aligned before the adapter is told to redraw.
                        baseService.delete(infos.get(position));
                        infos.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                friPushInfo msgInfo = (friPushInfo) parent.getItemAtPosition(position);
                // msgType holds a number as text; 4001 opens a detail screen with sid, 4002 opens
                // a transfer screen with transferId, and any other value does nothing.
                switch (Integer.valueOf(msgInfo.getMsgType())) {
                    case 4001:
                        ShowDetailActivity.startShowDetailAty(frg, null, Integer.parseInt(msgInfo.getSid()), 0);
                        break;
                    case 4002:
                        V3TransferDetailAty.startAty(frg, Integer.valueOf(msgInfo.getTransferId()));
                        break;
                }

            }
        });

    }

    @Override
    public void initData() {
        baseService = DbUtil.getFriPushService();
        qb = baseService
                .queryBuilder();
        //根据时间倒叙 (copied: an empty result is an immutable list, and a pushed row is added to it)
        infos = new ArrayList<>(qb.offset(offset * PageSize).limit(PageSize)
                .orderDesc(friPushInfoDao.Properties.SendTime).list());
        // An empty first page hides the list and shows the no-data panel, so the refresh gesture
        // is not available until a push arrives.
        if (infos.size() == 0) {
            noDataLl.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        // The adapter is built on infos, and every later change to infos is followed by
        // notifyDataSetChanged.
        mAdapter = new FriendTrendsAdp(frg, infos);
        lv.setAdapter(mAdapter);
    }


    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                friPushInfo data = (friPushInfo) intent.getSerializableExtra("info");
                // Index 0 keeps the newest-first order that the database query uses.
                infos.add(0, data);
                mAdapter.notifyDataSetChanged();
                noDataLl.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
            if ("clearmessage11".equals(intent.getAction())) {
                // Leaves the stored rows in place, unlike clear(), which also deletes everything
                // from the database.
                infos.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
        final Dialog dialog = DialogUtils.selfDialog(getActivity(), dialogView, false);
        dialog.show();
        ((TextView) dialogView.findViewById(R.id.id_tv_message)).setText("确认清空列表？");
        dialogView.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                infos.clear();
                mAdapter.notifyDataSetChanged();
                // Deletion from the database happens only when the user confirms; cancelling
                // leaves both the list and the stored rows untouched.
                DbUtil.getFriPushService().deleteAll();
            }
        });
        dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        offset++;
        // qb still carries the descending SendTime order from initData, so offsetting by
        // infos.size() continues where the list ends; with 15 rows shown it asks for rows 15 to
        // 29. An empty result stops the spinner and shows a toast.
        if (qb.offset(infos.size()).limit(PageSize).list().size() == 0) {
            mRefreshLayout.setRefreshing(false);
            ToastUtil.showToast("没有更多数据");
        } else {
            // The same page is queried again here and appended; in both branches the spinner is
            // stopped.
            infos.addAll(qb.offset(infos.size()).limit(PageSize).list());
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setRefreshing(false);
        }
    }

}
