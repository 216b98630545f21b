/*
 * Backs a feed list in which each row shows one post: avatar, name, time and text, then either a
 * video thumbnail or an image grid, followed by likes, gifts and comments. getView reuses the
 * ViewHolder stored as the row view's tag and rebinds every widget and listener from the
 * ShowListModel at that position, so each visibility or text must be set on every branch or a
 * recycled row shows the previous post's state. Delete and like actions go out through the
 * IShowListOperateListener supplied by the caller. Tapping a comment or the comment button posts a
 * map of scroll height and position on EventBus, then opens a bottom comment popup. Navigation to
 * the detail, profile and reward screens casts the context to Activity, so the adapter must be
 * built with an Activity.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.view.activity.ImagePagerActivity;
import com.rz.rz_rrz.view.activity.RewardActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.VideoPreviewAty;
import com.rz.rz_rrz.view.circle_favorite.FavortListAdapter;
import com.rz.rz_rrz.widget.CommentDialog;
import com.rz.rz_rrz.widget.FavortListView;
import com.rz.rz_rrz.widget.GlideRoundImage;
import com.rz.rz_rrz.widget.MultiImageView;
import com.rz.rz_rrz.widget.callback.IShowListOperateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShowListAdp extends BaseAdapter<ShowListModel> {
    /**
     * Receives delete and like actions. While it is null, the delete and like buttons do nothing.
     */
    private IShowListOperateListener mShowListOperateListener;
    /**
     * The constructor replaces this with the caller's list reference. getCount and getView read
     * it, so the caller's changes to that list show up after the adapter is refreshed.
     */
    private List<ShowListModel> showList = new ArrayList<>();
    private PopupWindow mPopComment;

    public ShowListAdp(Context context, List<ShowListModel> list) {
        super(context, list);
        this.showList = list;
    }

    public void setOnIShowListOperateListener(IShowListOperateListener mShowListOperateListener) {
        this.mShowListOperateListener = mShowListOperateListener;
    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its holder as a tag. A new row is inflated once, and its
        // like-list adapter is created and attached only on that first inflation.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflate(R.layout.adp_show, null);
            holder = new ViewHolder(convertView);

            holder.favortListAdapter = new FavortListAdapter(context);
            holder.flView.setAdapter(holder.favortListAdapter);

            // Storing the holder as the tag is what allows the recycled-view branch above to skip
            // inflation and lookups.
            convertView.setTag(holder);
        }

        // The item is captured as final by every listener below. Because all listeners are
        // reassigned on each bind, a recycled row never keeps handlers that point at an earlier
        // post.
        final ShowListModel showListModel = showList.get(position);
        // The long press opens a dialog with the currently displayed text. Returning true consumes
        // the event so the click does not also fire.
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CommentDialog cm = new CommentDialog(context, holder.tvContent.getText().toString());
                cm.show();
                return true;
            }
        });
        // A plain tap on the text opens the post's detail screen with the model, its sid and the
        // row position.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailActivity.startShowDetailAty((Activity) context, showListModel, showListModel.sid,position);
            }
        });

        // The row's like-list adapter gets this post's likes on every bind, even when the like row
        // is hidden further down.
        holder.favortListAdapter.setDatas(showListModel.getLikes());
        holder.favortListAdapter.notifyDataSetChanged();

        //加载头像
        if (Protect.checkLoadImageStatus(context))
            Glide.with(context)
                    .load(showListModel.custImg)
                    .transform(new GlideRoundImage(context))
                    .placeholder(R.drawable.ic_default_pic)
                    .error(R.drawable.ic_default_pic)
                    .crossFade().into(holder.imgAvatar);
        // Tapping the avatar opens the author's profile by custId.
        holder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FriendInfoAty.newFrindInfo((Activity) context, showListModel.custId);
            }
        });
        if (showList.size() > 0 && showList.get(position) != null) {
            // Null or empty content hides the text view completely, rather than leaving a blank
            // line.
            if (showListModel.content != null && !showListModel.content.equals("")) {
                holder.tvContent.setText(showListModel.content);
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            // Protect.setName receives both the author's name and the name note and decides which
            // one is displayed.
            holder.tvNick.setText((Protect.setName(showListModel.custNname, showListModel.nameNotes)));
            holder.tvTime.setText(StringUtils.getDetailStr(showListModel.timeStamp));
            holder.tvZanNum.setText(showListModel.likeCount);
            holder.tvGitNum.setText(showListModel.giftsCount);
        }
        //是否是视频或图片
        if (showListModel.videoPic != null && !showListModel.videoPic.equals("")) {
            // The video container is shown only when videoPic is non-empty. Tapping it starts
            // VideoPreviewAty with videoUrl under the "path" extra.
            holder.videoRl.setVisibility(View.VISIBLE);
            if (Protect.checkLoadImageStatus(context))
                Glide.with(context).load(showListModel.videoPic).into(holder.videothumb);
            holder.videoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoPreviewAty.class);
                    intent.putExtra("path", showListModel.videoUrl);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.videoRl.setVisibility(View.GONE);
        }
        // A fresh list is built on each bind so that the item-click listener captures this post's
        // URLs and not a recycled row's.
        final List<String> imageList = new ArrayList<>();
        if (showListModel.pics != null && showListModel.pics.size() > 0) {
            imageList.clear();
            for (int i = 0; i < showListModel.pics.size(); i++) {
                imageList.add(showListModel.pics.get(i).getUrl());
            }
            holder.mMultiImageView.setList(imageList);

            holder.mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // ImagePagerActivity reads these static fields. They are set to the tapped
                    // cell's measured size just before the activity starts.
                    ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.isLocation = false;
                    ImagePagerActivity.startImagePagerActivity(context, imageList, position);
                }
            });
            holder.mMultiImageView.setVisibility(View.VISIBLE);

            // Pictures take precedence over video. For example, a post with a non-empty videoPic
            // and two pics shows the grid and hides the video container that was made visible
            // above.
            holder.videoRl.setVisibility(View.GONE);
        } else {
            holder.mMultiImageView.setVisibility(View.GONE);
        }

        holder.tvZan.setText("");
        // The like row and its divider appear only when the post has at least one like.
        if (showListModel.getLikes() == null || showListModel.getLikes().size() == 0) {
            holder.rateLl.setVisibility(View.GONE);
            holder.commentLine.setVisibility(View.GONE);
        } else {
            holder.rateLl.setVisibility(View.VISIBLE);
            holder.commentLine.setVisibility(View.VISIBLE);

        }
        // The gift text is cleared first because the branch below only appends to it. Without
        // this, a recycled row would keep the earlier post's gift text.
        holder.tvGift.setText("");
        // The gift row is shown only when getGifts returns a non-empty list.
        if (showListModel.getGifts() == null || showListModel.getGifts().size() == 0) {
            holder.gigtLl.setVisibility(View.GONE);
        } else {
            holder.gigtLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < position; i++) {
                SpannableString spanComName = new SpannableString("昵称" + position);
                spanComName.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1bc2b8"));
                        ds.setUnderlineText(false);

                    }
                }, 0, spanComName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvGift.append(spanComName);
                if (i != position - 1) {
                    holder.tvGift.append("、");
                }
            }
        }
        // Comment rows are added as child views on every bind, so the old ones must be removed
        // first or they pile up on recycled rows.
        holder.lineComment.removeAllViews();
        if (showListModel.comments == null || showListModel.comments.size() == 0) {
            holder.lineComment.setVisibility(View.GONE);
            holder.CommentLl.setVisibility(View.GONE);
        } else {
            holder.lineComment.setVisibility(View.VISIBLE);
            holder.CommentLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < showListModel.comments.size(); i++) {
                final int index = i;
                final TextView comment = (TextView) inflate(R.layout.item_show_comment, null);
                SpannableString spanComName;
                // The commenter is shown by nameNotes when it is non-empty, and by custNname
                // otherwise.
                if (showListModel.comments.get(i).nameNotes != null && !showListModel.comments.get(i).nameNotes.equals("")) {
                    spanComName = new SpannableString(showListModel.comments.get(i).nameNotes);
                } else {
                    spanComName = new SpannableString(showListModel.comments.get(i).custNname);
                }
                // The span's click handler is empty. It only recolours the name with the fixed
                // colour and removes the underline.
                spanComName.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1bc2b8"));
                        ds.setUnderlineText(false);

                    }
                }, 0, spanComName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                comment.setText(spanComName);
                // A non-empty authorId turns the line into a reply: the commenter's name, the
                // fixed reply label, then the replied-to person's note or name.
                if (showListModel.comments.get(i).authorId != null && !showListModel.comments.get(i).authorId.equals("")) {
                    comment.append("回复");
                    SpannableString spanToName = new SpannableString("");
                    if (showListModel.comments.get(i).authorNameNote != null && !showListModel.comments.get(i).authorNameNote.equals("")) {
                        spanToName = new SpannableString(showListModel.comments.get(i).authorNameNote);
                    } else {
                        spanToName = new SpannableString(showListModel.comments.get(i).authorName);
                    }
                    spanToName.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#1bc2b8"));
                            ds.setUnderlineText(false);

                        }
                    }, 0, spanToName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    comment.append(spanToName);
                }
                SpannableString spanContent = new SpannableString(showListModel.comments.get(i).content);
                // Concatenating with a String turns spanContent into plain text, so the comment
                // body carries no span styling.
                comment.append("：" + spanContent);
                holder.lineComment.addView(comment);
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<>();
                        // The height is layoutTop's height, plus the px220 dimension, plus px80
                        // times the number of child rows in lineComment, including any "more" row.
                        // For example, if these resolve to 300, 220 and 80 pixels with 3 rows, the
                        // result is 300 + 220 + 240 = 760.
                        map.put("height", String.valueOf(holder.layoutTop.getHeight() + view.getResources().getDimensionPixelOffset(R.dimen.px220) + view.getResources().getDimensionPixelOffset(R.dimen.px80) * (holder.lineComment.getChildCount())));
                        // The position goes out as a string in the same map, so the event receiver
                        // knows which row the height belongs to.
                        map.put("position", String.valueOf(position));
                        EventBus.getDefault().post(map);

                        // index was copied into a final local so this listener replies to the
                        // comment it was built for.
                        showCommentPop(view, showListModel.comments.get(index), showListModel, holder.lineComment, holder.CommentLl);
                    }
                });
                // LinkMovementMethod is what lets the clickable spans in this TextView respond to
                // touches.
                comment.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // A final "more comments" row is added only when commentCount is non-empty and parses
            // to a number above 5. Tapping it opens the detail screen.
            if (!StringUtils.isEmpty(showListModel.commentCount) && Integer.parseInt(showListModel.commentCount) > 5) {
                final TextView comment = (TextView) inflate(R.layout.item_show_comment, null);
                // This row is added to lineComment like the comment rows, so it also counts toward
                // the height that the comment taps compute.
                holder.lineComment.addView(comment);
                comment.setGravity(Gravity.CENTER_VERTICAL);
                comment.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.px100));
                SpannableString spanComName = new SpannableString("查看更多评论");
                spanComName.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#1bc2b8"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spanComName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                comment.setText(spanComName);
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowDetailActivity.startShowDetailAty((Activity) context, showListModel, showListModel.sid,position);
                    }
                });
            }
        }
        // This sends the same height and position event as tapping a comment. It then opens the
        // popup with a null comment, meaning a new comment on the post rather than a reply.
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("height", String.valueOf(holder.layoutTop.getHeight() + view.getResources().getDimensionPixelOffset(R.dimen.px220) + view.getResources().getDimensionPixelOffset(R.dimen.px80) * (holder.lineComment.getChildCount())));
                map.put("position", String.valueOf(position));
                EventBus.getDefault().post(map);
                showCommentPop(view, null, showListModel, holder.lineComment, holder.CommentLl);
            }
        });
        // Tapping anywhere else on the row also opens the detail screen for this post.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailActivity.startShowDetailAty((Activity) context, showListModel, showListModel.sid,position);
            }
        });

        // The delete button is shown only when the post's custId equals the session user id. Any
        // other post hides it.
        if (showListModel.custId.equals(Session.getUserId())) {
            holder.btnDel.setVisibility(View.VISIBLE);
            holder.btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mShowListOperateListener != null) {
                        mShowListOperateListener.OnDeleteItem(showListModel);
                    }
                }
            });
        } else {
            holder.btnDel.setVisibility(View.GONE);
        }
        // An isLike value of 0 selects the ic_zan_selected image, and any other value selects
        // rated.
        if (showListModel.isLike == 0) {
            holder.btnZan.setImageResource(R.drawable.ic_zan_selected);
        } else {
            holder.btnZan.setImageResource(R.drawable.rated);
        }
        // The listener receives the row's button, text, like row and like adapter so it can update
        // them in place. The boolean is true only when the post has no likes yet.
        holder.btnZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShowListOperateListener != null) {
                    if (showListModel.getLikes() == null || showListModel.getLikes().size() == 0) {
                        mShowListOperateListener.OnRate(position, showListModel, holder.btnZan, holder.tvZan, holder.rateLl, true, holder.favortListAdapter);
                    } else {
                        mShowListOperateListener.OnRate(position, showListModel, holder.btnZan, holder.tvZan, holder.rateLl, false, holder.favortListAdapter);
                    }
                }
            }
        });
        holder.btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward screen opens only for a logged-in user. Otherwise the tap is ignored.
                if (Session.getUserIsLogin()) {
                    //送礼页面
                    RewardActivity.startReWardAty((Activity) context, showListModel.custId, 1, showListModel.sid + "", "", "", -1);
                }
            }
        });
        return convertView;
    }

    /**
     * The annotated fields are filled by resource id when the holder is built. favortListAdapter
     * is not bound and is set by getView.
     */
    static class ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_nick)
        TextView tvNick;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.multiImagView)
        MultiImageView mMultiImageView;
        @BindView(R.id.btn_del)
        TextView btnDel;
        @BindView(R.id.btn_gift)
        ImageView btnGift;
        @BindView(R.id.btn_zan)
        ImageView btnZan;
        @BindView(R.id.btn_comment)
        ImageView btnComment;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.tv_zan_num)
        TextView tvZanNum;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.tv_git_num)
        TextView tvGitNum;
        @BindView(R.id.line_comment)
        LinearLayout lineComment;
        @BindView(R.id.layout_top)
        LinearLayout layoutTop;
        @BindView(R.id.video_img)
        RelativeLayout videoRl;
        @BindView(R.id.video_thumb)
        ImageView videothumb;
        @BindView(R.id.comment_ll)
        LinearLayout CommentLl;
        @BindView(R.id.gift_ll)
        LinearLayout gigtLl;
        @BindView(R.id.rate_ll)
        LinearLayout rateLl;
        @BindView(R.id.rate_line)
        View commentLine;
        @BindView(R.id.favortListTv)
        FavortListView flView;
        FavortListAdapter favortListAdapter;

        ViewHolder(View view) {
            // Fills every annotated field from the inflated row, so the holder must be built from
            // a view of the adp_show layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 弹出评论框
     */
    private void showCommentPop(final View v, final CommentModel mCommentModel, final ShowListModel mShowListModel, final LinearLayout commentLl, final LinearLayout parentLl) {
        // When mCommentModel is null, the popup writes a new comment on the post. Otherwise it
        // replies, and the hint shows the commenter's name unless that comment is the session
        // user's own.
        if (mPopComment != null) {
            mPopComment.dismiss();
            mPopComment = null;
        }
        final View view = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_show_comment_edit,
                null);
        final EditText mEtvComment = (EditText) view.findViewById(R.id.etv_comment);
        final TextView mBtnSend = (TextView) view.findViewById(R.id.id_btn_commit);
        final PopupWindow pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Setting a background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // SOFT_INPUT_ADJUST_RESIZE resizes the layout for the keyboard, so the bottom-anchored
        // field stays above it.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Send starts disabled. The watcher enables it only when the trimmed text is non-empty, so
        // input of only spaces keeps it disabled.
        mBtnSend.setEnabled(false);
        if (mCommentModel != null && !mCommentModel.custId.equals(Session.getUserId())) {
            mEtvComment.setHint("回复" + mCommentModel.custNname);
        }
        mEtvComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mText = s + "";
                if (mText.trim().length() > 0) {
                    mBtnSend.setEnabled(true);
                } else {
                    mBtnSend.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //软件盘
        final Handler handler = new Handler();
        // The keyboard toggle is posted to run 10 ms later on the handler's thread instead of
        // right away, so it runs after the popup's show call above has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);
        // Focus is requested on the field so the toggled keyboard types into it.
        mEtvComment.setFocusable(true);
        mEtvComment.setFocusableInTouchMode(true);
        mEtvComment.requestFocus();
        mEtvComment.findFocus();
        mEtvComment.setTextIsSelectable(true);

        //发送
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowListOperateListener != null) {
                    mEtvComment.setText("");
                }
                pop.dismiss();
            }
        });

    }
}
