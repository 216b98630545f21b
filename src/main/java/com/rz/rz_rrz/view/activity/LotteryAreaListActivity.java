/*
 * Shows the lottery area list. initData asks LotteryPresenter for the areas, and updateView then
 * receives either that list or a single area's detail. The list is turned into LotteryDetailModel1
 * rows in a new LotteryAreaAdapter, and one detail request is sent per area. Each detail that
 * comes back replaces its row by areaId. EventBus events and a login result trigger further detail
 * refreshes, and the activity stays registered with EventBus from initData until onDestroy.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotteryAreaAdapter;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.LotteryAreaModel;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.presenter.impl.LotteryPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 趣味抽奖首页
 */

public class LotteryAreaListActivity extends BaseActivity {

    @BindView(R.id.btn_my_code)
    TextView btnMyCode;
    @BindView(R.id.btn_my_code_history)
    TextView btnMyCodeHistory;
    @BindView(R.id.lv_area)
    MyListView lvArea;

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_lottery_list, null, false);
    }

    @Override
    public void initView() {
        setTitleText("趣味抽奖");
    }

    /**
     * Null until the first area list arrives; the detail, login-result and event paths check it
     * before walking the rows.
     */
    LotteryAreaAdapter adapter;

    @Override
    public void initData() {
        // Guarded because EventBus rejects a second registration of the same subscriber if
        // initData runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ((LotteryPresenter) presenter).getLotteryArea();

    }


    @Override
    public void initPresenter() {
        presenter = new LotteryPresenter();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        if (t instanceof LotteryDetailModel1) {
            LotteryDetailModel1 mData = (LotteryDetailModel1) t;
            // Relies on adapter already being set by an earlier list payload; a detail arriving
            // first is ignored.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (TextUtils.equals(mData.getAreaId(), adapter.getItem(i).getAreaId())) {
                    // Copied from the existing row so the replacing detail keeps the label and
                    // text parsed from the remark when the list was built.
                    mData.setLotteryArea(adapter.getItem(i).getLotteryArea());
                    mData.setLotteryText(adapter.getItem(i).getLotteryText());
                    adapter.getList().set(i, mData);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

        } else {
            // Any payload that is not a LotteryDetailModel1 is treated as the area list; rows keep
            // the list's order.
            List<LotteryAreaModel> mData = (List<LotteryAreaModel>) t;
            List<LotteryDetailModel1> model1List = new ArrayList<>();
            for (LotteryAreaModel item : mData) {
                LotteryDetailModel1 model = new LotteryDetailModel1();
                model.setAreaId(item.getAreaId());
                // Remark numbers split into area label and text when exactly two are found;
                // otherwise the first number becomes the text and the label is empty. A remark
                // with no numbers leaves the text empty.
                if (StringUtils.getNumbers(item.getRemark()).size() == 2) {
                    model.setLotteryArea(StringUtils.getNumbers(item.getRemark()).get(0));
                    model.setLotteryText(StringUtils.getNumbers(item.getRemark()).get(1));
                } else {
                    model.setLotteryArea("");
                    List<String> numbers = StringUtils.getNumbers(item.getRemark());
                    model.setLotteryText(numbers.isEmpty() ? "" : numbers.get(0));
                }
                model1List.add(model);
            }
            // A new adapter replaces any earlier one, so later detail payloads are matched against
            // these rows.
            lvArea.setAdapter(adapter = new LotteryAreaAdapter(aty, model1List));

            // One detail request per row; each reply comes back through the first branch of
            // updateView.
            for (LotteryDetailModel1 item : adapter.getList()) {
                ((LotteryPresenter) presenter).getLotteryDetail1(item.getAreaId());
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }


    /*跳转到抽奖规则页面*/
    public void toLotteryRule(View view) {
        // Opens the rule page in the shared H5 screen under its title.
        CommH5WithTitleAty.startCommonH5(aty, "http://www.lottery-app.example/web/app/about/cj.html", "抽奖规则");
    }

    public void toMyHistoryCode(View view) {
        if (isLogin()) {
            jump(LotteryCodeHistoryAty.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the login screen returns with result code 1001, every listed area's detail is
        // fetched again; before any list has loaded there are no rows to refresh.
        if (requestCode == LoginAty.REQUEST_LOGIN && resultCode == 1001 && adapter != null) {
            for (LotteryDetailModel1 item : adapter.getList()) {

                ((LotteryPresenter) presenter).getLotteryDetail1(item.getAreaId());
            }
        }
    }

    /**
     * Delivered on the main thread, so the presenter calls and adapter reads here run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent baseEvent) {
        // Key LotteryRequstCode reloads only the area named by infoId; key 110 reloads every area.
        if (TextUtils.equals(baseEvent.key, String.valueOf(LotteryAty.LotteryRequstCode))) {
            ((LotteryPresenter) presenter).getLotteryDetail1(baseEvent.infoId);
        } else if (TextUtils.equals(baseEvent.key, "110") && adapter != null){
            for (LotteryDetailModel1 item : adapter.getList()) {

                ((LotteryPresenter) presenter).getLotteryDetail1(item.getAreaId());
            }
        }
    }

}
