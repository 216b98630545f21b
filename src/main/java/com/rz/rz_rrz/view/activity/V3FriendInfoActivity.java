/*
 * Shows another user's (or one's own) profile for the customer id passed as extra "key_id".
 * initData sends a detail request, a circle-list request and a share-stats request. Results handed
 * to updateView are sorted by runtime type: a list of CircleEntrModle fills a four-column grid of
 * at most four circles, CircleStatsModel sets the share count, and FriendInfoModel fills the
 * header and decides the chat/add-friend action. The model field is shared by click handling and
 * events, and taps other than back are ignored until it is set. Remark edits return through
 * onActivityResult and are broadcast on EventBus. A scroll listener fades the title bar in.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.CircleEntrModle;
import com.rz.rz_rrz.model.CircleStatsModel;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.yryz.yunxinim.session.SessionHelper;
import com.yryz.yunxinim.uikit.cache.NimUserInfoCache;
import com.yryz.yunxinim.uikit.common.ui.imageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class V3FriendInfoActivity extends BaseCommonAty {
    @BindView(R.id.iv_friend_info_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.line_head)
    LinearLayout lineHead;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.tv_circle_num)
    TextView tvCircleNum;
    @BindView(R.id.layout_circle)
    LinearLayout layoutCircle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.gv_circle)
    RecyclerView gvCircle;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;
    @BindView(R.id.layout_show)
    LinearLayout layoutShow;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.btn_chat)
    LinearLayout btnChat;
    @BindView(R.id.layout_chat)
    LinearLayout layoutChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    @BindView(R.id.titlebar_main_tv)
    TextView titlebarMainTv;
    @BindView(R.id.titlebar_main_left_btn)
    ImageButton titlebarBackText;
    @BindView(R.id.titlebar_more_icon_img)
    ImageView titlebarBtnMore;
    @BindView(R.id.id_root)
    NestedScrollView idRoot;
    @BindView(R.id.layout_circle_no_data)
    LinearLayout layoutCircleNoData;
    /**
     * Read from the "key_id" extra in initData and used for the circle and stats requests, and for
     * the circle screen link.
     */
    private String custId;
    /**
     * Request code for the remark editor, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * The model belongs to this instance of the page; it stays null until the first
     * FriendInfoModel arrives, so click handlers ignore taps until then.
     */
    private FriendInfoModel model;
    /**
     * Reads onLines directly, so the list must be refilled in place and followed by
     * notifyDataSetChanged.
     */
    PublishedAdapter publishedAdapter;
    V3CirclePresenter v3CirclePresenter;
    /**
     * Backing data for the grid; holds the first four circles at most, because updateView
     * truncates before copying.
     */
    List<CircleEntrModle> onLines = new ArrayList<>();


    /**
     * Puts the id under "key_id", the key initData reads back.
     */
    public static void newFrindInfo(Context context, String id) {
        Intent intent = new Intent(context, V3FriendInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public View getTransparentTitleBar() {
        return getLayoutInflater().inflate(R.layout.titlebar_friend_info, null);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.v3_activity_friend_info, null));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before recreate: the recreated page reads getIntent() in initData,
        // so it loads the new id, not the old one.
        setIntent(intent);
        recreate(); // 此处，重新创建一次当前页面
    }

    @Override
    public void initView() {
        titlebarMainTv.setText("个人中心");
        titlebarBackText.setImageDrawable(getResources().getDrawable(R.drawable.selector_titlebar_back));
        titlebarBackText.setVisibility(View.VISIBLE);

        titlebarBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A solid main-color background is set, then made fully transparent. mutate gives this
        // view its own drawable state, so changing alpha does not affect other users of the same
        // color drawable.
        findViewById(R.id.titlebar_root).setBackgroundColor(getResources().getColor(R.color.color_main));
        findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha(0); // 0完全透明 255不透明

        publishedAdapter = new PublishedAdapter(V3FriendInfoActivity.this);
        // Four columns, matching the four-item cap applied in updateView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(App.getContext(), 4);
        gvCircle.setLayoutManager(gridLayoutManager);
        // The grid sits inside the NestedScrollView idRoot. With nested scrolling off it scrolls
        // as part of the page rather than on its own.
        gvCircle.setNestedScrollingEnabled(false);
        gvCircle.setAdapter(publishedAdapter);
        publishedAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, int status) {
                // pos comes from the item view's tag set in onBindViewHolder and indexes onLines,
                // which backs the adapter.
                WebContainerAty.startAty(V3FriendInfoActivity.this, onLines.get(pos).circleUrl);
            }
        });

        setHeadTran();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // presenter is the base-class field; the (FriendPresenter) casts in initData, onClick and
        // eventUpdate depend on this assignment.
        presenter = new FriendPresenter();
        v3CirclePresenter = new V3CirclePresenter();
        v3CirclePresenter.attachView(this);
    }

    @Override
    public boolean hasDataInPage() {
        return super.hasDataInPage();
    }

    @Override
    public void initData() {
        // getExtras() is used without a null check, so the starting intent must carry extras, as
        // newFrindInfo supplies.
        custId = getIntent().getExtras().getString("key_id");
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //好友信息详情
        ((FriendPresenter) presenter).getFriendInfoDetail(custId);
        //圈子列表
        v3CirclePresenter.getV3CircleByCust(custId, false);
        //圈分享次数
        v3CirclePresenter.getCircleStats(custId);
        //拉取云信用户资料
        NimUserInfoCache.getInstance().getUserInfoFromRemote(custId, null);
    }

    /**
     * Called only from the circle branch of updateView, after onLines has been refilled. It
     * switches between the grid and the empty placeholder.
     */
    private void updateCircleView(){
        if(onLines!=null && onLines.size()>0){
            layoutCircleNoData.setVisibility(View.GONE);
            gvCircle.setVisibility(View.VISIBLE);
        }else{
            layoutCircleNoData.setVisibility(View.VISIBLE);
            gvCircle.setVisibility(View.GONE);
        }
    }

    /**
     * The title bar alpha follows scrollY: 0 or less gives 0 (transparent), 1 to 15 scales
     * linearly, and anything above 15 gives 255 (opaque).
     */
    public void setHeadTran() {
        idRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //下滑到顶部需要顶部任然透明
                if (scrollY <= 0) {
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha(0);
                } else if (scrollY > 0 && scrollY <= 15) {
                    //滑动距离在0~15之间，按比例逐渐改变透明度（0-255）
                    float scale = scrollY / 15.0f;
                    // Example: scrollY = 6 gives scale 0.4, so alpha = 102. scrollY = 15 gives
                    // 255.
                    float alpha = (255 * scale);
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha((int) alpha);
                } else {
                    findViewById(R.id.titlebar_root).getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Dispatches on the runtime type of t. Only the three types below change this page; any other
     * value is left to the base updateView alone.
     */
    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        if (t instanceof List) {
            //圈子列表
            List list = (List) t;
            // Generics are erased, so the element type is checked through the first item. An empty
            // list fails this test, which leaves the count, grid and placeholder as they were.
            if (list != null && list.size() > 0) {
                Object obj = list.get(0);
                if (obj instanceof CircleEntrModle) {
                    List<CircleEntrModle> cicles = (List<CircleEntrModle>) t;
                    if (cicles != null) {
                        // The count shows the full size before truncation. For example, 7 circles
                        // display "7" while the grid shows 4.
                        tvCircleNum.setText("" + cicles.size());
                    }
                    if (cicles != null && cicles.size() > 4) {
                        // subList is a view of the incoming list; addAll below copies its elements
                        // into onLines, so onLines never aliases the caller's list.
                        cicles = cicles.subList(0, 4);
                    }
                    // Cleared and refilled rather than replaced, because the adapter reads this
                    // same list object.
                    onLines.clear();
                    onLines.addAll(cicles);
                    publishedAdapter.notifyDataSetChanged();

                    updateCircleView();
                }
            }
        } else if (t instanceof CircleStatsModel) {
            //圈分享次数
            CircleStatsModel statsModel = (CircleStatsModel) t;
            tvShareNum.setText("" + statsModel.getTransferNum());
        } else if (t instanceof FriendInfoModel) {
            //好友信息
            model = (FriendInfoModel) t;

            // Chat is enabled only when the model has a customer id; the chat click path checks
            // the id again.
            if (StringUtils.isEmpty(model.getCustId())) {
                btnChat.setEnabled(false);
            } else {
                btnChat.setEnabled(true);
            }

            // On someone else's profile the more button appears. Its listener reads the model
            // field when tapped, so a later model is used. On one's own profile the chat bar is
            // hidden.
            if (!TextUtils.equals(model.getCustId(), Session.getUserId())) {
                titlebarBtnMore.setVisibility(View.VISIBLE);
                titlebarBtnMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多资料
                        FriendMoreAty.newFrindMore(aty, model);
                    }
                });
            } else {
                layoutChat.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(model.getCustImg())) {
                // When this check fails, the default head image is shown instead of loading the
                // remote one.
                if(Protect.checkLoadImageStatus(aty)) {
                    Glide.with(aty).load(model.getCustImg()).
                            transform(new GlideCircleImage(aty)).
                            placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(imageAvatar);
                }else{
                    imageAvatar.setImageResource(R.drawable.ic_default_head);
                }
            } else {
                imageAvatar.setImageResource(R.drawable.ic_default_head);
            }
            if (!StringUtils.isEmpty(model.getCustNname())) {
                // A remark name, when present, takes precedence over the nickname in the title.
                if (!StringUtils.isEmpty(model.getNameNotes())) {
                    tvNick.setText(model.getNameNotes());
                } else {
                    tvNick.setText(model.getCustNname());
                }
            } else {
                // An empty nickname is treated as a missing user. finish() does not return, so the
                // rest of this branch still runs on the closing page.
                ToastUtil.showToast("该用户不存在");
                finish();
            }
            //备注
            if (!StringUtils.isEmpty(model.getNameNotes())) {
                tvRemark.setText(model.getNameNotes());
            } else {
                tvRemark.setText("");
            }
            //个性签名
            if (!StringUtils.isEmpty(model.getCustSignature())) {
                tvSignature.setText("个性签名：" + model.getCustSignature());
                tvSignature.setVisibility(View.VISIBLE);
            } else {
                tvSignature.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(model.getCustLocation())) {
                tvAddress.setText(model.getCustLocation());
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            // Relation 1 means chat is offered and the remark row is shown; any other value offers
            // add-friend and hides the row.
            if (model.getRelation() == 1) {
                tvChat.setText("聊天");
                layoutRemark.setVisibility(View.VISIBLE);
            } else {
                tvChat.setText("加好友");
                layoutRemark.setVisibility(View.GONE);
            }

            // Runs after the relation check, so one's own profile never shows the remark row,
            // whatever the relation.
            if (TextUtils.equals(Session.getUserId(), model.getCustId())) {
                layoutRemark.setVisibility(View.GONE);
            }

            // The header background depends on how many of address and signature are hidden. Both
            // hidden gives variant two, exactly one gives variant one, and neither keeps the
            // layout's default.
            if (tvAddress.getVisibility() == View.GONE && tvSignature.getVisibility() == View.GONE) {
                ivHeaderBg.setBackgroundResource(R.drawable.v3_bg_friend_info_two);
            } else if (tvAddress.getVisibility() == View.GONE || tvSignature.getVisibility() == View.GONE) {
                ivHeaderBg.setBackgroundResource(R.drawable.v3_bg_friend_info_one);
            }

        }

    }




    /**
     * A non-static inner class so it can read the activity's onLines. One instance serves as the
     * click listener for every item view, and the clicked position is recovered from the view's
     * tag.
     */
    class PublishedAdapter extends RecyclerView.Adapter<PublishedViewHolder> implements View.OnClickListener {


        private LayoutInflater mInflater;
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public PublishedAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                //注意这里使用getTag方法获取position
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), 0);
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public PublishedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.v3_item_friend_info_circle, parent, false);
            PublishedViewHolder viewHolder = new PublishedViewHolder(view);
            // The adapter itself is the listener, so a single listener object serves every item
            // view.
            view.setOnClickListener(this);

            viewHolder.civ_circleImg = (SimpleDraweeView) view
                    .findViewById(R.id.image);
            viewHolder.tv_circleName = (TextView) view.findViewById(R.id.tv_name);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PublishedViewHolder holder, int position) {
            CircleEntrModle circleEntrModle = onLines.get(position);
            // The icon is only set when this check passes; the name below is set in either case.
            if(Protect.checkLoadImageStatus(V3FriendInfoActivity.this)) {
                // Autoplay lets animated circle icons run as soon as they load.
                DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(circleEntrModle.circleIcon))
                        .build();
                holder.civ_circleImg.setController(mDraweeController);
            }
            holder.tv_circleName.setText(circleEntrModle.circleName);
            // Stores the bind-time position read by onClick above.
            holder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            // Sized from onLines, so the grid follows whatever updateView last copied in.
            return onLines.size();
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int status);
    }


    /**
     * Static, so it holds no reference to the activity. Its fields are filled by
     * onCreateViewHolder rather than the constructor.
     */
    private static class PublishedViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView civ_circleImg;
        TextView tv_circleName;
        TextView tv_circleIntroduce;

        public PublishedViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any result for REQUEST_CODE that carries extras applies
        // its "note".
        if (requestCode == REQUEST_CODE && data != null && data.getExtras() != null) {
            String note = data.getExtras().getString("note");
            tvRemark.setText(note);

            //更新昵称。。
            tvNick.setText(note);

            //更新message 里好友备注
            BaseEvent remarkEvent = new BaseEvent();
            remarkEvent.key = FriendPresenter.FRIEND_REMARK_EVENT;
            // model is non-null here, because the remark editor can only be opened after the model
            // has loaded. The note travels in the clubId field of the event.
            remarkEvent.infoId = model.getCustId();
            remarkEvent.clubId = note;
            // This activity is registered, so this event also reaches its own eventUpdate, which
            // reloads cached friends and shows the remark row.
            EventBus.getDefault().post(remarkEvent);

            //修改客户表
            BaseInfo info = new BaseInfo();
            info.setCustId(model.getCustId());
            info.setNameNotes(note);
            BaseEvent noteEvent = new BaseEvent();
            noteEvent.mBaseInfo = info;
            noteEvent.key = "change_note";
            // A second event carries the customer id and new note as a BaseInfo under the key
            // "change_note".
            EventBus.getDefault().post(noteEvent);

        }
    }

    @OnClick({R.id.image_avatar, R.id.layout_remark, R.id.layout_circle, R.id.layout_show, R.id.layout_share, R.id.btn_chat, R.id.line_head, R.id.titlebar_main_left_btn})
    public void onClick(View view) {
        // Until the first FriendInfoModel arrives only back works, because every other case below
        // dereferences model.
        if (model == null && view.getId() != R.id.titlebar_main_left_btn) return;
        switch (view.getId()) {
            case R.id.titlebar_main_left_btn:
                finish();
                break;
            case R.id.image_avatar:
                //打开大图
                List<String> imageList = new ArrayList<>();
                // With no avatar URL, a fixed remote image URL is shown instead.
                if (model.getCustImg() != null && !TextUtils.isEmpty(model.getCustImg()))
                    imageList.add(model.getCustImg());
                else
                    imageList.add("http://i1.piimg.com/4851/9f9fd766410b0d94.png");
                // The avatar's measured size and the isLocation flag are passed through static
                // fields of ImagePagerActivity, assigned before the start call.
                ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.imageSize = imageSize;
                ImagePagerActivity.isLocation = false;
                ImagePagerActivity.startImagePagerActivity(aty, imageList, 0);
                break;

            case R.id.line_head:

                // The header row only navigates when the profile is one's own.
                if(TextUtils.equals(Session.getUserId(),model.getCustId())){
                    jump(PersonInfoAty.class);
                }

                break;
            case R.id.layout_remark:
                //备注
                Intent i = new Intent(aty, FriendSaveNoteAty.class);
                i.putExtra("key_id", model.getCustId());
                // The current remark is passed so the editor can prefill it; the edited value
                // comes back in onActivityResult.
                i.putExtra("key_notename", tvRemark.getText().toString());
                startActivityForResult(i, REQUEST_CODE);
                break;
            //圈子
            case R.id.layout_circle:
                // Uses custId from the intent, while the show and share screens take the id from
                // model.
                V3UserCircleActivity.toUserCircle(aty, custId, model);
                break;

            // 圈秀
            case R.id.layout_show:
                V3MyShowAty.startPersonShowAty(aty, model.getCustId(), model.getCustNname(), model.getCustImg());
                break;
            //圈享
            case R.id.layout_share:
                V3UserShareActivity.toUserShare(aty, model);
                break;
            case R.id.btn_chat:
                // checkLogin returns true when chat is unavailable, so the negation continues only
                // when logged in. Relation 1 opens a session, 0 sends a friend request, and any
                // other value does nothing.
                if (!checkLogin()) {
                    switch (model.getRelation()) {
                        case 1:
                            //聊天
                            if (StringUtils.isEmpty(model.getCustId())) {
                                SVProgressHUD.showErrorWithStatus(this, "该用户不存在");
                            } else {
                                SessionHelper.startP2PSession(this, model.getCustId());
                            }
                            break;
                        case 0:
                            //加好友
                            ((FriendPresenter) presenter).requireFriend(model.getCustId(), 1);
                            break;
                    }
                }

                break;
        }
    }

    /**
     * Delivered on the main thread, since the handlers touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event) {
        switch (event.key) {
            case FriendPresenter.ADD_FOLLOW_EVENT:
                //加好友
                ToastUtil.showToast("好友申请已发送");
                break;
            //加好友或者修改备注
            case FriendPresenter.FRIEND_REMARK_EVENT:
                Log.e(TAG, "reloadWhenDataChanged: friendinfo");
                ((FriendPresenter) presenter).getCacheFriends(true);
                layoutRemark.setVisibility(View.VISIBLE);
                break;
            case FriendPresenter.CANCEL_FRIEND_EVENT:
                // Sets relation to 0 in the model so the next chat tap sends a friend request
                // instead of opening a session.
                tvChat.setText("加好友");
                layoutRemark.setVisibility(View.GONE);
                model.setRelation(0);
                break;
        }
    }

    /**
     * 检查是否可以登陆云信
     * isLogin()  是否注册用户
     * NIMClient.getStatus()==StatusCode.LOGINED 是否成功登陆云信
     */
    private boolean checkLogin() {
        // Returns true, and shows a toast, when either the app login or the chat connection is
        // missing; returns false only when both are in place.
        boolean isUnLogin = false;
        if (!isLogin() || NIMClient.getStatus() != StatusCode.LOGINED) {
            isUnLogin = true;
            ToastUtil.showToast("悠然聊天服务未连接成功，正在继续尝试连接中，聊天功能暂时受限，请稍后再试。");
        }
        return isUnLogin;
    }
}
