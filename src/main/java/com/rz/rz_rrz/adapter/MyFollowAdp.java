/*
 * Shows BaseInfo contacts as an alphabetical list with a letter header on the first row of each
 * initial. getView binds the avatar, name, signature and relation state through a reused
 * ViewHolder. It then checks the row against getPositionForSection to decide whether the letter
 * header shows. The holder keeps the state view's initial look from the layout, so a row with any
 * other relation can restore it after showing a pending or friend label.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;

import java.util.List;

public class MyFollowAdp extends BaseAdapter<BaseInfo>{

    private FriendPresenter mPresenter;

    public MyFollowAdp(Context context, List<BaseInfo> data, FriendPresenter mPresenter) {
        super(context, data);
        this.mPresenter = mPresenter;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if(view == null) {
            view = inflate(R.layout.adp_my_follow, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        }else {
            mHolder = (ViewHolder) view.getTag();
        }
        final BaseInfo model = getItem(position);
        if(model != null){
            //设置头像
            if(Protect.checkLoadImageStatus(context)) {
                // The avatar is loaded only when Protect.checkLoadImageStatus allows it, with the
                // default head shown until the image arrives.
                Glide.with(context).load(model.getCustImg()).placeholder(R.drawable.ic_default_head).into(mHolder.mImgHead);
            }
            //设置用户名
            if(!StringUtils.isEmpty(model.getCustNname())){
                mHolder.mTxtName.setText(model.getCustNname());
            }
            // A non-empty note name wins over the nick name, because it is set after it.
            if(!StringUtils.isEmpty(model.getNameNotes())) {
                mHolder.mTxtName.setText(model.getNameNotes());
            }
            //设置简介
            if(!StringUtils.isEmpty(model.getCustSignature())){
                mHolder.mTxtBrief.setText(model.getCustSignature());
            }else {
                // The signature is cleared when empty, so a reused row does not keep another
                // contact's text.
                mHolder.mTxtBrief.setText("");
            }
            // Relation 1 shows as pending and 3 as already friends; other values restore the
            // state view as laid out.
            switch (model.getRelation())
            {
                case 1:
                    mHolder.mTxtState.setText("等待接受");
                    mHolder.mTxtState.setTextColor(context.getResources().getColor(R.color.gray));
                    mHolder.mTxtState.setBackgroundResource(android.R.color.transparent);
                    break;
                case 3:
                    mHolder.mTxtState.setText("已是好友");
                    mHolder.mTxtState.setTextColor(context.getResources().getColor(R.color.gray));
                    mHolder.mTxtState.setBackgroundResource(android.R.color.transparent);
                    break;
                default:
                    // Restores the text, color and background captured from the layout when the
                    // holder was built. This undoes the gray, transparent style set for relations
                    // 1 and 3.
                    mHolder.mTxtState.setText(mHolder.stateText);
                    mHolder.mTxtState.setTextColor(mHolder.stateColors);
                    mHolder.mTxtState.setBackgroundDrawable(mHolder.stateBg);
                    break;


            }
            // The header shows when this row is the first whose upper-cased initial equals this
            // row's initial code. For example, initials A, A, B show headers on rows 0 and 2.
            if (getCount() > 0) {
                int section = getSectionForPosition(position);
                if(position == getPositionForSection(section)){
                    mHolder.alpha.setVisibility(View.VISIBLE);
                    mHolder.alpha.setText(model.getFirstLetter());
                }else{
                    mHolder.alpha.setVisibility(View.GONE);
                }
            }else {
                mHolder.alpha.setVisibility(View.GONE);
            }

        }
        return view;
    }

    /**
     * Returns the char code of the item's first letter, so 'B' gives 66. The first-letter string
     * must be non-empty for charAt(0) to succeed.
     */
    public int getSectionForPosition(int position) {
        return getItem(position).getFirstLetter().charAt(0);
    }

    /**
     * Scans linearly for the first item whose upper-cased first letter equals section, and returns
     * -1 when none matches. Each call costs time linear in the item count, and getView makes one
     * call per bound row.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getFirstLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        @BindView(R.id.id_friends_img)
        ImageView mImgHead;
        @BindView(R.id.id_friends_name)
        TextView mTxtName;
        @BindView(R.id.id_friends_brief)
        TextView mTxtBrief;
        @BindView(R.id.id_friends_state)
        TextView mTxtState;
        @BindView(R.id.id_alpha_txt)
        TextView alpha;
        /**
         * These hold the state view's initial text, colors and background. They are read once
         * right after binding so the default relation case can restore them.
         */
        CharSequence stateText;
        ColorStateList stateColors;
        Drawable stateBg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            stateText = mTxtState.getText();
            stateColors = mTxtState.getTextColors();
            stateBg = mTxtState.getBackground();
        }
    }
}
