/*
 * Binds each ShowListModel of the user's own feed to a list row. Every call first hides the
 * picture, video and web blocks and resets the web thumbnail. It then sets the date header and
 * shows only the block that item.type selects (1 pictures, 2 video, 4 web link, 7 article), and
 * finally the text block. The header is hidden when the row above falls on the same day, so
 * getDatas() must stay in display order. Taps route to the image pager, full-screen player,
 * transfer detail, web containers or ShowDetailActivity, and a long press on the text opens
 * showCopyDialog, which copies it and restores the row background.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.model.PicPublishModel;
import com.rz.rz_rrz.model.ShowListModel;
import com.rz.rz_rrz.utils.DialogUtils;
import com.rz.rz_rrz.utils.ImageAdaptationUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.activity.CommH5WithTitleAty;
import com.rz.rz_rrz.view.activity.FullScreenAty;
import com.rz.rz_rrz.view.activity.ImagePagerActivity;
import com.rz.rz_rrz.view.activity.ShowDetailActivity;
import com.rz.rz_rrz.view.activity.V3TransferDetailAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.MultiImageView;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 我的秀 adapter
 */

public class V3MyShowAdapter extends CommonAdapter<ShowListModel> {

    public V3MyShowAdapter(Context context, List<ShowListModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder helper, final ShowListModel item) {

        ImageView  mViewLine =  helper.getViewById(R.id.view);
        mViewLine.setImageDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.colorPrimary)));
        // Set here, then overwritten below by the today, yesterday or date text.
        helper.setText(R.id.tv_time, StringUtils.getDetailStr(item.timeStamp));

        final RelativeLayout mLinearCon = helper.getViewById(R.id.id_content_line);
        final TextView mTxtRecord = helper.getViewById(R.id.id_center_txt);
        TextView mTxtCom = helper.getViewById(R.id.tv_content);
        TextView tvTime = helper.getViewById(R.id.tv_time);
        LinearLayout mLinearPic = helper.getViewById(R.id.id_show_view_ll);
        // Every optional block starts hidden, because a reused row would otherwise keep the
        // picture, video or web block of the item it showed before.
        mLinearPic.setVisibility(View.GONE);
        LinearLayout mLinearWeb = helper.getViewById(R.id.id_shine_share_line);
        mLinearWeb.setVisibility(View.GONE);
        ImageView mImageWeb = helper.getViewById(R.id.id_shine_share_img);
        // Glide.clear cancels any pending load into the web thumbnail and the default share icon
        // goes back, so a late result for an earlier item cannot land in this row.
        Glide.clear(mImageWeb);
        mImageWeb.setImageResource(R.drawable.ic_share_web);
        MultiImageView mShowPic = helper.getViewById(R.id.multiImagView);
        mShowPic.setVisibility(View.GONE);
        RelativeLayout mVideoLL = helper.getViewById(R.id.video_img);
        mVideoLL.setVisibility(View.GONE);

        // Today gets "今天" in the primary colour; other days get the darker colour with "昨天" for
        // yesterday or the pattern "E MM/dd/yyyy". Both branches use the same px40 text size.
        if (StringUtils.isToday(item.timeStamp)) {
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.px40));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvTime.setText("今天");
        } else {
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.px40));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.v3_text_color_dark_light));
            if (StringUtils.isYesterday(item.timeStamp)) {
                tvTime.setText("昨天");
            } else {
                tvTime.setText(StringUtils.getDateTimeFromMillisecond(Long.valueOf(item.timeStamp), "E MM/dd/yyyy"));
            }
        }
        tvTime.setVisibility(View.VISIBLE);
        //判断时间线是否显示
        int pos = helper.getPosition();
        // Rows of one day share a single header: if the item above is on the same day, the label
        // becomes INVISIBLE, which keeps its space so rows stay aligned. For example, items at
        // 09:00 and 18:00 of one day at positions 3 and 4 leave only row 3 labelled. Position 0 is
        // never checked, so the first row always shows its label.
        if (pos > 0) {
            ShowListModel showListModel = getDatas().get(pos - 1);
            if (StringUtils.isSameDayOfMillis(showListModel.timeStamp, item.timeStamp)) {
                tvTime.setVisibility(View.INVISIBLE);
            }
        }

        final int type = item.type;
        if (type == 1) {
            //显示图片
            List<PicPublishModel> mPics = item.pics;
            if (mPics != null && !mPics.isEmpty()) {
                mLinearPic.setVisibility(View.VISIBLE);
                mShowPic.setVisibility(View.VISIBLE);
                final List<String> imageList = new ArrayList<>();
                final List<String> originList = new ArrayList<>();
                String url;
                // originList keeps the full URLs for the pager, while imageList gets resized URLs
                // for the grid. A lone picture goes through getZoomByWH with 7, and several
                // pictures each go through the px302 by px302 dimension ids.
                for (PicPublishModel picModel : mPics) {
                    originList.add(picModel.getUrl());
                    if (mPics.size() == 1) {
                        url = ImageAdaptationUtils.getZoomByWH(App.getContext(), picModel.getUrl(), 7);
                        imageList.add(url);
                    } else {
                        url = ImageAdaptationUtils.getZoomByWH(App.getContext(), picModel.getUrl(), R.dimen.px302, R.dimen.px302);
                        imageList.add(url);
                    }
                }
                mShowPic.setList(imageList);
                // The static ImagePagerActivity fields, imageSize (the tapped thumbnail's measured
                // size) and isLocation, are set before the start call. The pager then gets the
                // original URLs and the tapped index.
                mShowPic.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //显示大图
                        ImagePagerActivity.imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                        ImagePagerActivity.isLocation = false;
                        ImagePagerActivity.startImagePagerActivity(mContext, originList, position);
                    }
                });
            }
        } else if (type == 2) {
            //显示视频
            if (!StringUtils.isEmpty(item.videoPic) || !StringUtils.isEmpty(item.videoUrl)) {
                mLinearPic.setVisibility(View.VISIBLE);
                mVideoLL.setVisibility(View.VISIBLE);
                ImageView mContentImg = helper.getViewById(R.id.video_thumb);
                // The cover view is forced to the px576 dimension height before anything loads.
                mContentImg.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.px576);
                final ImageView mTypeImg = helper.getViewById(R.id.id_video_type_img);
                // The play icon stays hidden until Glide delivers the cover in onResourceReady. If
                // image loading is off or the load fails, the icon never appears.
                mTypeImg.setVisibility(View.GONE);
                if (Protect.checkLoadImageStatus(mContext)) {
                    // The cover URL is resized for the px994 by px558 dimension ids, then fitted
                    // into the view.
                    String url = ImageAdaptationUtils.getZoomByWH(App.getContext(),item.videoPic,R.dimen.px994,R.dimen.px558);
                    Glide.with(mContext).load(url).fitCenter()
                            .placeholder(R.drawable.ic_video_pic).error(R.drawable.ic_video_pic).crossFade()
                            .into(new GlideDrawableImageViewTarget(mContentImg){

                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                    super.onResourceReady(resource, animation);
                                    mTypeImg.setVisibility(View.VISIBLE);
                                }
                            });
                }
                mVideoLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // FullScreenAty gets the video URL under "path" and false under
                        // "key_boolean".
                        if (!StringUtils.isEmpty(item.videoUrl)) {
                            Intent intent = new Intent(mContext, FullScreenAty.class);
                            intent.putExtra("path", item.videoUrl);
                            intent.putExtra("key_boolean", false);
                            mContext.startActivity(intent);
                        } else {
                            SVProgressHUD.showInfoWithStatus(mContext, "播放路径错误");
                        }
                    }
                });
            }
        } else if (type == 4) {
            //显示h5链接
            mLinearWeb.setVisibility(View.VISIBLE);
            helper.setText(R.id.id_shine_title_txt, Protect.setName(item.preContent, item.title));

            // Without a cover, or when image loading is off, the default share icon set at the top
            // of convert stays.
            if(!TextUtils.isEmpty(item.videoPic) && Protect.checkLoadImageStatus(mContext)){
                Glide.with(mContext).load(item.videoPic)
                        .placeholder(R.drawable.ic_share_web).error(R.drawable.ic_share_web).crossFade()
                        .into(mImageWeb);
            }

            mLinearWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StringUtils.isEmpty(item.link)) {
                        SVProgressHUD.showInfoWithStatus(mContext, "链接错误");
                    } else {
                        // Links with "&transferId=" open the native transfer screen. The text
                        // after the last "transferId=" is scanned for its first digit run, so
                        // "a=1&transferId=42&b=3" leaves "42&b=3" and opens V3TransferDetailAty
                        // with 42. If no digits follow, or the parameter is not preceded by "&",
                        // the link opens in WebContainerAty.
                        if (item.link.contains("&transferId=")) {
                            String[] array = item.link.split("transferId=");
                            Pattern p = Pattern.compile("\\d+");
                            Matcher matcher = p.matcher(array[array.length - 1]);
                            if (matcher.find()) {
                                V3TransferDetailAty.startAty(mContext, Integer.parseInt(matcher.group(0)));
                            } else {
                                WebContainerAty.startAty(mContext, item.link);
                            }

                        } else {
                            WebContainerAty.startAty(mContext, item.link);
                        }
                    }
                }
            });
        } else if(type == 7){
            //显示投圈文章
            mLinearWeb.setVisibility(View.VISIBLE);
            helper.setText(R.id.id_shine_title_txt, Protect.setName(item.preContent, item.title));

            mLinearWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StringUtils.isEmpty(item.link)) {
                        SVProgressHUD.showInfoWithStatus(mContext, "连接错误");
                    } else {
                        // Articles open in CommH5WithTitleAty with the item title; the cast means
                        // the adapter needs an Activity context.
                        CommH5WithTitleAty.startCommonH5((Activity) mContext, item.link, item.title);
                    }
                }
            });
        }
        // Empty content hides both the text container and the text. Otherwise the trimmed content
        // is shown and is also what the copy dialog uses.
        if (StringUtils.isEmpty(item.content)) {
            mLinearCon.setVisibility(View.GONE);
            mTxtCom.setVisibility(View.GONE);
        } else {
            mLinearCon.setVisibility(View.VISIBLE);
            mTxtCom.setVisibility(View.VISIBLE);
            final String content = item.getContent().trim();
            mTxtCom.setText(content);
            // The long press tints the row translucent and opens the copy dialog. Returning true
            // consumes the press, so the click that opens the detail screen does not also fire.
            mLinearCon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mLinearCon.setBackgroundResource(R.color.translucent);
                    showCopyDialog(mLinearCon, mTxtRecord, content);
                    return true;
                }
            });
            mLinearCon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at tap time, while item is the one
                    // captured at bind time.
                    ShowDetailActivity.startShowDetailAty((Activity) mContext, item, item.sid,helper.getPosition());
                }
            });
        }

        // Taps on the media area open the same detail screen as taps on the text, whatever the
        // item type.
        mLinearPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDetailActivity.startShowDetailAty((Activity) mContext, item, item.sid,helper.getPosition());
            }
        });
    }

    /**
     * 显示复制弹窗
     */
    private void showCopyDialog(final RelativeLayout mRela, View v, final String content) {
        // Inflates the copy layout and shows it through DialogUtils.selfDialog with true passed;
        // the whole inflated view acts as the copy button.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.textview_copy, null);
        final Dialog mDialog = DialogUtils.selfDialog(mContext, view, true);
        mDialog.show();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap closes the dialog, resets the row to white, puts the trimmed text on the
                // clipboard and shows a toast.
                mDialog.dismiss();
                mRela.setBackgroundResource(R.color.white);
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content.trim());
                ToastUtil.showToast("复制成功");
            }
        });

        // Any dismissal, including back or outside taps, restores the white background, so the
        // long-press tint never stays.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mRela.setBackgroundResource(R.color.white);
            }
        });
    }
}
