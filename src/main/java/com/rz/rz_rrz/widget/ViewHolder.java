package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;

/**
 * Row holder of CommonAdapter: inflates the row layout once, caches its views by id and fills
 * texts and images (through Glide) by view id.
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private int mPosition;
    private final View mConvertView;

    /**
     * Like list of the row, for rows that show one (FavortListView).
     */
    public FavortListAdapter favortListAdapter;

    /**
     * Private: holders are only made through get.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row view back to its holder, so get can find it when the view is
        // recycled.
        mConvertView.setTag(this);
        // A new like adapter is made only when a row is inflated; a recycled row keeps the one it
        // already has.
        favortListAdapter = new FavortListAdapter(context);
    }

    /**
     * Returns the holder kept on convertView, or a new one with a freshly inflated row.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must be a row made by this class. layoutId is not checked, so a recycled row
        // keeps the layout it was inflated with.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The same holder now serves another row, so its position is updated.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int viewId) {
        // Views are cached by id. An id that is not found is searched again on every call, since a
        // stored null reads as not cached.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type the caller expects must match the view, or a ClassCastException
        // is thrown at the call site.
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return getViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getViewById(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url, int placeholderRes) {
        ImageView view = getViewById(viewId);
        // The placeholder is also shown when loading fails.
        Glide.with(mConvertView.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
        return this;
    }

    /**
     * Loads the image cut to a circle.
     */
    public ViewHolder setClrcleImageByUrl(int viewId, String url, int placeholderRes, Context context) {
        ImageView view = getViewById(viewId);
        Glide.with(context).load(url).transform(new GlideCircleImage(context))
                .placeholder(placeholderRes).error(placeholderRes).into(view);
        return this;
    }

    /**
     * Loads the image with rounded corners.
     */
    public ViewHolder setRoundImageByUrl(int viewId, String url, int placeholderRes, Context context) {
        ImageView view = getViewById(viewId);
        Glide.with(context).load(url).transform(new GlideRoundImage(context))
                .placeholder(placeholderRes).error(placeholderRes).into(view);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
