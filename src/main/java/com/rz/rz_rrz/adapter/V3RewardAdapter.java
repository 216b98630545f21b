/*
 * Shows each rewarding user as a round avatar: convert skips null items, and processRewardItem
 * loads getCustImg() into id_comm_img_view through setClrcleImageByUrl, with ic_default_head
 * passed as the default image.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.V3RewardModel;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

/**
 * 打赏用户适配器
 */
public class V3RewardAdapter extends CommonAdapter<V3RewardModel> {

    public V3RewardAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, V3RewardModel item) {
        if (item != null) {
            processRewardItem(helper, item);
        }
    }

    private void processRewardItem(ViewHolder helper, V3RewardModel item) {
        helper.setClrcleImageByUrl(R.id.id_comm_img_view, item.getCustImg(), R.drawable.ic_default_head, mContext);
    }
}
