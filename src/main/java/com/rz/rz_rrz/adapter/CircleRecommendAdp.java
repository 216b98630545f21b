/*
 * Backs an ObservableListView whose row 0 is a fixed header and whose later rows each show one
 * CustRankModel, so list positions run one ahead of indexes into datas. The header opens the
 * contacts screen for a result. Rows without a phone show name, transfer amount and count; rows
 * with a phone show only a centred name. Tapping an avatar opens the friend page, and tapping the
 * state icon sends a save-friend request through requestSaveFriend, which reports the result with
 * SVProgressHUD messages. setDatas swaps the list reference without notifying the ListView.
 */
package com.rz.rz_rrz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.model.CustRankModel;
import com.rz.rz_rrz.model.FriendRelationModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.view.activity.ContactsAty;
import com.rz.rz_rrz.view.activity.FriendInfoAty;
import com.rz.rz_rrz.widget.GlideCircleImage;
import com.rz.rz_rrz.widget.observable.ObservableListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CircleRecommendAdp extends android.widget.BaseAdapter {
    LayoutInflater inflater = null;
    /** 最后一次响应事件的时间 */
    private long lastClickTime;
    Context context;
    /**
     * Used only to change the divider height when a row of either type is inflated.
     */
    ObservableListView listView;
    /**
     * setDatas can set this to null; getCount then reports just the header row.
     */
    List<CustRankModel> datas = new ArrayList<>();
    private String custPhone;

    public CircleRecommendAdp(LayoutInflater inflater, Context context, ObservableListView listView) {
        this.inflater = inflater;
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types make the ListView recycle header and item rows apart, so a convertView
        // always has the layout its position expects.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        if (datas == null) {
            return 1;
        }
        // Example: 3 models give 4 rows, the header at 0 plus rows 1 to 3.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        if (i == 0) {
            // The header has no model, so a plain placeholder object is returned.
            return new Object();
        }
        // Position 1 maps to datas.get(0), position 2 to datas.get(1), and so on.
        return datas.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                // The divider height applies to the whole list, so the type of the last row
                // inflated decides it.
                listView.setDividerHeight(0);//下划线的高度
                convertView = inflater.inflate(R.layout.layout_circle_friend_head, null, false);
            } else {
                listView.setDividerHeight(2);//下划线的高度
                convertView = inflater.inflate(R.layout.item_main_add_friend, null, false);
                // Only item rows get a ViewHolder tag. The header's tag is never set, so vh is
                // null for the header and is not used there.
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            }
        }
        vh = (ViewHolder) convertView.getTag();
        if (getItemViewType(position) == 0) {
            // The listener is attached again on every bind. The context must be an Activity, and
            // 113 is the request code its onActivityResult receives.
            convertView.findViewById(R.id.id_add_circle_friend_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ContactsAty.class);
                    ((Activity) context).startActivityForResult(intent, 113);
                }
            });
        } else {
            final CustRankModel item = (CustRankModel) getItem(position);
            // An empty or null phone selects the full layout with transfer details.
            if (TextUtils.isEmpty(item.phone)) {
                vh.idFriendsName.setVisibility(View.VISIBLE);
                vh.idLayoutTransfer.setVisibility(View.VISIBLE);
                vh.idFriendsNameCenter.setVisibility(View.GONE);
                vh.idFriendsName.setText(item.custNname);
                // The amount is formatted by Currency.returnDollar and the 元 character is removed,
                // leaving just the number.
                vh.idFriendsTransferBound.setText(Currency.returnDollar("156", "" + item.transferBonud, 0).replace("元", ""));
                vh.idFriendsTransferCount.setText("" + item.transferCount);
                // The avatar is only requested through Glide when Protect.checkLoadImageStatus
                // permits.
                if (Protect.checkLoadImageStatus(context)) {
                    Glide.with(context).load(item.custImg).transform(new GlideCircleImage(context))
                            .placeholder(R.drawable.ic_default_head_new)
                            .error(R.drawable.ic_default_head_new)
                            .crossFade().into(vh.idFriendsImg);
                }
            } else {
                // Both branches set all three visibilities because a recycled row may come from
                // the other branch.
                vh.idFriendsName.setVisibility(View.GONE);
                vh.idLayoutTransfer.setVisibility(View.GONE);
                vh.idFriendsNameCenter.setVisibility(View.VISIBLE);

                vh.idFriendsNameCenter.setText(item.custNname);
                if (Protect.checkLoadImageStatus(context)) {
                    Glide.with(context).load(item.custImg).transform(new GlideCircleImage(context))
                            .placeholder(R.drawable.ic_default_head_new)
                            .error(R.drawable.ic_default_head_new)
                            .crossFade().into(vh.idFriendsImg);
                }
            }
            // New listeners are made on every bind so they capture this row's item, not the item a
            // recycled view showed before.
            vh.idFriendsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FriendInfoAty.newFrindInfo(context, item.custId);//跳转到好友主页
                }
            });
            vh.idFriendsState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the customer id from this BaseInfo is sent by requestSaveFriend; the
                    // name and phone are not part of the request.
                    BaseInfo baseInfo = new BaseInfo();
                    baseInfo.setCustName(item.custNname);
                    baseInfo.setCustId(item.custId);
                    baseInfo.setCustPhone(item.phone);
                    requestSaveFriend(baseInfo, 1, 0);
                }
            });
        }
        return convertView;
    }

    /**
     * Returns at once with an error message when there is no network, without sending a request.
     * Otherwise it enqueues the saveFriend call asynchronously and registers it with CallManager.
     * A success message appears only for an HTTP success with ret 1 and relation -1 to 3. Any
     * other ret, an HTTP error or a failed call shows the error message. A ret of 1 with a
     * relation outside -1 to 3 shows nothing.
     */
    public void requestSaveFriend(final BaseInfo baseInfo, int type, int action) {
        if (!NetUtils.isNetworkConnected(context)) {
            SVProgressHUD.showErrorWithStatus(context, context.getString(R.string.no_net_work));
            return;
        }
        Call<ResponseData<FriendRelationModel>> call = Http.getUserService(context).saveFriend(1070, Session.getUserId(), type, baseInfo.getCustId(), action);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<FriendRelationModel>>() {
            @Override
            public void onResponse(Call<ResponseData<FriendRelationModel>> call, Response<ResponseData<FriendRelationModel>> response) {
                // The BaseCallback handling runs before this adapter shows its own message.
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<FriendRelationModel> res = response.body();
                    // ret 2 and every other code besides 1 lead to the same error message.
                    if (res.getRet() == 1) {
                        FriendRelationModel friendRelationModel = res.getData();
                        if (friendRelationModel.getRelation() == -1) {

                            SVProgressHUD.showSuccessWithStatus(context, "发送请求成功");

                        } else if (friendRelationModel.getRelation() == 0) {
                            SVProgressHUD.showSuccessWithStatus(context, "发送请求成功");
                        } else if (friendRelationModel.getRelation() == 1) {
                            SVProgressHUD.showSuccessWithStatus(context, "发送请求成功");
                        } else if (friendRelationModel.getRelation() == 2) {
                            SVProgressHUD.showSuccessWithStatus(context, "发送请求成功");
                        } else if (friendRelationModel.getRelation() == 3) {
                            SVProgressHUD.showSuccessWithStatus(context, "发送请求成功");
                        }
                    } else if (res.getRet() == 2) {
                        SVProgressHUD.showErrorWithStatus(context, "添加失败");
                    } else {
                        SVProgressHUD.showErrorWithStatus(context, "添加失败");
                    }
                } else {
                    SVProgressHUD.showErrorWithStatus(context, "添加失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<FriendRelationModel>> call, Throwable t) {
                super.onFailure(call, t);
                SVProgressHUD.showErrorWithStatus(context, "添加失败");
            }
        });
    }


    /**
     * ButterKnife.bind fills these fields through CircleRecommendAdp$ViewHolder$$ViewBinder, and
     * the field names must match those the binder assigns.
     */
    class ViewHolder {
        @BindView(R.id.id_friends_img)
        CircleImageView idFriendsImg;
        @BindView(R.id.id_friends_name)
        TextView idFriendsName;
        @BindView(R.id.id_friends_name_center)
        TextView idFriendsNameCenter;
        @BindView(R.id.id_friends_transfer_bound)
        TextView idFriendsTransferBound;
        @BindView(R.id.id_friends_transfer_count)
        TextView idFriendsTransferCount;
        @BindView(R.id.id_layout_transfer)
        LinearLayout idLayoutTransfer;
        @BindView(R.id.id_friends_state)
        ImageView idFriendsState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the reference changes; the caller must notify the ListView for rows to refresh.
     */
    public void setDatas(List<CustRankModel> datas) {
        this.datas = datas;
    }

    /**
     * Returns true when fewer than defaultTime ms have passed since the last accepted click, and
     * only accepted clicks update lastClickTime. Example with 1000: last accepted at 5000, a click
     * at 5600 returns true and keeps 5000, a click at 6200 returns false and stores 6200.
     */
    private boolean isFastClick(long defaultTime) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        Log.d("clicklog", "time " + curClickTime);
        Log.d("clicklog", "lastClickTime " + lastClickTime);
        if ((curClickTime - lastClickTime) < defaultTime) {
            flag = true;
        } else {
            Log.d("clicklog", "time " + curClickTime);
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
