/*
 * Shows a grid of prices, highlights the one tapped and pays for re-sharing the item that the
 * TransferModule extra describes. initData asks the presenter for the price list, and each
 * presenter answer comes back through updateView, which tells the kinds apart by type: a List
 * fills the grid, a Ticket fills the voucher line, and an Integer ends the flow. A tap on the grid
 * stores mChosen and price, then asks for a matching voucher. The pay button reads price and
 * module, so a price must be picked before paying. Status 305 from the presenter becomes a
 * no-voucher line and does not reach the base handling.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.NotifyEvent;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.RewardGiftModel;
import com.rz.rz_rrz.model.Ticket;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3TransferDetail;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打赏转发: the user picks a price (V3CirclePresenter.loadRewardGiftList), sees the voucher that
 * matches it (matchVoucher), enters the pay password and pays for re-sharing the item
 * (circleTransfer, which sends the password's MD5); on success V3TransferSucceedAty opens.
 */
public class V3TransferMoneyAty extends BaseCommonAty implements View.OnClickListener {

    /**
     * What a transfer needs to know about the shared item, taken from a list row or a detail.
     */
    public static class TransferModule implements Serializable {
        /**
         * Every field is a String. Numeric source values pass through stringOf, so a missing value
         * stays null.
         */
        public String parentId;
        public String authorId;
        public String appId;
        public String moduleId;
        public String infoId;
        public String infoTitle;
        public String infoDesc;
        public String infoThumbnail;
        public String infoPic;
        public String infoVideoPic;
        public String createTime;
        public String circleName;

        /**
         * Builds the module from a circle-list row. authorId comes from the embedded user's custId
         * when there is one, otherwise from transfer.authorId.
         */
        public static TransferModule getInstance(V3CircleTransfer transfer) {
            TransferModule module = new TransferModule();
            // parentId is later read back with Integer.parseInt in newTransfer, so it must hold a
            // whole number within int range.
            module.parentId = String.valueOf(transfer.id);
            module.authorId = transfer.user != null ? transfer.user.custId : stringOf(transfer.authorId);
            module.appId = stringOf(transfer.appId);
            module.moduleId = stringOf(transfer.moduleId);
            module.infoId = stringOf(transfer.infoId);
            module.infoTitle = transfer.infoTitle;
            module.infoDesc = transfer.infoDesc;
            module.infoThumbnail = transfer.infoThumbnail;
            module.infoPic = transfer.infoPic;
            module.infoVideoPic = transfer.infoVideoPic;
            module.createTime = stringOf(transfer.createTime);
            module.circleName = transfer.circleName;
            return module;
        }

        /**
         * Mirrors the V3CircleTransfer overload field for field. A change to one mapping belongs
         * in both.
         */
        public static TransferModule getInstance(V3TransferDetail detail) {
            TransferModule module = new TransferModule();
            module.parentId = String.valueOf(detail.id);
            module.authorId = detail.user != null ? detail.user.custId : stringOf(detail.authorId);
            module.appId = stringOf(detail.appId);
            module.moduleId = stringOf(detail.moduleId);
            module.infoId = stringOf(detail.infoId);
            module.infoTitle = detail.infoTitle;
            module.infoDesc = detail.infoDesc;
            module.infoThumbnail = detail.infoThumbnail;
            module.infoPic = detail.infoPic;
            module.infoVideoPic = detail.infoVideoPic;
            module.createTime = stringOf(detail.createTime);
            module.circleName = detail.circleName;
            return module;
        }

        /**
         * String.valueOf(null) would give the four-letter text "null"; this check keeps a real
         * null instead.
         */
        private static String stringOf(Object value) {
            return value == null ? null : String.valueOf(value);
        }
    }

