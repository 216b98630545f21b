/*
 * Shows the detail of one packet: the sender, the amount the current user received, a status line
 * and a paged list of claims. A launcher puts the packet id, an own-packet flag, an optional
 * status model, a user id and, in one overload, a lucky type into the Intent. initView reads these
 * extras back and builds the list header and adapter, and initData asks LuckMoneyPresenter for the
 * first page. updateViewWithLoadMore takes each page, fills the header according to the packet
 * scene and adds rows to mReds; onLoadMore asks for more pages with loadMore set to true. Going
 * back reopens the matching chat session when the scene and a recent id are both known.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.model.RedBagDetailModel;
import com.rz.rz_rrz.model.RedBagStatusModel;
import com.rz.rz_rrz.presenter.impl.LuckMoneyPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.XListView;
import com.yryz.yunxinim.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

public class LuckyMoney2Aty extends BaseCommonAty implements XListView.IXListViewListener {


    /**
     * This overload also passes lucky_type. The list marks a best claim only when that value
     * parses to 0, so a launch through the other overload leaves mLucky_type null and never shows
     * the marker.
     */
    public static void startLuckMoney2Aty(Activity aty, boolean isMy, String bag_id, RedBagStatusModel model, String userId, String lucky_type) {
        Intent intent = new Intent(aty, LuckyMoney2Aty.class);
        intent.putExtra("redbag_isyourself", isMy);
        intent.putExtra("redbag_id", bag_id); //红包id
        // initView reads this back with getSerializableExtra and casts it. A null model is
        // allowed: the fallback scene then hides the amount, and onBackPressed opens no session.
        intent.putExtra("redbag_detail", model);  //RedBagStatusModel
        intent.putExtra("key_id", userId);
        intent.putExtra("lucky_type", lucky_type); //红包类型
        aty.startActivity(intent);
    }

    /**
     * Same as the overload above but without lucky_type, so mLucky_type stays null.
     */
    public static void startLuckMoney2Aty(Activity aty, boolean isMy, String bag_id, RedBagStatusModel model, String userId) {
        Intent intent = new Intent(aty, LuckyMoney2Aty.class);
        intent.putExtra("redbag_isyourself", isMy);
        intent.putExtra("redbag_id", bag_id); //红包id
        intent.putExtra("redbag_detail", model);  //RedBagStatusModel
        intent.putExtra("key_id", userId);
        aty.startActivity(intent);
    }

    @Override
    protected boolean isTitleBarShow() {
        // The layout has its own title text and back image, so the base title bar stays hidden.
        return false;
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflated with no parent and handed to the base class as the child view to wrap.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_lucky_money2, null));

    }

    @Override
    public void initPresenter() {
        // initData and onLoadMore cast presenter to LuckMoneyPresenter, so a different presenter
        // here would make both throw ClassCastException.
        presenter = new LuckMoneyPresenter();
    }

    @Override
    public void initView() {
        mTxtLuckTitle.setText("悠然一指红包");

        // The extras must be read before initHeadView runs, because initHeadView branches on
        // isYourBag.
        Intent intent = getIntent();
        isYourBag = intent.getBooleanExtra("redbag_isyourself", false);
        redpacketId = intent.getStringExtra("redbag_id");
        userId = intent.getStringExtra("key_id");
        model = (RedBagStatusModel) intent.getSerializableExtra("redbag_detail");
        mLucky_type = intent.getStringExtra("lucky_type");
        // Removes the view that XListView returns from getHeaderView before this screen adds its
        // own header.
        hideHead();
        myListView.addHeaderView(initHeadView());
        // The header is added before the adapter is set; older ListView versions reject
        // addHeaderView after setAdapter.
        setListVAdapter();
    }

    /**
     * Status model from the launching Intent; may be null. It supplies rcfee for scenes other than
     * 2 and 3, and the recent id used by onBackPressed.
     */
    private RedBagStatusModel model;

    /**
     * Requests the first page with loadMore false, keyed by the session user id rather than the
     * key_id extra.
     */
    @Override
    public void initData() {
        ((LuckMoneyPresenter) presenter).lookBagDetail(redpacketId, Session.getUserId(), false);
    }

    /**
     * Launcher's own-packet flag; initHeadView reads it to decide whether the records link is
     * shown.
     */
    private boolean isYourBag;

    /**
     * Raw lucky_type extra, or null. The adapter parses it with Integer.parseInt only when it is
     * non-empty, so any value given must be an integer string.
     */
    private String mLucky_type;

    /**
     * Inflates head_luck_top and keeps its child views in fields that updateViewWithLoadMore fills
     * in later. mTxtShowRecord belongs to the activity layout, not the header. It is shown, with a
     * link to MyReceiveMoneyListAty carrying type 6, only when isYourBag is true; otherwise it is
     * gone.
     */
    private View initHeadView() {
        View mView = LayoutInflater.from(aty).inflate(R.layout.head_luck_top, null);
        mIvAvater = (ImageView) mView.findViewById(R.id.id_lucky_money2_head);
        mTvName = (TextView) mView.findViewById(R.id.id_lucky_money2_name_txt);
        mBody1LL = (RelativeLayout) mView.findViewById(R.id.id_lucky_money_body1);
        mTvMoney = (TextView) mView.findViewById(R.id.id_lucky_money2_rob_money_txt);
        mTvResult = (TextView) mView.findViewById(R.id.id_lucky_money2_result_txt);
        mImgLuckyType = (ImageView) mView.findViewById(R.id.img_lucky_type);
        mTvMessage = (TextView) mView.findViewById(R.id.tv_lucky_message);
        mMbody2 = (RelativeLayout) mView.findViewById(R.id.id_lucky_money_body2);
        mMyTg = (TextView) mView.findViewById(R.id.id_bag_myself_txt);
        if (isYourBag) {
            mTxtShowRecord.setVisibility(View.VISIBLE);
            mTxtShowRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent bag = new Intent(aty, MyReceiveMoneyListAty.class);
                    bag.putExtra("type", 6);
                    startActivity(bag);
                }
            });
        } else {
            mTxtShowRecord.setVisibility(View.GONE);
        }

        return mView;
    }

    /**
     * Loads the avatar through Glide as a circle, but only when Protect.checkLoadImageStatus
     * allows it; the default head image serves as both placeholder and error image.
     */
    public void showUserDetail(String url, String userName) {
        if (Protect.checkLoadImageStatus(aty)) {
            Glide.with(aty).load(url).transform(new GlideCircleImage(aty)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_circle_head)
                    .error(R.drawable.ic_default_circle_head)
                    .crossFade().into(mIvAvater);
        }
        // An empty name leaves mTvName unchanged; otherwise the style is applied across the whole
        // name, from 0 to its length.
        if (!StringUtils.isEmpty(userName)) {
            TextViewUtils.setSpannableStyle(userName, 0, userName.length(), mTvName);
        }
    }

    private void hideFoot() {
        // Removes whatever view XListView reports as its footer.
        myListView.removeFooterView(myListView.getFooterView());
    }

    private void hideHead() {
        myListView.removeHeaderView(myListView.getHeaderView());
    }

    /**
     * Called for the first page (loadMore false) and for each load-more page (loadMore true); a
     * non-RedBagDetailModel t fails the cast.
     */
    @Override
    public <T> void updateViewWithLoadMore(T t, boolean loadMore) {
        // A null t leaves the screen unchanged. Scenes 2 and 3 each get their own header logic,
        // and any other scene only shows the model extra's amount and a claimed/total count. The
        // shared tail then stops the load-more state and merges the page's redpackets into mReds.
        if (t != null) {
            RedBagDetailModel bagDetailMode = (RedBagDetailModel) t;
            if (bagDetailMode != null) {
                mBody1LL.setVisibility(View.VISIBLE);
                // Stored for onBackPressed, which uses its packet scene to choose between a
                // one-to-one and a team session.
                detailModel = bagDetailMode;
            } else {
                mBody1LL.setVisibility(View.GONE);
            }

            if (bagDetailMode != null) {
                if (!loadMore) {
                    // Only the first page sets the avatar and name, so load-more pages don't
                    // reload the image.
                    showUserDetail(bagDetailMode.getHeadImg(), bagDetailMode.getNickName());
                }
                // Scene 2: the records link is always shown here, whatever isYourBag was, and the
                // type icon is hidden.
                if (bagDetailMode.getPacketScene() == 2) {
                    mTxtShowRecord.setVisibility(View.VISIBLE);
                    mTxtShowRecord.setGravity(Gravity.BOTTOM);
                    mTxtShowRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent bag = new Intent(aty, MyReceiveMoneyListAty.class);
                            bag.putExtra("type", 6);
                            startActivity(bag);
                        }
                    });
                    mImgLuckyType.setVisibility(View.GONE);
                    // isOwner 0: the header shows the received amount with the 元 suffix of
                    // returnDollar removed. A new adapter that shares mReds replaces the list
                    // adapter, and its convert hides every row, so this path shows no claims even
                    // after the tail adds rows.
                    if (bagDetailMode.getIsOwner() == 0) {
                        mTvMessage.setVisibility(View.VISIBLE);
                        mTvMessage.setText(bagDetailMode.getMessage());
                        mTvMoney.setText(Currency.returnDollar("156", bagDetailMode.getReAmount(), 0).replace("元", ""));
                        mMbody2.setVisibility(View.INVISIBLE);
                        mReds.clear();
                        mAdapter = new CommonAdapter<RedBagDetailModel.RedpacketsModel>(aty, mReds, R.layout.layout_lucky_money2_item) {
                            @Override
                            public void convert(ViewHolder helper, RedBagDetailModel.RedpacketsModel item) {
                                helper.getConvertView().setVisibility(View.GONE);
                            }
                        };
                        myListView.setAdapter(mAdapter);
                        myListView.setDividerHeight(0);

                        hideFoot();
                    } else {
                        // Owner branch: the header amount is hidden, and the message and body2 are
                        // shown. The result line depends on how much of the total has been
                        // received and on packetStatus.
                        mTvMessage.setVisibility(View.VISIBLE);
                        mTvMessage.setText(bagDetailMode.getMessage());
                        mBody1LL.setVisibility(View.GONE);
                        mMbody2.setVisibility(View.VISIBLE);
                        myListView.setVisibility(View.VISIBLE);
                        hideFoot();
                        // The two amounts are compared as text, so the same value written in
                        // different forms counts as unequal. Example: total "10", received "0"
                        // leads to the status check; total "10", received "10" gives the plain
                        // total line.
                        if (!TextUtils.equals(bagDetailMode.getTotalAmount(), bagDetailMode.getReAmount())) {
                            if (bagDetailMode.getPacketStatus() == 1) {   // 0 活动， 1 过期
                                mTvResult.setText("1个红包" + Currency.returnDollar("156", bagDetailMode.getTotalAmount(), 0) + "悠然币已过期,请关注退款通知!");
                            } else {
                                mTvResult.setText("1个红包" + Currency.returnDollar("156", bagDetailMode.getTotalAmount(), 0) + "悠然币,等待对方领取!");
                                // This is the only code that makes the refund notice visible, and
                                // none of the code shown hides it again.
                                mTwofourhour_refund.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTvResult.setText("1个红包" + Currency.returnDollar("156", bagDetailMode.getTotalAmount(), 0) + "悠然币");
                        }
                    }
                } else if (bagDetailMode.getPacketScene() == 3) {
                    // Scene 3: packetType 0 selects the type1 icon, and any other value selects
                    // type2.
                    mTxtShowRecord.setVisibility(View.VISIBLE);
                    mTxtShowRecord.setGravity(Gravity.BOTTOM);
                    mTxtShowRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent bag = new Intent(aty, MyReceiveMoneyListAty.class);
                            bag.putExtra("type", 6);
                            startActivity(bag);
                        }
                    });
                    mImgLuckyType.setVisibility(View.VISIBLE);
                    // 根据红包类型显示
                    if (bagDetailMode.getPacketType() == 0) {  //拼手气红包
                        mImgLuckyType.setImageResource(R.drawable.icon_lucky_open_dialog_type1);
                    } else {
                        mImgLuckyType.setImageResource(R.drawable.icon_lucky_open_dialog_type2);
                    }
                    // Non-owner: the header shows the viewer's own claim. It searches this page's
                    // redpackets and, on load-more, also the rows already in mReds, for a custId
                    // equal to the session user with a non-empty fee.
                    if (bagDetailMode.getIsOwner() == 0) {
                        Log.e("devtag000", "999");
                        // reAmount must be numeric: parseDouble throws on null or non-numeric
                        // text. When it is 0 or less, the header is hidden without searching.
                        if (Double.parseDouble(bagDetailMode.getReAmount()) > 0) {
                            Log.e("devtag000", "888");
                            List<RedBagDetailModel.RedpacketsModel> claimBags = new ArrayList<RedBagDetailModel.RedpacketsModel>(bagDetailMode.redpackets);
                            if (loadMore) {
                                claimBags.addAll(mReds);
                            }
                            // Each pass hides the body first, so the body ends hidden when no row
                            // matches; break keeps the first match's amount visible. Example: rows
                            // for users A and B, session user B with fee "5": hidden after A, then
                            // shown with 5 after B.
                            for (int i = 0; i < claimBags.size(); i++) {
                                mBody1LL.setVisibility(View.GONE);
                                Log.e("devtag000", "666");
                                if (TextUtils.equals(claimBags.get(i).getCustId(), Session.getUserId())
                                        && !TextUtils.isEmpty(claimBags.get(i).getFee())) {
                                    mBody1LL.setVisibility(View.VISIBLE);
                                    mTvMoney.setText(Currency.returnDollar("156", claimBags.get(i).getFee(), 0).replace("元", ""));
                                    break;
                                } else {
                                    mBody1LL.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mBody1LL.setVisibility(View.GONE);
                        }
                        // Hides the body whenever mTvMoney is empty, whatever the loop decided.
                        if (TextUtils.isEmpty(mTvMoney.getText())) {
                            mBody1LL.setVisibility(View.GONE);
                        }
                        mTvMessage.setVisibility(View.VISIBLE);
                        mTvMessage.setText(bagDetailMode.getMessage());
                        // Both counts must be integer strings. If they are equal ("5" and "5"),
                        // the all-claimed text is shown with receiveOverTime formatted by
                        // StringUtils.getSpaceTime; "3" and "5" give the claimed/total line.
                        if (Integer.parseInt(bagDetailMode.getReCount()) == Integer.parseInt(bagDetailMode.getTotalCount())) {
                            mTvResult.setText(bagDetailMode.getReCount() + "个红包," + StringUtils.getSpaceTime(Long.valueOf(bagDetailMode.getReceiveOverTime())) + "被抢光");
                        } else {
                            String remainRg = String.valueOf(Integer.parseInt(bagDetailMode.getTotalAmount()) - Integer.parseInt(bagDetailMode.getReAmount()));
                            mTvResult.setText("已领取" + bagDetailMode.getReCount() + "/" + bagDetailMode.getTotalCount() + "个");
                        }
                    } else {
                        // Owner of a scene 3 packet: the same search for the viewer's own claim,
                        // but only over this page's redpackets, and the matching fee must also
                        // parse to more than 0.
                        mTvMessage.setVisibility(View.VISIBLE);
                        mTvMessage.setText(bagDetailMode.getMessage());
                        mBody1LL.setVisibility(View.VISIBLE);
                        if (Double.parseDouble(bagDetailMode.getReAmount()) > 0) {
                            for (int i = 0; i < bagDetailMode.redpackets.size(); i++) {
                                mBody1LL.setVisibility(View.GONE);
                                if (TextUtils.equals(bagDetailMode.redpackets.get(i).getCustId(), Session.getUserId())
                                        && !TextUtils.isEmpty(bagDetailMode.redpackets.get(i).getFee())) {
                                    if (Double.parseDouble(bagDetailMode.redpackets.get(i).getFee()) > 0) {
                                        mBody1LL.setVisibility(View.VISIBLE);
                                        Log.e("devtag000", "3");
                                        mTvMoney.setText(Currency.returnDollar("156", bagDetailMode.redpackets.get(i).getFee(), 0).replace("元", ""));
                                        break;
                                    } else {
                                        mBody1LL.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBody1LL.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            mBody1LL.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(mTvMoney.getText())) {
                            mBody1LL.setVisibility(View.GONE);
                        }
                        if (Integer.parseInt(bagDetailMode.getReCount()) == Integer.parseInt(bagDetailMode.getTotalCount())) {
                            mTvResult.setText(bagDetailMode.getReCount() + "个红包共" + Currency.returnDollar("156", bagDetailMode.getTotalAmount(), 0)
                                    + "悠然币," + StringUtils.getSpaceTime(Long.valueOf(bagDetailMode.getReceiveOverTime())) + "被抢光");
                        } else {
                            // The remaining amount is totalAmount minus reAmount, both parsed as
                            // ints, so both must be integer strings. Example: "100" and "30" give
                            // "70", shown as the remainder over the total.
                            String remainRg = String.valueOf(Integer.parseInt(bagDetailMode.getTotalAmount()) - Integer.parseInt(bagDetailMode.getReAmount()));
                            mTvResult.setText("已领取" + bagDetailMode.getReCount() + "/" + bagDetailMode.getTotalCount() + "个,还剩余" + Currency.returnDollar("156", remainRg, 0).replace("元", "")
                                    + "/" + Currency.returnDollar("156", bagDetailMode.getTotalAmount(), 0) + "悠然币");
                        }
                    }
                } else {
                    // Any other scene: no message, and the header amount comes from the launching
                    // model's rcfee; it is hidden when no model was passed.
                    mTvMessage.setVisibility(View.GONE);
                    if (this.model != null) {
                        mBody1LL.setVisibility(View.VISIBLE);
                        mTvMoney.setText(Currency.returnDollar("156", this.model.getRcfee(), 0).replace("元", ""));
                    } else {
                        mBody1LL.setVisibility(View.GONE);
                    }
                    mTvResult.setText("已领取" + bagDetailMode.getReCount() + "/" + bagDetailMode.getTotalCount() + "个");
                }

                List<RedBagDetailModel.RedpacketsModel> mUserBags = bagDetailMode.getRedpackets();
                // Ends the list's loading state on every non-null page, including an empty one, so
                // the spinner never stays on.
                myListView.stopLoadMore();
                // An empty or null page keeps mReds and removes the footer. Otherwise the first
                // page replaces mReds, later pages are appended, and the current mAdapter is
                // notified.
                if (null == mUserBags || mUserBags.isEmpty()) {
                    hideFoot();
                } else {
                    if (!loadMore) {
                        mReds.clear();
                    }
                    mReds.addAll(mUserBags);
                    mAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    /**
     * Last page received; while it is null, onBackPressed opens no session.
     */
    private RedBagDetailModel detailModel;
    @BindView(R.id.id_lucky_money2_title_txt) TextView mTxtLuckTitle;
    @BindView(R.id.twofourhour_refund) TextView mTwofourhour_refund;
    @BindView(R.id.id_lucky_money2_detail_txt) TextView mTxtShowRecord;
    RelativeLayout mBody1LL;
    TextView mTvResult;
    ImageView mImgLuckyType;
    TextView mTvMessage;
    TextView mTvMoney;
    TextView mTvName;
    ImageView mIvAvater;
    private RelativeLayout mMbody2;
    private TextView mMyTg;
    @BindView(R.id.id_lucky_money2_list) XListView myListView;
    /**
     * Backing list shared with whichever CommonAdapter is current; the first page replaces it and
     * load-more pages append to it.
     */
    private List<RedBagDetailModel.RedpacketsModel> mReds = new ArrayList<RedBagDetailModel.RedpacketsModel>();
    /**
     * Replaced in the scene 2, isOwner 0 branch by an adapter that hides every row.
     */
    private CommonAdapter<RedBagDetailModel.RedpacketsModel> mAdapter;
    private String recentId;

    /**
     * Turns pull-to-refresh off, which matches the empty onRefresh, and turns load-more on, which
     * calls onLoadMore. Each row shows the avatar, the name, the formatted rsTime and the fee.
     */
    private void setListVAdapter() {
        myListView.setPullRefreshEnable(false);
        myListView.setPullLoadEnable(true);
        myListView.setXListViewListener(this);
        mAdapter = new CommonAdapter<RedBagDetailModel.RedpacketsModel>(aty, mReds, R.layout.layout_lucky_money2_item) {
            @Override
            public void convert(ViewHolder helper, RedBagDetailModel.RedpacketsModel item) {
                helper.setImageByUrl(R.id.lucky_money2_item_avater, item.getHeadImg(), R.drawable.ic_default_head);
                helper.setText(R.id.lucky_money2_item_name, item.getNickName());
                helper.setText(R.id.lucky_money2_item_time, StringUtils.getDetailStr(item.getRsTime()));
                helper.setText(R.id.lucky_money2_item_money, Currency.returnDollar("156", item.getFee(), 0));
                // 是否是领取最大的红包
                if (item.getIsBest() == 1 && !TextUtils.isEmpty(mLucky_type) && Integer.parseInt(mLucky_type) == 0) {
                    helper.getView(R.id.lucky_money2_item_is_max).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.lucky_money2_item_is_max).setVisibility(View.GONE);
                }
            }
        };
        myListView.setAdapter(mAdapter);
    }

    /**
     * redpacketId comes from the Intent and is used by both requests; userId keeps the key_id
     * extra.
     */
    private String redpacketId, userId;

    @Override
    public void onRefresh() {

    }

    /**
     * Same request as initData but with loadMore true, so updateViewWithLoadMore appends rows
     * instead of replacing them.
     */
    @Override
    public void onLoadMore() {
        ((LuckMoneyPresenter) presenter).lookBagDetail(redpacketId, Session.getUserId(), true);
    }

    /**
     * A session opens only when a page has arrived and the launch model has a non-empty recent id:
     * scene 2 opens a one-to-one session, scene 3 a team session, and any other scene opens none.
     * The activity finishes in every case.
     */
    @Override
    public void onBackPressed() {
        // 返回时进入对应的单聊或群聊会话
        if (detailModel != null && model != null && !TextUtils.isEmpty(model.getRecentId())) {
            if (detailModel.getPacketScene() == 2) {
                SessionHelper.startP2PSession(aty, model.getRecentId());
            } else if (detailModel.getPacketScene() == 3) {
                SessionHelper.startTeamSession(aty, model.getRecentId());
            }
        }
        this.finish();
    }

    /**
     * The view binder attaches a debouncing listener for the back image, which is the only id it
     * binds here, so the default case is never reached through that listener.
     */
    @OnClick({R.id.id_lucky_money2_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_lucky_money2_back_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
