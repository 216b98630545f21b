package com.rz.rz_rrz.view.circle_favorite;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.RateModel;
import com.rz.rz_rrz.widget.FavortListView;

import java.util.List;

/**
 * Adapter of a FavortListView: writes the names of the users who liked a post into it, comma
 * separated and coloured, the note name before the nickname.
 */
public class FavortListAdapter {

    private final Context mContext;
    private List<RateModel> mDatas;
    private FavortListView mListView;

    public FavortListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the list; call notifyDataSetChanged to show it.
     */
    public void setDatas(List<RateModel> datas) {
        this.mDatas = datas;
    }

    /**
     * Called by FavortListView.setAdapter; the view shows this adapter's data from then on.
     */
    public void bindListView(FavortListView listView) {
        this.mListView = listView;
        // Draws at once, so data set before binding is shown.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // No text is built until a FavortListView has bound itself.
        if (mListView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mDatas != null) {
            int color = ContextCompat.getColor(mContext, R.color.color_main);
            for (int i = 0; i < mDatas.size(); i++) {
                RateModel item = mDatas.get(i);
                // A null or empty note name falls back to the nickname. If both are missing the
                // entry is empty but keeps its separator: [A, missing] gives "A, ".
                String name = TextUtils.isEmpty(item.nameNotes) ? item.custNname : item.nameNotes;
                if (name == null) {
                    name = "";
                }
                if (i > 0) {
                    builder.append(", ");
                }
                int start = builder.length();
                builder.append(name);
                // Only the name is coloured; the ", " between names keeps the view's own colour.
                builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mListView.setText(builder);
    }
}
