/*
 * Each grid cell shows one liker's head picture, loaded through ViewHolder.setClrcleImageByUrl
 * with the default head drawable as the fallback.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.V3ZanModel;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

/**
 * 点赞用户适配器: the avatars of the users who liked a content, shown in a grid.
 */
public class V3ZanAdapter extends CommonAdapter<V3ZanModel> {

    public V3ZanAdapter(Context context, List<V3ZanModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, V3ZanModel item) {
        // For a null item or one with no goodUser nothing is set, so the cell keeps whatever image
        // it showed before.
        if (item != null && item.getGoodUser() != null) {
            helper.setClrcleImageByUrl(R.id.id_comm_img_view, item.getGoodUser().getCustImg(), R.drawable.ic_default_head, mContext);
        }
    }
}
