/*
 * Lists stored system messages from the local database, newest first, 15 at a time, with a pull up
 * from the bottom to load more. initData builds the query, loads the first page and attaches a new
 * SystemInfoAdapter over infos. onRefresh reuses that query builder to append further rows. A long
 * press deletes one entry, clear() deletes every entry after confirmation, and a tap routes by
 * message type. Each delete path changes both infos and the database, then notifies the adapter.
 */
package com.rz.rz_rrz.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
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
import com.rz.rz_rrz.adapter.SystemInfoAdapter;
import com.rz.rz_rrz.cache.db.dao.SystemMessageInfoDao;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.LotteryHistoryAty;
import com.rz.rz_rrz.view.activity.LotteryIngAty1;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoFragment extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.nodatell)
    LinearLayout noDataLl;
    SystemInfoAdapter mAdapter;
    /**
     * initData replaces this list with the query result, so the initial empty list only matters
     * before initData runs.
     */
    List<SystemMessageInfo> infos = new ArrayList<>();
    private BaseService baseService;
    /**
     * Built in initData and reused by onRefresh, so a refresh before initData has no query to run.
     */
    private QueryBuilder qb;
    /**
     * Page counter: initData skips offset * PageSize rows, so with offset 0 it starts at the
     * newest row.
     */
    private int offset = 0;
    private int PageSize = 15;


    public void clear() {
        // Detached from its activity, the fragment has no context for a dialog, so it does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
        final Dialog dialog = DialogUtils.selfDialog(getActivity(), dialogView, false);
        dialog.show();
        ((TextView) dialogView.findViewById(R.id.id_tv_message)).setText("确认清空列表？");
        dialogView.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The list is emptied before the store it reads.
                infos.clear();
                mAdapter.notifyDataSetChanged();
                // Removes every stored system message, not just the pages loaded into infos.
                DbUtil.getSystemMessageService().deleteAll();
            }
        });
        dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public View loadView(LayoutInflater inflater, View view) {
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_system_message, null));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);

        // Refreshing is only allowed from the bottom edge, so the gesture means "load more" rather
        // than reload.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                           long id) {

                // Builds a new confirmation dialog on each long press; the confirm handler
                // captures the pressed position.
                final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
                final Dialog dialog = DialogUtils.selfDialog(getActivity(), dialogView, false);
                dialog.show();
                ((TextView) dialogView.findViewById(R.id.id_tv_message)).setText("删除此条信息");
                dialogView.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row is deleted from the database by entity, then from infos by
                        // index. For example, confirming on position 2 deletes infos.get(2) and
                        // removes that entry.
                        DbUtil.getSystemMessageService().delete(infos.get(position));
                        infos.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click handler is not also
                // triggered for it.
                return true;
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Reads the message through the ListView's adapter rather than from infos.
                SystemMessageInfo info = (SystemMessageInfo) parent.getItemAtPosition(position);
                // msgType is stored as text and parsed to an int; Integer.valueOf throws
                // NumberFormatException for a null or non-numeric value.
                switch (Integer.valueOf(info.getMsgType())) {
                    case 1001:

                        Bundle bundle = new Bundle();
                        // Type 1001 passes the message's client key as "area" and its lottery name
                        // as "desc" to the history screen.
                        bundle.putString("area", info.getClientKey());
                        bundle.putString("desc", info.getLotteryName());

                        jump(LotteryHistoryAty.class, bundle);

                        break;
                    case 1002:

                        Bundle bundle2 = new Bundle();
                        // Type 1002 passes the whole entity, so SystemMessageInfo has to be
                        // Serializable for putSerializable to accept it.
                        bundle2.putSerializable("info", info);
                        jump(LotteryIngAty1.class, bundle2);

                        break;
                    case 1003:
                    case 1004:
                    case 1005:
                    case 1006:
                        //跳转系统消息h5
                        if (TextUtils.isEmpty(info.getPage()))
                            break;
                        // Types 1003 to 1006 open the message's page path, appended to a fixed
                        // base address, in the web container. An empty path opens nothing.
                        WebContainerAty.startAty(frg, "https://m.app.example" + info.getPage());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        // The service and its query builder are kept in fields so onRefresh can run further
        // queries with the same builder.
        baseService = DbUtil.getSystemMessageService();
        qb = baseService.queryBuilder();

        // With offset 0 and PageSize 15, this loads at most the 15 most recent messages by
        // SendTime.
        infos = qb.offset(offset * PageSize).limit(PageSize).orderDesc(SystemMessageInfoDao.Properties.SendTime).list();
        // When there are no rows, the no-data layout replaces the refresh layout, so the load-more
        // gesture is unavailable too.
        if (infos.size() == 0) {
            noDataLl.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        // Each initData call builds a new adapter over the freshly queried list.
        mAdapter = new SystemInfoAdapter(frg, infos);
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The page counter advances before the query and is never rolled back; the next page
        // starts after the rows already shown.
        offset++;
        // Skips as many rows as are already shown, so with 15 rows loaded it fetches rows 15 to
        // 29. qb still carries the SendTime descending order set in initData.
        List<SystemMessageInfo> infosList = qb.offset(infos.size()).limit(PageSize).list();
        // An empty page ends the spinner and shows a toast; infos and the adapter stay as they
        // are.
        if (infosList.size() == 0) {
            //没有更多数据
            mRefreshLayout.setRefreshing(false);
            ToastUtil.showToast("没有更多数据");
        } else {
            // Runs the same query again, with infos.size() still unchanged, and appends that
            // result to infos.
            infos.addAll(qb.offset(infos.size()).limit(PageSize).list());
            mAdapter.notifyDataSetChanged();
            // The spinner is stopped only after the adapter has been told about the new rows.
            mRefreshLayout.setRefreshing(false);
        }
    }
}
