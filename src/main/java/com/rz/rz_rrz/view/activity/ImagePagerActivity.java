/*
 * Pages full screen through a list of images. Before calling startImagePagerActivity, the caller
 * sets the static imageSize and isLocation; the list and start position travel as extras. initView
 * reads them back, with a missing list becoming empty, then sets ImageAdapter, jumps to the start
 * page and keeps the "n/total" label in step with page changes. Each page is a FrameLayout with an
 * ImageView sized to imageSize while Glide loads; the request listener widens it to fill the page
 * once the drawable is ready. The statics are read each time a page is built, so they hold for the
 * whole time the pager is open.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of images (URLs, or local paths when isLocation is set), opened
 * at the tapped position; a tap on an image closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Size of the tapped thumbnail, set by the caller before starting; each image is shown at
     * this size until its full picture has loaded.
     */
    public static ImageSize imageSize;
    /**
     * True when the list holds local file paths rather than URLs.
     */
    public static boolean isLocation;

    private static final String KEY_URLS = "key_urls";
    private static final String KEY_POSITION = "key_position";

    private List<String> mUrls;
    private TextView mTxtIndex;

    public static void startImagePagerActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because the intent extra takes that type, so
        // callers may pass any List.
        intent.putStringArrayListExtra(KEY_URLS, new ArrayList<>(urls));
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_image_pager, null);
    }

    @Override
    public boolean isTitleBarShow() {
        return false;
    }

    @Override
    public void initView() {
        // The extra is missing when the screen is started without startImagePagerActivity; an
        // empty list then gives zero pages.
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        mTxtIndex = (TextView) findViewById(R.id.id_image_pager_index);
        ViewPager pager = (ViewPager) findViewById(R.id.id_image_pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Without the extra the pager opens on the first page.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        pager.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    public void initData() {
    }

    private void showIndex(int position) {
        // The label is 1-based: position 2 of five images reads "3/5".
        mTxtIndex.setText((position + 1) + "/" + mUrls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is its FrameLayout itself, so identity
            // is the test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Only a positive width and height are used; a null or zero size makes the image fill
            // the page from the start.
            if (imageSize != null && imageSize.getWidth() > 0 && imageSize.getHeight() > 0) {
                image.setLayoutParams(new FrameLayout.LayoutParams(imageSize.getWidth(), imageSize.getHeight(), Gravity.CENTER));
            } else {
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            page.addView(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String url = mUrls.get(position);
            // Both callbacks return false, so Glide still puts the loaded image or the error
            // drawable into the view itself.
            RequestListener<Object, GlideDrawable> fill = new RequestListener<Object, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Once the full picture is ready, the view leaves the thumbnail size and fills
                    // the page; on error it keeps its first size.
                    image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return false;
                }
            };
            // isLocation decides whether each entry is loaded as a local File or as a URL string.
            if (isLocation) {
                Glide.with(ImagePagerActivity.this).load(new File(url)).listener(fill).error(R.drawable.ic_load_fail).into(image);
            } else {
                Glide.with(ImagePagerActivity.this).load(url).listener(fill).error(R.drawable.ic_load_fail).into(image);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page removed is the FrameLayout that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
