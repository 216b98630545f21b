/*
 * Shows account-safety messages stored in a local database as a list, newest first by send time.
 * Pulling up at the bottom of the list loads more rows. initData reads the first page and switches
 * between the list and an empty-state view. onRefresh appends further rows, using the current list
 * size as the offset. A long press deletes one row and clear deletes all rows, each after a
 * confirmation dialog, and both update the store and the in-memory list before notifying the
 * adapter. Tapping a row opens an account detail screen for some message types.
 */
package com.rz.rz_rrz.view.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.AccountSafeAdapter;
import com.rz.rz_rrz.cache.db.dao.AccountSafeInfoDao;
import com.rz.rz_rrz.cache.db.model.AccountSafeInfo;
import com.rz.rz_rrz.cache.db.service.BaseService;
import com.rz.rz_rrz.cache.db.util.DbUtil;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.AccountDetailAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class AccountSafeFragment extends BaseCommonFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.nodatell)
    LinearLayout noDataLl;
    AccountSafeAdapter mAdapter;

    /**
     * Replaced by the query result in initData, so this empty list matters only before initData
     * runs.
     */
    List<AccountSafeInfo> infos=new ArrayList<>();

    private BaseService baseService;

    /**
     * Kept from initData so onRefresh can reuse the same builder, which already carries the
     * descending SendTime order set there.
     */
    private QueryBuilder qb;
    /**
     * Used as a page index only in initData (offset * PageSize). onRefresh increments it but pages
     * by infos.size().
     */
    private int  offset=0;
    private int   PageSize=15;
    /**
     * Does nothing if the fragment is detached. Confirming empties the list in memory and the
     * store initData reads from.
     */
    public void clear(){
        // getActivity() is null once the fragment is detached, and the dialog needs it for
        // inflation.
        if(getActivity()!=null){
            View  view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
            final Dialog dialog =  DialogUtils.selfDialog(getActivity(), view, false);
            dialog. show();
            TextView tv = ((TextView) view.findViewById(R.id.id_tv_message));
            tv.setText("确认清空列表？");
            view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The empty-state view is not switched here; its visibility changes only in
                    // initData.
                    infos.clear();
                    mAdapter.notifyDataSetChanged();
                    DbUtil.getAccountSafeService().deleteAll();
                }
            });
            view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_account_safe, null));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // BOTTOM means the refresh gesture is a pull-up at the end of the list, and it triggers
        // onRefresh.
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                View  view2 = LayoutInflater.from(getActivity()).inflate(R.layout.comm_dialog, null);
                final Dialog dialog =  DialogUtils.selfDialog(getActivity(), view2, false);
                dialog. show();
                TextView tv = ((TextView) view2.findViewById(R.id.id_tv_message));
                tv.setText("删除此条信息");
                view2.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The row is deleted from the store before it is removed from infos,
                        // because infos.get(position) must still return that row.
                        DbUtil.getAccountSafeService().delete(infos.get(position));
                        infos.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                view2.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click handler below does not
                // also fire for it.
                return true;
            }
        });


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountSafeInfo info = (AccountSafeInfo) parent.getItemAtPosition(position);
                // msgType is a string parsed to int, so a non-numeric value throws
                // NumberFormatException here. For example, "2003" falls into the first group and
                // opens the detail screen with 1, "2007" opens it with 2, and any other type does
                // nothing.
                switch (Integer.valueOf(info.getMsgType()))
                {
                    case  2001:
                    case  2002:
                    case  2003:
                    case  2004:
                    case  2005:
                    case  2006:
                    {
                        AccountDetailAty.startAccountDetail(frg,1);
                    }
                    break;
                    case  2007:
                    {
                        AccountDetailAty.startAccountDetail(frg,2);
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
        baseService = DbUtil.getAccountSafeService();
        qb = baseService.queryBuilder();
        // With offset 0 and PageSize 15 this returns the first 15 rows, newest SendTime first.
        infos =  qb.offset(offset*PageSize).limit(PageSize).orderDesc(AccountSafeInfoDao.Properties.SendTime).list();
        // When the store is empty the refresh layout is hidden with the list, so the pull-up
        // gesture is not available either.
        if(infos.size()==0){
            noDataLl.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
        else{
            noDataLl.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        mAdapter = new AccountSafeAdapter(frg, infos);
        lv.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // offset is increased before querying; the next page starts after the rows already shown.
        offset++;
        // The next page is probed at infos.size(). For example, with 15 rows shown it asks for
        // rows 15–29; if none come back, the spinner stops and a toast reports that there is no
        // more data.
        if(qb.offset(infos.size()).limit(PageSize).list().size()==0)
        {
            mRefreshLayout.setRefreshing(false);
            ToastUtil.showToast("没有更多数据");
            return;
        }
        // The same page query runs again here to fetch the rows that are appended.
        infos.addAll(qb.offset(infos.size()).limit(PageSize).list());
        mAdapter.notifyDataSetChanged();
        // The spinner is stopped on both paths, the early return and the append.
        mRefreshLayout.setRefreshing(false);
    }
}
