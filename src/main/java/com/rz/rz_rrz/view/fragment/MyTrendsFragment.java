/*
 * Lists push messages stored in a local greenDAO table, newest send time first, fifteen rows per
 * page. initData reads the first page into infos and builds a new adapter on that list; onRefresh
 * appends the next rows to the same list. A broadcast receiver, registered in loadView and
 * unregistered in onDestroy, reloads on one action and empties the list on the other. Long-click
 * and clear() delete from both the table and the list, and a tap opens a screen chosen by the
 * message type.
 */
package com.rz.rz_rrz.view.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.MyTrendsAdp;
import com.rz.rz_rrz.cache.db.dao.myPushInfoDao;
import com.rz.rz_rrz.cache.db.model.myPushInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.FollowMeAty;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态
 */
public class MyTrendsFragment extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener {
    MyTrendsAdp mAdapter;
    /**
     * Backing list of mAdapter; initData replaces it with a new query result.
     */
    List<myPushInfo> infos = new ArrayList<myPushInfo>();
    private int offset = 0;
    private int PageSize = 15;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.nodatell)
    LinearLayout noDataLl;
    private MessageReceiver messageReceiver = new MessageReceiver();
    /**
     * Broadcast actions handled by MessageReceiver: the first reloads the first page, and the
     * second empties the shown list.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "mytreadmessage";
    public static final String MESSAGE_CLEAR = "clearmessage11";
    private BaseService baseService;

    /**
     * Query builder kept from initData and reused by onRefresh, so initData must run before a
     * refresh.
     */
    private QueryBuilder qb;

    public void clear() {
        if (getActivity() != null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
            final Dialog dialog = DialogUtils.selfDialog(getActivity(), view, false);
            dialog.show();
            ((TextView) view.findViewById(R.id.id_tv_message)).setText("确认清空列表？");
            view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Confirming empties both the shown list and every stored row, unlike the
                    // clear broadcast, which only empties the list.
                    infos.clear();
                    mAdapter.notifyDataSetChanged();
                    DbUtil.getMyPushService().deleteAll();
                }
            });
            view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadView.
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        IntentFilter filter_dynamic = new IntentFilter();
        filter_dynamic.addAction(MESSAGE_RECEIVED_ACTION);
        filter_dynamic.addAction(MESSAGE_CLEAR);
        getActivity().registerReceiver(messageReceiver, filter_dynamic);
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_mytrends, null));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pulling from the bottom triggers onRefresh, which loads the next page.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
                final Dialog dialog = DialogUtils.selfDialog(getActivity(), v, false);
                dialog.show();
                ((TextView) v.findViewById(R.id.id_tv_message)).setText("删除此条信息");
                v.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row is read and deleted from the table before it is removed from
                        // infos, since after the removal the position would name the next row.
                        DbUtil.getMyPushService().delete(infos.get(position));
                        infos.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                v.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                myPushInfo info = (myPushInfo) parent.getItemAtPosition(position);
                // 3001 opens FollowMeAty; 3002, 3003 and 3005 open the transfer detail for the
                // message's transfer id; 3004 opens show detail by sid; 3006 and 3007 open the
                // message's page in the web container when a page is set; any other type does
                // nothing.
                switch (Integer.valueOf(info.getMsgType())) {
                    case 3001:
                        showActivity(frg, FollowMeAty.class);
                        break;
                    case 3002:
                    case 3003:
                    case 3005:
                        V3TransferDetailAty.startAty(frg, Integer.valueOf(info.getTransferId()));
                        break;
                    case 3004://按sid跳转详情
                        ShowDetailActivity.startShowDetailAty(frg, null, Integer.parseInt(info.getSid()), 0);
                        break;
                    case 3006:
                    case 3007://打开对应网页
                        if (!TextUtils.isEmpty(info.getPage())) {
                            WebContainerAty.startAty(frg, "https://m.app.example" + info.getPage());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        baseService = DbUtil.getMyPushService();
        qb = baseService.queryBuilder();
        offset = 0;
        // offset is 0 here, so this reads rows 0 to 14 in descending send time.
        infos = qb.offset(offset * PageSize).limit(PageSize).orderDesc(myPushInfoDao.Properties.SendTime).list();
        // An empty table hides the refresh layout and shows the no-data layout instead.
        if (infos.size() == 0) {
            noDataLl.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        // A new adapter is needed because infos now refers to a new list, which the old adapter
        // does not hold.
        mAdapter = new MyTrendsAdp(frg, infos);
        lv.setAdapter(mAdapter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                // A new message reloads from the first page.
                initData();
            } else if (MESSAGE_CLEAR.equals(intent.getAction())) {

                // Only the list in memory is emptied; stored rows stay and return on the next
                // initData.
                infos.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // offset counts pages and is incremented before the check; initData resets it. The next
        // page starts after the rows already shown.
        offset++;
        // With 15 rows listed, rows 15 to 29 are read; an empty result stops the spinner and
        // reports no more data.
        if (qb.offset(infos.size()).limit(PageSize).list().size() == 0) {
            mRefreshLayout.setRefreshing(false);
            ToastUtil.showToast("没有更多数据");
        } else {
            // Rows are appended to the adapter's own list, so notifying is enough to show them.
            infos.addAll(qb.offset(infos.size()).limit(PageSize).list());
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setRefreshing(false);
        }

    }
}
