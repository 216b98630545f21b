/*
 * Builds its children only once a width is known: setList stores the URLs and lays them out at
 * once if a width has been measured, otherwise the first onMeasure with a positive width does it.
 * initView clears the children and adds either one square picture or horizontal rows of three
 * equal square cells separated by a fixed gap. Each cell loads its URL with Glide at the cell size
 * and, on tap, passes its view and position to the listener.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows the pictures of a post from their URLs: one picture alone at 2/3 of the width (the full
 * width outside a list), several in rows of three square cells. A tap on a picture reports it.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int COLUMNS = 3;

    private List<String> mImagesList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read only inside initView, so it must be set before setList or the first measure to take
     * effect.
     */
    private boolean mIsList = true;
    /**
     * Content width, captured at the first positive measure and never updated afterwards; 0 means
     * not measured yet, so later width changes do not resize the cells.
     */
    private int mMaxWidth;
    /**
     * 4dp in pixels, used both between cells in a row and between rows.
     */
    private final int mGap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> lists) {
        this.mImagesList = lists;
        if (mMaxWidth > 0) {
            initView();
        }
    }

    /**
     * false when shown on its own (detail screen): a single picture then takes the full width.
     */
    public void setIsList(boolean isList) {
        this.mIsList = isList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first positive width is taken; a list set before this point is laid out here.
        if (mMaxWidth == 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                mMaxWidth = width;
                if (mImagesList != null && !mImagesList.isEmpty()) {
                    initView();
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        removeAllViews();
        if (mImagesList == null || mImagesList.isEmpty()) {
            return;
        }
        if (mImagesList.size() == 1) {
            // With a width of 900: 600 inside a list, 900 when shown alone.
            int size = mIsList ? mMaxWidth * 2 / 3 : mMaxWidth;
            addView(createImageView(0, size), new LayoutParams(size, size));
            return;
        }
        // Width 900 and gap 12 give (900 - 24) / 3 = 292; integer division may leave a few pixels
        // unused at the right.
        int cell = (mMaxWidth - mGap * (COLUMNS - 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < mImagesList.size(); i++) {
            // Every third picture starts a new row; i = 0 always creates one, so row is set before
            // use.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowLp.topMargin = mGap;
                }
                addView(row, rowLp);
            }
            LayoutParams lp = new LayoutParams(cell, cell);
            // Left margin only between cells, never before the first cell of a row.
            if (i % COLUMNS > 0) {
                lp.leftMargin = mGap;
            }
            row.addView(createImageView(i, cell), lp);
        }
    }

    private ImageView createImageView(final int position, int size) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Loads at the cell size so the decoded bitmap matches the cell; position is captured per
        // cell for the click.
        Glide.with(getContext()).load(mImagesList.get(position)).override(size, size).centerCrop().into(imageView);
        return imageView;
    }
}
