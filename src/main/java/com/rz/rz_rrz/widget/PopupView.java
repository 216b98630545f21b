/*
 * Each showAtLocPop call builds a fresh vertical list of white rows on a light grey background,
 * one per item plus a cancel row set apart by a gap. It shows the list in a focusable, full-width
 * PopupWindow at the bottom of the anchor's window. The window is kept in a field so row clicks
 * can dismiss it, and item clicks then call the listener with the position and text. Colours are
 * read when the sheet is built, and the listener when a row is tapped.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Choice sheet shown at the bottom of the window: one row per item and a "取消" row. A tap on an
 * item closes the sheet and reports its position and text.
 */
public class PopupView {

    public interface OnItemPopupClick {
        void OnItemClick(int position, String text);
    }

    private final Context mContext;
    private final String mTag;
    private OnItemPopupClick mOnItemPopupClick;
    /**
     * Read while building the sheet, so set it before showAtLocPop; Color.parseColor throws
     * IllegalArgumentException on a malformed entry.
     */
    private String[] mItemColors;
    /**
     * Replaced on every show; row clicks dismiss whichever window is held at tap time.
     */
    private PopupWindow mPopupWindow;

    public PopupView(Context context) {
        this(context, null);
    }

    /**
     * @param tag set as the tag of the sheet's view, to tell several sheets apart
     */
    public PopupView(Context context, String tag) {
        this.mContext = context;
        this.mTag = tag;
    }

    public void setOnItemPopupClick(OnItemPopupClick onItemPopupClick) {
        this.mOnItemPopupClick = onItemPopupClick;
    }

    /**
     * Text colours of the items by position, as "#rrggbb"; items past the end stay dark grey.
     */
    public void setItemColor(String[] itemColors) {
        this.mItemColors = itemColors;
    }

    public void showAtLocPop(View anchor, final String[] items) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // 48dp in pixels, used as each row's fixed height and minimum height.
        int rowHeight = (int) (48 * density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#f2f2f2"));
        content.setTag(mTag);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView row = row(items[i], rowHeight);
            if (mItemColors != null && i < mItemColors.length) {
                row.setTextColor(Color.parseColor(mItemColors[i]));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the listener runs.
                    mPopupWindow.dismiss();
                    if (mOnItemPopupClick != null) {
                        // Text comes from the items array captured for this sheet, at the row's
                        // own position.
                        mOnItemPopupClick.OnItemClick(position, items[position]);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            // One pixel of the grey background shows below each row as a divider line.
            lp.bottomMargin = 1;
            content.addView(row, lp);
        }
        TextView cancel = row("取消", rowHeight);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        // A 6dp band of the grey background separates cancel from the items.
        lp.topMargin = (int) (6 * density);
        content.addView(cancel, lp);

        // Focusable so the sheet takes key input; the transparent background together with
        // outside-touchable lets a tap outside close it.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // Bottom gravity with zero offsets; the anchor only identifies which window to show in.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private TextView row(String text, int height) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setMinHeight(height);
        return row;
    }
}
