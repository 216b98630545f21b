/*
 * Supplies one full-size ImageView page per banner to a ViewPager, working from its own copy of
 * the list passed in. Each page starts with a local background drawable. Glide then replaces it
 * with the banner picture, animated for ".gif" paths and disk-cached for others, but only when
 * Protect.checkLoadImageStatus allows it. When the picture path is empty, Glide loads the local
 * resource id instead. Tapping a page logs an analytics "banner" event and, for http URLs, opens a
 * full-screen page (mediaType 0) or a titled H5 page (mediaType 1).
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.BannerModel;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerPagerAdapter extends PagerAdapter {
    private final Random random = new Random();
    /**
     * Holds copied references, so adding to or removing from the caller's list later does not
     * change the page count.
     */
    private List<BannerModel> mBanners = new ArrayList<>();
    private Context mContext;
    public BannerPagerAdapter(List<BannerModel> banners, Context context) {
        mContext = context;
        // On a null or empty list mContext is still set, but mBanners stays empty and getCount
        // returns 0, so the pager shows no pages.
        if (banners == null || banners.isEmpty()) { return ;}

        mBanners.clear();
        mBanners.addAll(banners);
    }

    @Override
    public int getCount() {
        return mBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ImageView itself, because instantiateItem returns the same view it
        // added to the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Removes the ImageView that instantiateItem returned for this page; it is not kept, and a
        // new one is built when the page comes back.
        view.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        return getView(view, position);
    }

    /**
     * Builds the page for position pos, adds it to the container and returns it so it also serves
     * as the page key.
     */
    private ImageView getView(ViewGroup view, int pos) {
        final BannerModel banner = mBanners.get(pos);
        ImageView iv = new ImageView(view.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The background drawable shows until Glide delivers an image, and it stays when the load
        // is skipped.
        iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_width_bg));
        // Both -1 values are MATCH_PARENT, so the image fills the page in both directions.
        view.addView(iv, -1, -1);
        String picPath = banner.getPic();
        if (!TextUtils.isEmpty(picPath)) {
            // The ".gif" suffix test is case-sensitive; for example "a.GIF" takes the static-image
            // branch.
            if(picPath.endsWith(".gif")){
                if(Protect.checkLoadImageStatus(mContext)) {
                    Glide.with(mContext).load(picPath).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.banner_bg).error(R.drawable.banner_bg).into(iv);
                }

            }else{
                if(Protect.checkLoadImageStatus(mContext)) {
                    // Static pictures skip Glide's memory cache but are kept in the disk cache.
                    Glide.with(mContext).load(picPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.banner_bg).error(R.drawable.banner_bg).into(iv);
                }
            }

        } else if (banner.localResId != 0) {
            // A local resource is loaded as a GIF without the Protect check that remote paths go
            // through.
            Glide.with(mContext).load(banner.localResId).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.banner_bg).error(R.drawable.banner_bg).into(iv);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged on every tap, before the URL is checked.
                MobclickAgent.onEvent(mContext, "banner");
                String url = banner.getUrl();
                if(!StringUtils.isEmpty(url) && url.contains("http")) {
                    if (banner.mediaType == 0) {
                        Intent intent = new Intent(mContext, FullScreenAty.class);
                        intent.putExtra("path", url);
                        intent.putExtra("key_boolean", false);
                        mContext.startActivity(intent);
                    }else if(banner.mediaType == 1){
                        // Uses the tapped view's context, which must be an Activity for the cast
                        // to succeed; a mediaType other than 0 or 1 opens nothing.
                        CommH5WithTitleAty.startCommonH5FromBanner((Activity) view.getContext(),banner.getUrl());
                    }
                }
            }
        });
        return iv;
    }


}
