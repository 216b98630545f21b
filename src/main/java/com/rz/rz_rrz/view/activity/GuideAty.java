/*
 * Shows a one-time guide: three inflated pages in a ViewPager with a row of dot indicators
 * underneath, and no title bar or swipe-back. initData builds the pages and one dot per page.
 * onPageSelected then lights the matching dot. On the last page it hides the dots and fades in a
 * button that moves on to FollowCircle.
 */
package com.rz.rz_rrz.view.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuideAty extends BaseActivity implements ViewPager.OnPageChangeListener{
    private ViewPager mViewPager;
    private LinearLayout mLayoutPoint;
    private List<View> mViewList;
    /**
     * Parallel to mViewList: the dot at index i stands for page i.
     */
    private ImageView[] mDotImg;
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_guide,null);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected boolean isTitleBarShow() {
        return false;
    }

    @Override
    protected boolean isSupportSwipeback() {
        return false;
    }

    @Override
    public void initView() {
        mViewPager=(ViewPager)findViewById(R.id.id_guide_viewp);
        mLayoutPoint =(LinearLayout)findViewById(R.id.id_guide_point);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "guide: 10"+new Date(System.currentTimeMillis()));
    }

    @Override
    public void initData() {
        LayoutInflater mInflater= LayoutInflater.from(aty);
        mViewList =new ArrayList<>();
        mViewList.clear();
        mViewList.add(mInflater.inflate(R.layout.guide_vp_one,null));
        mViewList.add(mInflater.inflate(R.layout.guide_vp_two,null));
        mViewList.add(mInflater.inflate(R.layout.guide_vp_six,null));
        // One dot per page, so three here.
        mDotImg=new ImageView[mViewList.size()];
        for(int i=0;i<mDotImg.length;i++){
            mDotImg[i]=new ImageView(this);
            // The first dot is lit directly, without waiting for a page-selected callback for page
            // 0.
            if(i==0){
                mDotImg[i].setBackgroundResource(R.drawable.dot_on);
            }else{
                mDotImg[i].setBackgroundResource(R.drawable.dot_off);
            }
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the gap between dots is 30 px whatever the screen
            // density.
            params.setMargins(15, 0, 15, 0);
            mDotImg[i].setLayoutParams(params);
            mLayoutPoint.addView(mDotImg[i]);
        }
        mViewPager.setAdapter(new ViewPagerAdapter());
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);
    }
    class ViewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mViewList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves serve as the keys, so identity comparison is enough.
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager)container).addView(mViewList.get(position));
            // The prebuilt view is both added and returned as the key that isViewFromObject
            // checks.
            return mViewList.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        // For page 1 of 3, dot 1 is switched on and dots 0 and 2 are switched off.
        for(int i=0;i<mViewList.size();i++){
            if(page==i){
                mDotImg[i].setBackgroundResource(R.drawable.dot_on);
            }else{
                mDotImg[i].setBackgroundResource(R.drawable.dot_off);
            }
        }
        //判断是否是最后一页 若是则显示按钮
        if(page==mViewList.size()-1){
            // Requires the last page's layout to contain id_guide_btn.
            final Button mWelBtn=(Button)mViewList.get(page).findViewById(R.id.id_guide_btn);
            mWelBtn.setVisibility(View.VISIBLE);
            mLayoutPoint.setVisibility(View.GONE);
            // A 5000 ms linear fade from transparent to opaque, restarted each time the last page
            // is selected again.
            Animation mGuide_Alpha=new AlphaAnimation(0f,1f);
            mGuide_Alpha.setDuration(5000);
            mGuide_Alpha.setInterpolator(new LinearInterpolator());
            mWelBtn.startAnimation(mGuide_Alpha);
            mWelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves on to FollowCircle through the base class's skipActivity.
                    skipActivity(aty,FollowCircle.class);
                }
            });
        }else{
            // Brings the dots back when moving away from the last page.
            mLayoutPoint.setVisibility(View.VISIBLE);
        }

    }
}
