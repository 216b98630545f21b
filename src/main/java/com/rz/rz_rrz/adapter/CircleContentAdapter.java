/*
 * Fills the shared content block of a circle-content row, one section per field of CircleDynamic:
 * each section is hidden when its field is empty and shown otherwise, and visibility is set in
 * both branches so the result depends only on the current item. Pictures go through Glide only
 * when Protect.checkLoadImageStatus returns true. The title and description pass through
 * highlight, which returns the plain string or a SpannableString with coloured key matches.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

/**
 * Base of the circle-content lists (circle square, transfers, collections, search results). Each
 * row layout includes layout_circle_content; bindCircleContent fills it from the item: thumbnail,
 * title and description, one picture or up to three, and the video preview. Subclasses bind the
 * rest of their row in convert.
 */
public abstract class CircleContentAdapter extends CommonAdapter<CircleDynamic> {

    /**
     * The wildcard lets a subclass pass a list of any CircleDynamic subtype; the generic cast is
     * erased at run time, so the same list object is handed to CommonAdapter.
     */
    @SuppressWarnings("unchecked")
    public CircleContentAdapter(Context context, List<? extends CircleDynamic> datas, int itemLayoutId) {
        super(context, (List<CircleDynamic>) datas, itemLayoutId);
    }

    /**
     * A null key makes highlight return the title and description unchanged.
     */
    public void bindCircleContent(ViewHolder helper, CircleDynamic item) {
        bindCircleContent(helper, item, null);
    }

    /**
     * Fills the content block of the row; every occurrence of a non-empty key in the title and the
     * description is drawn in the main colour (search results).
     */
    public void bindCircleContent(ViewHolder helper, CircleDynamic item, String key) {
        ImageView thumbnail = helper.getView(R.id.iv_thumbnail);
        TextView title = helper.getView(R.id.tv_title);
        TextView des = helper.getView(R.id.tv_des);
        View imageLayout = helper.getView(R.id.layout_image);
        ImageView oneImg = helper.getView(R.id.iv_circle_1img);
        View threeImgs = helper.getView(R.id.ll_circle_3imgs);
        ImageView[] imgs = {helper.<ImageView>getView(R.id.iv_circle_img01),
                helper.<ImageView>getView(R.id.iv_circle_img02),
                helper.<ImageView>getView(R.id.iv_circle_img03)};
        View videoLayout = helper.getView(R.id.rl_circle_video_content);
        ImageView videoPreview = helper.getView(R.id.iv_video_preview);
        // Read once per bind. When false, the image views are still shown or hidden, but no Glide
        // request is made, so each keeps the drawable it already holds.
        boolean loadImages = Protect.checkLoadImageStatus(mContext);

        if (TextUtils.isEmpty(item.infoThumbnail)) {
            thumbnail.setVisibility(View.GONE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            if (loadImages) {
                Glide.with(mContext).load(item.infoThumbnail).placeholder(R.drawable.ic_default_thumbnail)
                        .centerCrop().error(R.drawable.ic_default_thumbnail).into(thumbnail);
            }
        }
        if (TextUtils.isEmpty(item.infoTitle)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(highlight(item.infoTitle, key));
        }
        if (TextUtils.isEmpty(item.infoDesc)) {
            des.setVisibility(View.GONE);
        } else {
            des.setVisibility(View.VISIBLE);
            // Without a title the description reads as the main text, in the darker colour.
            des.setTextColor(mContext.getResources().getColor(TextUtils.isEmpty(item.infoTitle) ? R.color.color_333333 : R.color.color_747474));
            des.setText(highlight(item.infoDesc, key));
        }

        if (TextUtils.isEmpty(item.infoPic)) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            // Comma-separated URLs; String.split drops trailing empty strings, so "a.jpg," gives
            // one element and takes the single-picture branch.
            String[] pics = item.infoPic.split(",");
            // Exactly one URL uses the large single image; two or more use the three-cell row.
            if (pics.length == 1) {
                oneImg.setVisibility(View.VISIBLE);
                threeImgs.setVisibility(View.GONE);
                if (loadImages) {
                    Glide.with(mContext).load(pics[0]).placeholder(R.drawable.ic_circle_img1)
                            .centerCrop().error(R.drawable.ic_circle_img1).into(oneImg);
                }
            } else {
                oneImg.setVisibility(View.GONE);
                threeImgs.setVisibility(View.VISIBLE);
                // Unused cells stay INVISIBLE so two pictures keep the three-column spacing.
                for (int i = 0; i < imgs.length; i++) {
                    // Only the first three URLs are shown; for example, five URLs fill the three
                    // cells and the last two are ignored.
                    if (i < pics.length) {
                        imgs[i].setVisibility(View.VISIBLE);
                        if (loadImages) {
                            Glide.with(mContext).load(pics[i]).placeholder(R.drawable.ic_circle_img3)
                                    .centerCrop().error(R.drawable.ic_circle_img3).into(imgs[i]);
                        }
                    } else {
                        imgs[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // Only the preview picture is loaded here; a black placeholder stands in until it arrives
        // or when it fails.
        if (TextUtils.isEmpty(item.infoVideoPic)) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            if (loadImages) {
                Glide.with(mContext).load(item.infoVideoPic).placeholder(R.color.black)
                        .centerCrop().error(R.color.black).into(videoPreview);
            }
        }
    }

    /**
     * Returns the String itself when the key is empty or absent, so callers get a styled text only
     * when there is something to colour.
     */
    private CharSequence highlight(String text, String key) {
        if (TextUtils.isEmpty(key) || !text.contains(key)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int color = mContext.getResources().getColor(R.color.color_main);
        // The next search starts at the end of the previous match, so matches never overlap. For
        // example, text "aaaa" with key "aa" colours 0–2 and 2–4. Each match gets a new span
        // object because setting one span object again on the same text only moves it.
        for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
