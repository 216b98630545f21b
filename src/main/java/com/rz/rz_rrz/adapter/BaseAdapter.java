package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters over a List<T>: holds the context and the list, answers count,
 * item and id from it, and lets the list be replaced, cleared or extended (each of which refreshes
 * the list view). Subclasses write getView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    private List<T> list;

    public BaseAdapter() {
        this(null, null);
    }

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty one, so count and the mutators never meet null. A given
        // list is kept, not copied, so the caller's own changes show after notifyDataSetChanged.
        this.list = list != null ? list : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow items when the list changes.
        return position;
    }

    /** The list the adapter shows (the same object, not a copy). */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void clear() {
        // This clears the list object itself, which is also the caller's list. A fixed-size or
        // unmodifiable list throws here and in addAll.
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Inflates a row layout with the adapter's context; root only lends its LayoutParams (a list adds the row itself). */
    protected View inflate(int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }
}
