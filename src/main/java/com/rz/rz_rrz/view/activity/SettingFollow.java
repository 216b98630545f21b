/*
 * Shows the circles passed in through the intent as a four-column grid and lets the user follow or
 * unfollow each one by tapping it. Followed circles are tracked as a set of appIds in followID.
 * The set is loaded from SpUtils under "FOLLOW"/"FOLLOW_ID" and written back after every tap. The
 * adapter shows a row as followed when its model's selection flag is set, and it sets that flag
 * whenever the row's appId is in followID. A tap reaches the listener from initData through the
 * adapter's own onClick. initView must run before initData, because initData uses the adapter that
 * initView creates. The activity posts the same MessageEvent when it pauses, finishes or handles
 * the back key.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.utils.MessageEvent;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.SpUtils;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SettingFollow extends BaseActivity {

    @BindView(R.id.follow_rcv)
    RecyclerView mFollowRcv;
    @BindView(R.id.title_content)
    FrameLayout mTitleContent;
    /**
     * The models also hold each circle's selection flag, so the follow state survives rebinding.
     * If the extra is missing this list is null, and the grid shows no rows.
     */
    List<CircleEntrModle> onLines;
    private PublishedAdapter mAdapter;
    /**
     * The appIds the user currently follows; null until something is loaded or the first tap
     * creates it.
     */
    HashSet<String> followID;

    @Override
    @Nullable
    public View loadView(LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root gets no layout params from a
        // container.
        return inflater.inflate(R.layout.setting_follow, null);
    }

    @Override
    public void initView() {
        // The cast is unchecked; a missing "follow_data" extra leaves onLines null.
        onLines = (List<CircleEntrModle>) getIntent().getSerializableExtra("follow_data");
        // A copy of the stored set (SharedPreferences must not see its own set edited). May be null
        // when nothing has been stored yet. The click handler creates the set lazily, and
        // onBindViewHolder skips the match while it is null.
        Set<String> saved = SpUtils.getSet(App.getContext(), "FOLLOW", "FOLLOW_ID");
        followID = saved == null ? null : new HashSet<>(saved);
        // Four cells per row, so for example 10 circles fill rows of 4, 4 and 2.
        mFollowRcv.setLayoutManager(new GridLayoutManager(App.getContext(), 4));
        mAdapter = new PublishedAdapter(App.getContext());
        mFollowRcv.setAdapter(mAdapter);
        setTitleText("设置关注");
    }

    @Override
    public void initData() {
        // mAdapter is created in initView, so calling this first would throw a
        // NullPointerException.
        mAdapter.setOnItemClickListener(new AllCirclesAty.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int pos, int status) {
                // pos is the position tag that onBindViewHolder put on the tapped row, so it
                // indexes onLines.
                CircleEntrModle circleEntrModle = onLines.get(pos);
                boolean seleced = circleEntrModle.isSeleced();
                // view is the row's root view, because the click listener is attached to the root,
                // so these lookups find the tapped row's children. They are updated here directly
                // rather than by rebinding the row.
                TextView follow_tv = (TextView) view.findViewById(R.id.follow_tv);
                TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
                ImageView circle_follow = (ImageView) view.findViewById(R.id.circle_follow);
                if (followID == null) {
                    followID = new HashSet<>();
                }
                if (seleced) {
                    circleEntrModle.setSeleced(false);
                    follow_tv.setVisibility(View.VISIBLE);
                    cancel_tv.setVisibility(View.GONE);
                    circle_follow.setVisibility(View.GONE);
                    // Removing an appId that is not in the set does nothing.
                    followID.remove(circleEntrModle.appId);

                } else {
                    circleEntrModle.setSeleced(true);
                    follow_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.VISIBLE);
                    circle_follow.setVisibility(View.VISIBLE);
                    // The set ignores duplicates, so following the same appId twice stores it
                    // once.
                    followID.add(circleEntrModle.appId);
                }
                // The whole set is saved after every tap, so the stored follow list stays in step
                // with the screen.
                SpUtils.put(SettingFollow.this, "FOLLOW", "FOLLOW_ID", followID);
            }
        });
    }

    /**
     * The fields are filled in onCreateViewHolder, not in the constructor.
     */
    private static class PublishedViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView civ_circleImg;
        ImageView circle_follow;
        TextView tv_circleName;
        TextView followTV, cancelTV;

        public PublishedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The adapter itself is the click listener of every row and forwards taps to the listener set
     * from initData.
     */
    class PublishedAdapter extends RecyclerView.Adapter<PublishedViewHolder> implements View.OnClickListener {
        private LayoutInflater mInflater;
        private AllCirclesAty.OnRecyclerViewItemClickListener mOnItemClickListener = null;


        public PublishedAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The tag is the Integer position from onBindViewHolder, unboxed here. This path
                // always passes 0 as the status.
                mOnItemClickListener.onItemClick(v, (int) v.getTag(), 0);
            }
        }

        public void setOnItemClickListener(AllCirclesAty.OnRecyclerViewItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public SettingFollow.PublishedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_setting_follow_circles_circle, parent, false);
            SettingFollow.PublishedViewHolder viewHolder = new SettingFollow.PublishedViewHolder(view);
            view.setOnClickListener(this);
            viewHolder.civ_circleImg = (SimpleDraweeView) view.findViewById(R.id.civ_circleimg);
            viewHolder.circle_follow = (ImageView) view.findViewById(R.id.circle_follow);
            viewHolder.tv_circleName = (TextView) view.findViewById(R.id.ctv_circlename);
            viewHolder.followTV = (TextView) view.findViewById(R.id.follow_tv);
            viewHolder.cancelTV = (TextView) view.findViewById(R.id.cancel_tv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SettingFollow.PublishedViewHolder holder, int position) {
            CircleEntrModle circleEntrModle = onLines.get(position);
            // Binding only ever sets the flag and never clears it. If followID holds {"a"}, the
            // row with appId "a" is marked as followed, and every other row keeps the flag its
            // model already has.
            if (followID != null) {
                for (String s : followID) {
                    if (circleEntrModle.appId.equals(s)) {
                        circleEntrModle.setSeleced(true);
                    }
                }
            }
            if (circleEntrModle.isSeleced()) {
                holder.circle_follow.setVisibility(View.VISIBLE);
                holder.cancelTV.setVisibility(View.VISIBLE);
                holder.followTV.setVisibility(View.GONE);
            } else {
                holder.followTV.setVisibility(View.VISIBLE);
                holder.cancelTV.setVisibility(View.GONE);
                holder.circle_follow.setVisibility(View.GONE);
            }


            // The icon is only loaded when Protect.checkLoadImageStatus allows it; otherwise this
            // bind sets no controller on the image view.
            if (Protect.checkLoadImageStatus(SettingFollow.this)) {
                DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(circleEntrModle.circleIcon))
                        .build();
                holder.civ_circleImg.setController(mDraweeController);
            }
            holder.tv_circleName.setText(circleEntrModle.circleName);
            // onClick reads this tag, so it must be refreshed on every bind as rows are reused for
            // other positions.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return onLines == null ? 0 : onLines.size();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // onPause, finish and onBackPressed all post the same event, so leaving the screen once
        // can deliver it several times.
        EventBus.getDefault().post(new MessageEvent("更新首页"));
    }

    @Override
    public void finish() {
        super.finish();
        postEvent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postEvent();
    }

    public void postEvent(){
        EventBus.getDefault().post(new MessageEvent("更新首页"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mFollowRcv and mTitleContent through SettingFollow$$ViewBinder.
        ButterKnife.bind(this);
    }
}
