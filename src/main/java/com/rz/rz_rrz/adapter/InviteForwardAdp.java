/*
 * Renders a pinyin-sorted contact list for forwarding messages or inviting group members: each row
 * shows an avatar, a name that may be highlighted for the search text, a checkbox and, on the
 * first row of each letter group, a letter header. getView fills a recycled or new row from its
 * BaseInfo. It reads selectionObj, a JSON map from customer id to checked state that callers share
 * through the accessors. The two section methods decide which rows carry a header. Highlighting
 * happens only when the match indexes fit the space-free display text; otherwise the plain name
 * stays.
 */
package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.widget.pinyin.CharacterParser;
import com.rz.rz_rrz.widget.pinyin.SearchPingyinEngine;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:转发消息，邀请群成员，创建群成员的邀请列表
 */
public class InviteForwardAdp extends BaseAdapter<BaseInfo> {

    /**
     * Used only to test whether the search text contains letters, so that it can be lowercased
     * before matching.
     */
    CharacterParser finder=CharacterParser.getInstance();
    private String searchStr;
    /**
     * Keyed by getCustId, with the checked flag as value; ids absent from it render unchecked.
     */
    private JSONObject selectionObj=new JSONObject();


    public InviteForwardAdp(Context context, List<BaseInfo> dataList) {
        super(context, dataList);
    }


    public InviteForwardAdp(Context context, List<BaseInfo> dataList,String searchStr) {
        super(context, dataList);
        this.searchStr=searchStr;
    }
    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        // Reuses a recycled row and its tagged holder when one is given, so a holder is created
        // once per inflated view.
        if (view == null) {
            view = inflate(R.layout.adp_invite_forward, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BaseInfo inviteBean = getItem(position);
        if (inviteBean != null) {
            if(Protect.checkLoadImageStatus(context))
                Glide.with(context)
                        .load(inviteBean.getCustImg())// 图片地址
                        .placeholder(R.drawable.ic_default_head) // 占位符
                        .into(holder.mImgHead);
            // Name precedence: the plain name is set first, a highlighted search text may replace
            // it, and a non-empty note replaces both.
            if (!StringUtils.isEmpty(inviteBean.getCustNname())) {

                holder.mTxtName.setText(inviteBean.getCustNname());
            }
            if(!TextUtils.isEmpty(searchStr)){
                // indexs holds the start and end of the match; text containing letters is
                // lowercased first, other text is passed unchanged.
                int[] indexs= SearchPingyinEngine.getkeyIndex(inviteBean,finder.hasLetter(searchStr)?searchStr.toLowerCase():searchStr);
               if(!StringUtils.isEmpty(inviteBean.getCustPhone())){
                   // Spaces are removed from the phone here and from the whole text before
                   // highlighting, so name "A B" with phone "1 2" is highlighted as "AB(12)".
                   String
                 textStr=inviteBean.getCustNname()+"("+inviteBean.getCustPhone().replace(" ","")+")";
                 if(!StringUtils.isEmpty(textStr)){
                     // Highlights when a match was found and the end fits the space-free
                     // "name(phone)" text.
                     if(indexs[0]>=0&&indexs[1]<=(textStr.replace(" ","")).length()){

                         TextViewUtils.setSpannableStyle(textStr.replace(" ",""),indexs[0],indexs[1],holder.mTxtName);
                     }

                 }

               }else {
                   String
                       textStr=inviteBean.getCustNname();
                   if(!TextUtils.isEmpty(textStr)){

                       // The name is stripped of spaces and trimmed before the bounds check, so "A
                       // B" is highlighted as "AB".
                       textStr=inviteBean.getCustNname().replace(" ","").trim();
                       if(!StringUtils.isEmpty(textStr)){
                           // Same bounds rule: a match found and its end within the stripped
                           // name length, otherwise the plain name set earlier stays.
                           if(indexs[0]>=0&&indexs[1]<=textStr.length()){

                               TextViewUtils.setSpannableStyle(textStr,indexs[0],indexs[1],holder.mTxtName);
                           }
                       }
                   }

               }
            }
            if(!StringUtils.isEmpty(inviteBean.getNameNotes())){
                holder.mTxtName.setText(inviteBean.getNameNotes());
            }

            try {
                // getBoolean throws JSONException if the stored value is not a boolean; the
                // exception is printed and the checkbox is not touched.
                if(selectionObj.has(getItem(position).getCustId())){
                    boolean isCheck= selectionObj.getBoolean(getItem(position).getCustId());
                    holder.mCbxInvite.setChecked(isCheck);
                }else {
                    holder.mCbxInvite.setChecked(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A header shows only on the first row with a given letter: with uppercase letters A,
            // A, B, rows 0 and 2 show a header and row 1 hides it.
            if (getCount() > 0) {
                int section = getSectionForPosition(position);
                //  getFirstLetter()  前缀
                if (position == getPositionForSection(section)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(inviteBean
                            .getFirstLetter());
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }

            } else {
                holder.alpha.setVisibility(View.GONE);
            }




        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.id_alpha_txt)
        TextView alpha;

        @BindView(R.id.id_friends_img)
        ImageView mImgHead;

        @BindView(R.id.id_friends_name)
        TextView mTxtName;

        @BindView(R.id.invite_user_select)
        CheckBox mCbxInvite;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Returns the char code of the row's first letter, e.g. 65 for "A"; the letter string must be
     * non-empty.
     */
    public int getSectionForPosition(int position) {

        return getItem(position).getFirstLetter()
                .charAt(0);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }



    /**
     * Linear scan over all rows, run once per getView call; returns -1 when no row's uppercased
     * first letter equals section.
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

    /**
     * Returns the object the adapter itself reads, so changes made through it appear once rows are
     * drawn again.
     */
    public JSONObject getSelectionObj() {
        return selectionObj;
    }

    /**
     * Replaces the map as a whole; the list reflects it only after its rows are drawn again.
     */
    public void setSelectionObj(JSONObject selectionObj) {
        this.selectionObj = selectionObj;
    }
    /**
     * A null or empty value turns highlighting off for later getView calls.
     */
    public void setSearchStr(String searchStr){
        this.searchStr=searchStr;
    }
}