    /**
     * Backs the grid adapter. The list is cleared and refilled, never replaced, so the adapter
     * keeps reading the same object.
     */
    private final List<RewardGiftModel> mPrices = new ArrayList<>();
    private CommonAdapter<RewardGiftModel> mAdapter;
    private GridView mGridView;
    private TextView mTxtVoucher;
    private EditText mEtPassword;
    /**
     * Null when the screen opens without the extra. onClick then returns without paying.
     */
    private TransferModule module;
    private boolean isCircle;
    /**
     * The chosen price as parsed from RewardGiftModel.getPrice. It stays 0 until a tap, and
     * onClick reads 0 as no choice.
     */
    private long price;
    /** Position of the chosen price, -1 before a choice. */
    private int mChosen = -1;

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static void startV3TransferMoneyAty(Context context, TransferModule module, boolean isCircle) {
        Intent intent = new Intent(context, V3TransferMoneyAty.class);
        intent.putExtra("key_serializable", module);
        intent.putExtra("key_boolean", isCircle);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_transfer_money, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new V3CirclePresenter();
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.screens_transfer_title));
        module = (TransferModule) getIntent().getSerializableExtra("key_serializable");
        isCircle = getIntent().getBooleanExtra("key_boolean", false);
        mTxtVoucher = (TextView) findViewById(R.id.id_transfer_voucher_txt);
        mEtPassword = (EditText) findViewById(R.id.id_transfer_password);
        mGridView = (GridView) findViewById(R.id.id_transfer_price_grid);
        // Each cell shows one price, formatted by Currency.returnDollar.
        mAdapter = new CommonAdapter<RewardGiftModel>(aty, mPrices, R.layout.adapter_opus_price) {
            @Override
            public void convert(ViewHolder helper, RewardGiftModel item) {
                // convert runs again on notifyDataSetChanged, so changing mChosen and then
                // notifying moves the highlight. Only the cell at mChosen gets the colour; every
                // other cell is set back to transparent.
                helper.getConvertView().setBackgroundResource(helper.getPosition() == mChosen
                        ? R.color.color_4be0d6 : android.R.color.transparent);
                helper.setText(R.id.id_forward_price_txt, Currency.returnDollar(item.getPrice()));
            }
        };
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mChosen = position;
                mAdapter.notifyDataSetChanged();
                // Long.parseLong throws NumberFormatException unless the price text is a plain
                // whole number, e.g. "500" gives 500.
                price = Long.parseLong(mPrices.get(position).getPrice());
                // Clears the previous price's voucher while the new match is pending. The answer
                // arrives as a Ticket in updateView or as status 305.
                mTxtVoucher.setText("");
                ((V3CirclePresenter) presenter).matchVoucher(String.valueOf(price), 0);
            }
        });
        // The pay button is the only view with this listener, so onClick does not check the view
        // id.
        findViewById(R.id.id_transfer_pay_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        ((V3CirclePresenter) presenter).loadRewardGiftList();
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        // The three kinds of answer are told apart only by their runtime type.
        if (data instanceof List) {
            // Clearing before addAll makes a second load replace the prices instead of appending
            // to them.
            mPrices.clear();
            mPrices.addAll((List<RewardGiftModel>) data);
            mAdapter.notifyDataSetChanged();
        } else if (data instanceof Ticket) {
            // The voucher's cost is formatted the same way as the grid prices and placed into the
            // string resource.
            mTxtVoucher.setText(getString(R.string.screens_transfer_voucher, Currency.returnDollar(((Ticket) data).getCost())));
        } else if (data instanceof Integer) {
            // The new transfer's id: the payment went through; the open detail and circle list hear of it.
            EventBus.getDefault().post(new NotifyEvent("reward", null, true));
            // The event carries a row built here from module and price, not one fetched from the
            // server.
            EventBus.getDefault().post(new NotifyEvent("circle_fragment_refresh", newTransfer((Integer) data), true));
            // price is passed on to the success screen. finish takes this screen off the stack, so
            // back does not return to the payment.
            V3TransferSucceedAty.startAty(aty, price, isCircle);
            finish();
        }
    }

    /** The transfer just made by the logged-in user, as the circle list shows it. */
    private V3CircleTransfer newTransfer(int id) {
        // Rebuilds the new transfer from the module and the chosen price, with the logged-in user
        // as its author.
        V3CircleTransfer transfer = new V3CircleTransfer();
        transfer.id = id;
        transfer.parentId = Integer.parseInt(module.parentId);
        transfer.authorId = module.authorId;
        // Narrowed to int; a price above Integer.MAX_VALUE would wrap.
        transfer.price = (int) price;
        transfer.appId = module.appId;
        transfer.moduleId = module.moduleId;
        transfer.infoId = module.infoId;
        transfer.infoTitle = module.infoTitle;
        transfer.infoDesc = module.infoDesc;
        transfer.infoThumbnail = module.infoThumbnail;
        transfer.infoPic = module.infoPic;
        transfer.infoVideoPic = module.infoVideoPic;
        transfer.circleName = module.circleName;
        // The device's clock at the moment of success, in the same yyyy-MM-dd HH:mm:ss pattern the
        // list uses.
        transfer.createTime = StringUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        transfer.user = new CircleDynamic.User();
        transfer.user.custId = Session.getUserId();
        transfer.user.custNname = Session.getUserName();
        transfer.user.custImg = Session.getUserPicUrl();
        return transfer;
    }

    @Override
    public void onLoadingStatus(int status, String desc) {
        // 305 means no voucher matches the price. The early return keeps the base handling from
        // running; every other status goes to super.
        if (status == 305) {
            mTxtVoucher.setText(getString(R.string.screens_transfer_no_voucher));
            return;
        }
        super.onLoadingStatus(status, desc);
    }

    @Override
    public boolean hasDataInPage() {
        // The page counts as filled once the price list has at least one entry.
        return !mPrices.isEmpty();
    }

    @Override
    public void onClick(View v) {
        // price is the field's 0 until a grid tap, so this check also covers the case where the
        // list has not loaded yet.
        if (price <= 0) {
            ToastUtil.showToast(getString(R.string.screens_transfer_choose));
            return;
        }
        if (module == null) {
            return;
        }
        // Goes through this class's onLoadingStatus, and because 300 is not 305 it reaches the
        // base handling.
        onLoadingStatus(300, getString(R.string.data_loading));
        ((V3CirclePresenter) presenter).circleTransfer(module.parentId, module.authorId, module.appId, module.moduleId,
                module.infoId, module.infoTitle, module.infoDesc, module.infoThumbnail, module.infoPic, null,
                module.infoVideoPic, price, mEtPassword.getText().toString().trim(), module.createTime);
    }
}
