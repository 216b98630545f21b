/*
 * Lists the channels of one type as single-choice rows and hands the chosen index and name back to
 * the caller when the screen closes. initPresenter reads the type and any preselected index from
 * the intent and tries the local cache. initView builds rows from cached data or asks the
 * presenter to load, and updateView feeds loaded data back into initView. Each row's checkbox sits
 * in lists at the same index as its channel, and onCheckedChanged, onClick and finish all rely on
 * that.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.EntityCache;
import com.rz.rz_rrz.model.ChannelMode;
import com.rz.rz_rrz.presenter.impl.OpusChannelPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class OpusCategoryAty extends BaseActivity implements SmoothCheckBox.OnCheckedChangeListener,View.OnClickListener {
    @BindView(R.id.id_layout_container)
    LinearLayout mLayoutContainer;
    Dialog dialog;
    private OpusChannelPresenter mOpusChannelPresenter;
    private int type;
    private EntityCache<ChannelMode> entityCache;
    private List<ChannelMode> channelModes;
    private List<SmoothCheckBox> lists=new ArrayList<>();
    /**
     * Index of the checked channel, or -1 when none is checked; starts from the intent's "pos"
     * extra.
     */
    private int selectedPos=-1;
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_video_category,null,false);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        type=getIntent().getIntExtra("type",2);
        mOpusChannelPresenter=new OpusChannelPresenter(type);
         presenter=mOpusChannelPresenter;
        selectedPos=getIntent().getIntExtra("pos",-1);
        entityCache=new EntityCache<>(this,ChannelMode.class);
        // Cache entries are tagged by the type as text, so type 2 reads the list stored under "2".
        channelModes=entityCache.getListEntityAddTag(ChannelMode.class,type+"");
    }

    @Override
    public void initView() {
        // Needs channelModes and mOpusChannelPresenter from initPresenter; with no cached channels
        // the rows are built later through updateView.
        if(channelModes!=null&&channelModes.size()>0){
            for (int i=0;i<channelModes.size();i++){
                initItem(channelModes.get(i),i);
            }
        }else {
            mOpusChannelPresenter.loadData();
        }

    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {

    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        List<ChannelMode> channelModes= (List<ChannelMode>) t;
        // A null or empty result leaves the screen as it is; a non-empty one replaces the list and
        // builds its rows.
        if(channelModes!=null&&channelModes.size()>0){
            this.channelModes=channelModes;
            initView();
        }
    }




    private void initItem(ChannelMode channelMode,int pos) {

            View view=getLayoutInflater().inflate(R.layout.layout_item_category,mLayoutContainer,false);
            mLayoutContainer.addView(view);
            SmoothCheckBox smoothCheckBox= (SmoothCheckBox) view.findViewById(R.id.id_checkbox);
            lists.add(smoothCheckBox);
            smoothCheckBox.setOnCheckedChangeListener(this);
            TextView tv= (TextView) view.findViewById(R.id.id_tv);
            tv.setText(channelMode.channelName);
        view.setOnClickListener(this);
        // The tag holds the channel index so onClick can find the matching checkbox.
        view.setTag(pos);
            getLayoutInflater().inflate(R.layout.default_line,mLayoutContainer,true);


    }

    @Override
    public void initData() {
            if(selectedPos!=-1){
                lists.get(selectedPos).setChecked(true,true,false);
            }


    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Checking one box unchecks every other checked box and records the checked box's index,
        // so only one selection stands at a time.
        if(isChecked){
            for (int i=0;i<lists.size();i++){
                SmoothCheckBox temp=lists.get(i);
                if(checkBox!=temp){

                    if (temp.isChecked()){
                        temp.setChecked(false,true,false);
                    }
                }else {
                    selectedPos=i;
                }
            }
        }else {
            selectedPos=-1;
        }
    }
    @Override
    public void finish() {
        Intent intent=new Intent();
        intent.putExtra("pos",selectedPos);
        // Only a real selection adds a title; for example pos 2 sends
        // channelModes.get(2).channelName, while -1 sends the pos alone, still with RESULT_OK.
        if(selectedPos>=0){
            intent.putExtra("title",channelModes.get(selectedPos).channelName);
        }
        setResult(RESULT_OK,intent);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // Tapping anywhere on a row acts as a click on that row's checkbox.
        int pos= (int) v.getTag();
        SmoothCheckBox temp=lists.get(pos);
        temp.performClick();
    }



}
