/*
 * Lists image folders, one row per ImageFloder, for a folder-picker popup. Each row shows the
 * folder's first picture, loaded through the shared ImageLoader, plus the folder name and its
 * picture count followed by the zhang_num string. A check mark appears on the selected folder. Row
 * views are found once per inflation and kept in a ViewHolder tag.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.ImageFloder;
import com.rz.rz_rrz.view.ImageLoader;

import java.util.List;

public class AdpPicDirPopup extends BaseAdapter<ImageFloder> {

    public AdpPicDirPopup(Context context, List<ImageFloder> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up only when a row is inflated; recycled rows take them from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflate(R.layout.adp_pic_dic, null);
            holder.mImgHead = (ImageView) convertView.findViewById(R.id.id_dir_img);
            holder.mTxtPicName = (TextView) convertView.findViewById(R.id.id_dir_name);
            holder.mTxtPicNum = (TextView) convertView.findViewById(R.id.id_dir_count);
            holder.mImgChoose = (ImageView) convertView.findViewById(R.id.id_choose_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageFloder mImageFloder = getItem(position);

        // A null item leaves the row's views as they were.
        if (mImageFloder != null) {

            // Loads the first picture path into the head image asynchronously through the
            // ImageLoader instance built with 3 and Type.LIFO.
            ImageLoader.getInstance(3, ImageLoader.Type.LIFO)
                    .loadImage(mImageFloder.getmFirstPicPath(), holder.mImgHead);

            holder.mTxtPicName.setText(mImageFloder.getmPicName());
            // The count is concatenated with the resource string, so a count of 12 shows "12"
            // followed by the zhang_num text.
            holder.mTxtPicNum.setText(mImageFloder.getmPicCount() + "" + context.getString(R.string.zhang_num));

            // The check mark shows only when the folder's stored selection index equals this row's
            // position; for example, mPicSelect 2 marks only the row at position 2.
            if (mImageFloder.getmPicSelect() == position) {
                holder.mImgChoose.setVisibility(View.VISIBLE);
            } else {
                holder.mImgChoose.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView mImgHead, mImgChoose;
        private TextView mTxtPicName, mTxtPicNum;
    }
}
