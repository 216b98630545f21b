/*
 * Renders one comment row. The commenter's avatar and name open their profile, the time is
 * reformatted, and a comment's own author sees a delete link that asks for confirmation. convert
 * skips null items and passes the rest to processCommentItemView, which binds one click listener
 * per row to that item. A confirmed delete is sent to the presenter of the host activity. This
 * only happens when mContext is a V3TransferDetailAty or V3InteractiveDetailAty.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.V3CommentModel;
import com.rz.rz_rrz.utils.CountDownTimer;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.activity.V3FriendInfoActivity;
import com.rz.rz_rrz.view.activity.V3InteractiveDetailAty;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.List;

public class V3CommentAdapter extends CommonAdapter<V3CommentModel> {
    /**
     * Only one confirm dialog is kept; a new delete tap dismisses an open one before replacing it.
     */
    private Dialog mConfirmDialog;

    public V3CommentAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final V3CommentModel item) {
        if (item != null){
            processCommentItemView(helper, item);
        }
    }

    // 评论的列表
    private void processCommentItemView(ViewHolder helper, final V3CommentModel item) {
        // 点击事件
        class OnCommentItemClick implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.id_shine_user_head_img:
                    case R.id.id_show_detail_comment_name:
                        toFriendAty(item);
                        break;
                    case R.id.id_show_detail_comment_delete:
                        // 删除我的评论
                        toDeleteComment(item);
                        break;

                    default:
                        break;
                }

            }
        }
        // The local class closes over this row's item, so every tap reports the item bound to the
        // row. Avatar and name lead to the profile, and delete leads to the confirmation.
        OnCommentItemClick onCommentItemClick = new OnCommentItemClick();

        ImageView ivUserIcon = (ImageView) helper.getViewById(R.id.id_shine_user_head_img);
        ivUserIcon.setOnClickListener(onCommentItemClick);
        TextView tvCommentName = (TextView) helper.getViewById(R.id.id_show_detail_comment_name);
        tvCommentName.setOnClickListener(onCommentItemClick);
        TextView tvCommentTime = (TextView) helper.getViewById(R.id.id_show_detail_comment_time);
        TextView tvDelete = (TextView) helper.getViewById(R.id.id_show_detail_comment_delete);
        TextView tvCommentContent = (TextView) helper.getViewById(R.id.id_show_detail_comment_content);
        // The avatar loads as a circle from the user's image URL, with the default head as
        // placeholder, only when Protect.checkLoadImageStatus allows it.
        if(Protect.checkLoadImageStatus(mContext)){
            helper.setClrcleImageByUrl(R.id.id_shine_user_head_img,
                    item.getCommentUser().getCustImg(),
                    R.drawable.ic_default_head,
                    mContext);
        }

        tvCommentName.setText(Protect.setName(item.getCommentUser().getCustNname(),item.getCommentUser().getNameNotes()));
        // The stored time string is handed to StringUtils.formatDisplayTime together with the
        // pattern it is written in.
        tvCommentTime.setText(StringUtils.formatDisplayTime(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // Delete is offered only when the commenter's id equals the logged-in id from Session.
        // equals is called on the commenter's id, so a null custId throws.
        if (item.getCommentUser().getCustId().equals(Session.getUserId())) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(onCommentItemClick);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // 1，评论 2，评论的回复
        if (item.getCommentType().equals("1")) {
            // Type "1" is a plain comment shown as is. Type "2" is a reply prefixed with the
            // replied user's name.
            tvCommentContent.setText(item.getContent());
        } else if (item.getCommentType().equals("2")) {
            // Without a reply user, the content text is not set for a reply.
            if (item.getReplyUser() != null) {
                setTextColorForground(tvCommentContent, item.getReplyUser().getCustNname(),
                        item.getContent());
            }
        }
    }

    /**
     * Opens the commenter's profile unless CountDownTimer.isFastClick(1000) reports a fast click.
     */
    private void toFriendAty(V3CommentModel item) {
        // 防连击
        if (!CountDownTimer.isFastClick(1000)) {

            // 添加点击查看评论人的信息
            V3FriendInfoActivity.newFrindInfo(mContext, item.getCommentUser().getCustId());

        }
    }

    /**
     * Only the name is colored, starting after the two-character "回复" prefix. For name "Ann" and
     * content "hi", the text is "回复Ann:hi" and the span covers indexes 2 to 5. An empty or null
     * name adds no span.
     */
    private void setTextColorForground(TextView tv, String name, String content) {
        SpannableStringBuilder style = new SpannableStringBuilder("回复" + name + ":" + content);
        if (!TextUtils.isEmpty(name)) {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), 2,
                    name.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv.setText(style);
    }

    private void toDeleteComment(final V3CommentModel item) {
        // mContext is cast to Activity, so any other context throws ClassCastException. A
        // finishing activity shows no dialog.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (mConfirmDialog != null && mConfirmDialog.isShowing())
                mConfirmDialog.dismiss();
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.comm_dialog, null, false);
            TextView tv = (TextView) view.findViewById(R.id.id_tv_message);
            tv.setText("确认删除吗？");
            tv.setSingleLine(false);
            view.findViewById(R.id.id_tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first. The delete request then goes to whichever detail
                    // activity hosts the list, and any other host sends nothing.
                    mConfirmDialog.dismiss();
                    // 执行删除评论的接口
                    if (mContext instanceof V3TransferDetailAty){
                        ((V3TransferDetailAty) mContext).getV3CirclePresenter().requestDeleteComment(item);
                    } else if (mContext instanceof V3InteractiveDetailAty){
                        ((V3InteractiveDetailAty) mContext).getV3CirclePresenter().requestDeleteComment(item);
                    }
                }
            });

            view.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                }
            });
            // The field is assigned before show, and both buttons read the field when tapped, so
            // they dismiss this dialog.
            mConfirmDialog = DialogUtils.selfDialog(mContext, view, true);
            mConfirmDialog.show();
        }
    }
}
