package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rz.rz_rrz.widget.callback.IShowListOperateListener;

import java.util.List;

/**
 * List adapter over a list of items and one row layout: each row is inflated once, kept in a
 * ViewHolder, and filled by convert(helper, item).
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    /**
     * Checked state by position, for single-choice grids; see setCheckAtPosFalse.
     */
    protected SparseBooleanArray checkMap = new SparseBooleanArray();

    /**
     * Handles like, comment and delete actions from the rows of the show list; may be null.
     */
    protected IShowListOperateListener mShowListOperateListener;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        // convert runs for reused rows too, so it must set every view it uses.
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> mDatas) {
        // Only swaps the list; call notifyDataSetChanged to redraw.
        this.mDatas = mDatas;
    }

    /**
     * Unchecks every position, sets pos to checked and redraws the rows.
     */
    public void setCheckAtPosFalse(int pos, boolean checked) {
        // Clearing first leaves at most one checked position; checked false leaves none.
        checkMap.clear();
        checkMap.put(pos, checked);
        notifyDataSetChanged();
    }

    public void setOnIShowListOperateListener(IShowListOperateListener mShowListOperateListener) {
        this.mShowListOperateListener = mShowListOperateListener;
    }
}
