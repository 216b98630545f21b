/*
 * Adapter for the picture grid shown when publishing. Each chosen picture gets a delete button,
 * and one trailing "add picture" cell appears while fewer than nine are chosen. setList copies the
 * incoming list and appends that placeholder. getView shows the placeholder's bitmap or loads the
 * picture file with Glide. Delete taps go to the OnItemDelete listener with the item and its
 * position.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.PictureModel;
import com.rz.rz_rrz.utils.ImageUtils;
import com.rz.rz_rrz.utils.Protect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PublishedAdp extends BaseAdapter<PictureModel> {

    private PictureModel mPicture;
    private OnItemDelete lisenter;


    public void setmPicture(PictureModel mPicture) {
        this.mPicture = mPicture;
    }

    public PublishedAdp(Context context, List<PictureModel> list) {
        super(context, list);
    }


    /**
     * A null or empty list gives one cell, the placeholder. Eight pictures give nine cells, and
     * nine or more get no placeholder. The caller's list is copied, so appending the placeholder
     * leaves it unchanged.
     */
    @Override
    public void setList(List<PictureModel> list) {
        ArrayList<PictureModel> temp = null;
        if (list != null && list.size() > 0) {
            temp = new ArrayList<>(list);
        } else {
            temp = new ArrayList<>();
        }
        // 不足9张时在末尾追加"添加图片"项
        if (temp != null && temp.size() < 9) {
            temp.add(addEmptyPicModel());
        }
        super.setList(temp);
    }
    /**
     * The placeholder is marked by flag 1 and carries the add-button drawable as a bitmap; getView
     * tells it apart by that flag.
     */
    private PictureModel addEmptyPicModel() {
        PictureModel mAddPicture = new PictureModel();
        mAddPicture.setmBitmap(ImageUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.r_add_sel)));
        mAddPicture.setFlag(1);
        return mAddPicture;
    }

    public interface OnItemDelete {
        void deletePic(PictureModel model,int position);
    }

    public void setOnItemDetele(OnItemDelete lisenter) {
        this.lisenter = lisenter;
    }

    public class ViewHolder {
        private ImageView imageView;
        private ImageView delPic;

    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflate(R.layout.adp_publish, null);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.id_adp_publish_img);
            viewHolder.delPic = (ImageView) view.findViewById(R.id.id_del_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final PictureModel model = getItem(position);
        // The placeholder hides the delete button. Real pictures set it VISIBLE, which also resets
        // a recycled row.
        if(model.getFlag()==1){
            viewHolder.imageView.setImageBitmap(model.getmBitmap());
            viewHolder.delPic.setVisibility(View.GONE);
        } else {
            viewHolder.delPic.setVisibility(View.VISIBLE);
            // Pictures load from their local path at 80 by 80 with no disk cache, and only when
            // Protect.checkLoadImageStatus allows it.
            if(Protect.checkLoadImageStatus(context)) {
                Glide.with(context).load(new File(model.getmPicPath())).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(80, 80).fitCenter().placeholder(R.drawable.ic_default_pic)
                        .error(R.drawable.ic_default_pic).into(viewHolder.imageView);
            }
        }

        // The listener is replaced on every bind, so a recycled row reports its current item and
        // position.
        viewHolder.delPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null){
                    lisenter.deletePic(model,position);
                }

            }
        });

        return view;
    }

    /**
     * Decodes the file at the given path into a Bitmap; a missing file prints the stack trace and
     * returns null.
     */
    public Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
