/*
 * Lists notices fetched by SplashPresenter, and a dot marks each one read or unread. Each response
 * arrives in updateViewWithLoadMore, which copies read flags from the cached list onto matching
 * notices by noticeId, writes the response back to EntityCache and appends it to noticeList.
 * Tapping a row opens its content page, sets its flag in memory and in the cache, and redraws the
 * list. The activity and ListAdapter both read the one noticeList.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.NoticeModel;
import com.rz.rz_rrz.presenter.impl.SplashPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list loaded through SplashPresenter; read flags are kept in EntityCache so they survive
 * reloads.
 */
public class NoticeAty2 extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mRefreshLayout;
    private EntityCache<NoticeModel> mNoticeInfoCache;

    ListAdapter adapter;
    List<NoticeModel> noticeList = new ArrayList<>();

    /**
     * Starts this screen for a result, so the caller receives it under reqCode.
     */
    public static void toNoticeList(Activity aty, int reqCode) {
        Intent intent = new Intent(aty, NoticeAty2.class);
        aty.startActivityForResult(intent, reqCode);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.activity_lottery_history, null));
    }

    @Override
    public void initPresenter() {
        presenter = new SplashPresenter();
    }

    @Override
    public void initView() {
        // Cache of NoticeModel lists that keeps read flags between loads.
        mNoticeInfoCache = new EntityCache<>(this, NoticeModel.class);
        mRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        mRefreshLayout.setOnRefreshListener(this);
        // Refresh starts disabled. onRefresh treats any direction other than TOP as a load-more
        // request.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        setTitleText("公告");
        adapter = new ListAdapter(this, R.layout.item_head_notice, noticeList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item comes from the adapter's getItem, which returns noticeList's element,
                // so the flag set next changes the row the list draws.
                CommH5WithTitleAty.startCommonH5(aty, "公告详情",
                        ((NoticeModel) adapterView.getItemAtPosition(position)).contentPath, true);
                ((NoticeModel) adapterView.getItemAtPosition(position)).isRead = true;
                // To persist the flag, the first cached notice with the same noticeId is marked
                // read and the whole list is written back. With no cached list nothing is stored,
                // and only the in-memory flag changes.
                List<NoticeModel> ls = mNoticeInfoCache.getListEntity(NoticeModel.class);
                if (ls != null && ls.size() > 0) {
                    for (int j = 0; j < ls.size(); j++) {
                        if (ls.get(j).noticeId.equals(((NoticeModel) adapterView.getItemAtPosition(position)).noticeId)) {
                            ls.get(j).isRead = true;
                            break;
                        }
                    }
                    mNoticeInfoCache.putListEntity(ls);
                }
                // Redraws the rows so the tapped notice's read dot is hidden.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean hasDataInPage() {
        return noticeList != null && !noticeList.isEmpty();
    }

    @Override
    public void initData() {
        ((SplashPresenter) presenter).getNoticList(false);
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean isLoadMore) {
        super.updateViewWithLoadMore(data, isLoadMore);
        mRefreshLayout.setRefreshing(false);
        List<NoticeModel> ls = (List<NoticeModel>) data;
        List<NoticeModel> localList = mNoticeInfoCache.getListEntity(NoticeModel.class);
        // A first-page load replaces the list, and a load-more response is appended below.
        if (!isLoadMore) {
            noticeList.clear();
        }
        // Read flags are merged from the cache by noticeId. With A read and B unread in the cache
        // and a response of A and C, A becomes read, C keeps the flag it arrived with, and the
        // cache is then overwritten with A and C.
        if (localList != null && localList.size() > 0) {
            if (ls != null && ls.size() > 0) {
                for (int i = 0; i < ls.size(); i++) {
                    for (int j = 0; j < localList.size(); j++) {
                        if (TextUtils.equals(ls.get(i).noticeId, localList.get(j).noticeId)) {
                            ls.get(i).isRead = localList.get(j).isRead;
                        }
                    }
                }
                mNoticeInfoCache.putListEntity(ls);
            }


        } else {
            // With nothing cached yet, the response is stored as is.
            if (ls != null && ls.size() > 0) {
                mNoticeInfoCache.putListEntity(ls);
            }
        }

        // A null response still empties the list on a first-page load but adds nothing.
        if (ls != null) {
            noticeList.addAll(ls);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * A pull from TOP reloads the first page, and any other direction requests the next page.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((SplashPresenter) presenter).getNoticList(direction != SwipyRefreshLayoutDirection.TOP);
    }


    /**
     * Linear scan by noticeId; an empty list gives false.
     */
    private boolean isLatestContainId(List<NoticeModel> noticeList, String id) {
        for (int i = 0; i < noticeList.size(); i++) {
            if (noticeList.get(i).noticeId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same noticeList is passed to ArrayAdapter and read directly by getItem and getCount, so
     * changes show after notifyDataSetChanged.
     */
    private class ListAdapter extends ArrayAdapter<NoticeModel> {

        private int res;

        public ListAdapter(Context context, int resource, List<NoticeModel> objects) {
            super(context, resource, objects);
            this.res = resource;
        }

        @Override
        public NoticeModel getItem(int position) {
            // Out-of-range positions give null instead of an exception.
            if (position < 0 || position >= noticeList.size()) {
                return null;
            }
            return noticeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return noticeList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the holder in its tag instead of looking up its views again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplication()).inflate(res, null);
                viewHolder.noticeTime = (TextView) convertView.findViewById(R.id.time);
                viewHolder.noticeTitle = (TextView) convertView.findViewById(R.id.id_notice_name);
                viewHolder.isRead = (ImageView) convertView.findViewById(R.id.isread);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NoticeModel notice = getItem(position);
            viewHolder.noticeTime.setText(StringUtils.getDetailStr(notice.upTime));
            viewHolder.noticeTitle.setText(notice.title);
            // Unread notices show the isread image, and read ones hide it.
            if (notice.isRead) {
                viewHolder.isRead.setVisibility(View.GONE);
            } else {
                viewHolder.isRead.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's three views so getView looks them up once per inflated row.
     */
    private static class ViewHolder {
        TextView noticeTime;
        ImageView isRead;
        TextView noticeTitle;
    }

}
