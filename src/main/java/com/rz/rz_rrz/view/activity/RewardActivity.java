/*
 * Lets the user pick one gift and send it to the author of an item. initView reads the item's keys
 * from the intent and builds the gift grid. initData asks the presenter for the catalogue, and
 * updateView fills mGifts. A tap on send passes the chosen gift, the item's keys and the typed
 * password to sendReward. The outcome returns through onLoadingStatus, which on success posts the
 * gift as an event, returns it to the caller and closes the screen.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.presenter.impl.RewardPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.Protect;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 打赏: shows the gift catalogue (RewardPresenter.loadRewardGiftList); the chosen gift is sent to
 * the author of the rewarded item with the entered pay password (RewardPresenter.sendReward), and
 * the screen closes once it has been sent.
 */
public class RewardActivity extends BaseCommonAty implements View.OnClickListener {

    /**
     * Filled only by updateView. The grid and hasDataInPage both read it.
     */
    private final List<RewardGiftModel> mGifts = new ArrayList<>();
    private CommonAdapter<RewardGiftModel> mAdapter;
    private GridView mGridView;
    private EditText mEtPassword;
    /**
     * The item's keys are read once in initView and passed unchanged to sendReward.
     */
    private String custId;
    private int type;
    private String infoId;
    private String pId;
    private String title;
    private int infoType;
    /**
     * True from a send tap until a status other than 300 arrives. While it is true, further taps
     * are ignored.
     */
    private boolean sending;
    /** The request code ShowDetailActivity takes the sent gift back by ("key_model"). */
    public static final int REQUEST_REWARD = 2001;
    /** Position of the chosen gift, -1 before a choice. */
    private int mChosen = -1;

    /**
     * @param custId   user who receives the gift
     * @param type     kind of the rewarded item
     * @param infoId   id of the rewarded item
     * @param pId      parent id of the item, may be empty
     * @param title    title of the item, may be empty
     * @param infoType type of the item's content
     */
    public static void startReWardAty(Activity activity, String custId, int type, String infoId, String pId, String title, int infoType) {
        // Started for a result, so the caller gets the sent gift back under REQUEST_REWARD.
        Intent intent = new Intent(activity, RewardActivity.class);
        intent.putExtra("key_cust_id", custId);
        intent.putExtra("key_type", type);
        intent.putExtra("key_info_id", infoId);
        intent.putExtra("key_pid", pId);
        intent.putExtra("key_title", title);
        intent.putExtra("key_info_type", infoType);
        activity.startActivityForResult(intent, REQUEST_REWARD);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_reward, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new RewardPresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_reward_title));
        Intent intent = getIntent();
        custId = intent.getStringExtra("key_cust_id");
        // Absent extras give type 1 and infoType -1.
        type = intent.getIntExtra("key_type", 1);
        infoId = intent.getStringExtra("key_info_id");
        pId = intent.getStringExtra("key_pid");
        title = intent.getStringExtra("key_title");
        infoType = intent.getIntExtra("key_info_type", -1);

        mEtPassword = (EditText) findViewById(R.id.id_reward_password);
        mGridView = (GridView) findViewById(R.id.id_reward_gift_grid);
        mAdapter = new CommonAdapter<RewardGiftModel>(aty, mGifts, R.layout.item_reward_gift) {
            @Override
            public void convert(ViewHolder helper, RewardGiftModel item) {
                // The chosen cell is highlighted and every other cell is reset, so a recycled view
                // does not keep an old highlight.
                helper.getConvertView().setBackgroundResource(helper.getPosition() == mChosen
                        ? R.color.color_4be0d6 : android.R.color.transparent);
                helper.setText(R.id.id_reward_gift_name, item.getName());
                // The price is shown through Currency.returnDollar.
                helper.setText(R.id.id_reward_gift_price, Currency.returnDollar(item.getPrice()));
                ImageView img = helper.getViewById(R.id.id_reward_gift_img);
                if (Protect.checkLoadImageStatus(aty)) {
                    Glide.with(aty).load(item.getImg()).placeholder(R.drawable.v3_gift_flower_big).into(img);
                }
            }
        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only one gift is chosen at a time; the redraw moves the highlight.
                mChosen = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.id_reward_send_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((RewardPresenter) presenter).loadRewardGiftList();
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        // Each load replaces the whole catalogue.
        mGifts.clear();
        mGifts.addAll((List<RewardGiftModel>) data);
        // The choice is cleared, since the old position may now point at a different gift.
        mChosen = -1;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean hasDataInPage() {
        // The page counts as having data only once at least one gift has been loaded.
        return !mGifts.isEmpty();
    }

    @Override
    public void onClick(View v) {
        if (sending) {
            return;
        }
        // -1, or a position past the list, means nothing valid is chosen, so only the toast is
        // shown.
        int pos = mChosen;
        if (pos < 0 || pos >= mGifts.size()) {
            ToastUtil.showToast(getString(R.string.screens_reward_choose));
            return;
        }
        RewardGiftModel gift = mGifts.get(pos);
        // Set before the request, so a second tap while it runs returns early.
        sending = true;
        ((RewardPresenter) presenter).sendReward(gift.getGiftid(), custId, type, infoId, pId,
                infoType, 1, title, mEtPassword.getText().toString().trim());
    }

    @Override
    public void onLoadingStatus(int status, String desc) {
        // The base class handles the status first.
        super.onLoadingStatus(status, desc);
        // Status 300 keeps the send open; any other status ends it. Only 303 closes the screen, so
        // after any other status the user can try again.
        if (sending && status != 300) {
            sending = false;
            if (status == 303) {
                // The feed (event "rewardGift") and the detail screen (result "key_model") show the gift at once.
                RewardGiftModel gift = mGifts.get(mChosen);
                // The gift is read by the same index that was checked when sending.
                BaseEvent event = new BaseEvent();
                event.key = "rewardGift";
                event.event = gift;
                EventBus.getDefault().post(event);
                // RESULT_OK, together with the gift as "key_model", is what the caller receives.
                setResult(RESULT_OK, new Intent().putExtra("key_model", gift));
                finish();
            }
        }
    }
}
