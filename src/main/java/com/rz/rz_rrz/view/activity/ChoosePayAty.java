/*
 * Shows the payment-method screen. It reads the amount from the launching intent, lists three pay
 * types with one kept checked, and on pay asks for a pay password before opening PayActivity with
 * the same extras. The inner adapter owns the selection state in last and current. It flips
 * checkboxes directly on visible rows instead of redrawing the list. Row clicks and checkbox
 * clicks both go through onItemClicked, and each row carries its ViewHolder as its tag so the
 * selection code can reach the checkbox.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.BaseAdapter;
import com.rz.rz_rrz.model.PayTypeModel;
import com.rz.rz_rrz.utils.MoneyUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.dialog.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 选择支付方式页面
 */
public class ChoosePayAty extends BaseActivity{
    /**
     * Amount from the intent extras, passed through MoneyUtils.getDouble; it stays 0 when there
     * are no extras.
     */
    private double money;
    @BindView(R.id.choose_pay_list)
    ListView mListView;
    @BindView(R.id.choose_pay_money)
    TextView mTvMoney;
    @BindView(R.id.choose_pay_btnpay)
    Button mBtnPay;
    private List<PayTypeModel>list;
    private ChoosePayAdapter adapter;

    @Override
    public View loadView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.activity_choose_pay,null);
    }

    @Override
    public void initView() {
        setTitleText("支付");
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // A missing "money" key gives 0, which is still rounded and shown.
            money = bundle.getDouble("money",0);
            money = MoneyUtils.getDouble(money);
            String tv = MoneyUtils.formatMoney(money);
            mTvMoney.setText(tv);
        }
    }

    @Override
    public void initData() {
        // Because of this guard, a later initData call does not rebuild the list or reset the
        // selection.
        if(adapter==null) {
            list = new ArrayList<>();
            getTestData();
            adapter = new ChoosePayAdapter(this, list);
            adapter.setListener(new OnPayTypeSelectedListener() {
                @Override
                public void onSelected(int current) {
                }
            });
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row taps share onItemClicked with the checkbox taps set up in getView, so
                    // the selection rules live in one place.
                    adapter.onItemClicked(position);
                }
            });
        }

    }

    /**
     * Builds three entries whose list index equals their type: 0 is the balance entry, and 1 and 2
     * are the other two methods. Entry 1 is marked as default.
     */
    private void getTestData() {
        for(int i=0;i<3;i++){
            int drawable = 0;
            int type = 0;
            String name ="";
            if(i==0){
                drawable = R.drawable.ic_pay_balance;
                type = 0;
                name= "余额";
            }else if(i==1){
                drawable = R.drawable.ic_pay_alipay;
                type = 1;
                name = "支付宝";
            }else{
                drawable = R.drawable.ic_pay_weixin;
                type = 2;
                name = "微信支付";
            }
            PayTypeModel model = new PayTypeModel(drawable,type,name);
            /**
             * 余额
             */
            if(i==0){
                model.shouldRecharge = false;
            }else{
                model.shouldRecharge = false;
            }
            //默认是支付宝节点
            if(i==1){
                model.isDefault = true;
            }else{
                model.isDefault = false;
            }
            list.add(model);
        }

    }


    /**
     * Ignores the selected pay type; it always prompts to set a pay password and opens
     * PayActivity with this screen's amount on confirm.
     */
    @OnClick({R.id.choose_pay_btnpay})
    public void callPay(){
        // 设支付密码
        SimpleDialog dialog = new SimpleDialog(this, R.style.AppTheme_DialogStyle2);
        dialog.setMsg("请设置支付密码");
        dialog.setBtn("去设置");
        dialog.setListener(new SimpleDialog.SimpleDialogListener() {
            @Override
            public void onClick(SimpleDialog dialog) {
                dialog.dismiss();
                // Forwards the extras this screen received, so PayActivity gets the original
                // "money" value, not the rounded field.
                jump(PayActivity.class, getIntent().getExtras());
            }
        });
        dialog.show();
    }




    private interface OnPayTypeSelectedListener{
        void onSelected(int current);
    }

    private class ChoosePayAdapter extends BaseAdapter<PayTypeModel> {
        /**
         * Positions of the previously and currently selected rows. current starts at 0 until
         * getView draws the default row and moves it there, which is position 1 with this list.
         */
        private int last;
        private int current;
        private OnPayTypeSelectedListener listener;

        public ChoosePayAdapter(Context _context, List<PayTypeModel> _list) {
            super(_context, _list);
        }

        public void setListener(OnPayTypeSelectedListener listener){
            this.listener = listener;
        }

        public int getSelection(){
            return current;
        }

        public void onItemClicked(int position){
            // Position 0 is the balance entry. It can't be chosen when its model is null or
            // flagged shouldRecharge, which is the case where getView hides its checkbox.
            if(position==0){
                PayTypeModel model = (PayTypeModel) getItem(position);
                if(model==null || model.shouldRecharge){
                    return;
                }
            }
            // Choosing the row that is already selected does nothing, so the listener isn't
            // notified twice.
            if(position==current){
                return;
            }
            // Example: with row 1 selected, tapping row 2 sets last to 1, unchecks row 1, sets
            // current to 2, checks row 2 and reports 2 to the listener.
            last = current;
            clearSelection(last);
            current = position;
            setSelection(current);
        }

        public void clearSelection(int position){
            // getChildAt counts only visible children, so the adapter position is shifted by the
            // first visible position. Rows above the screen are skipped, and rows below it give
            // null.
            int first = mListView.getFirstVisiblePosition();
            if(position<first){
            }else {
                View v = mListView.getChildAt(position - first);
                if (v != null) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    if (holder != null) {
                        // Only a checked box is changed, and it becomes clickable again so it can
                        // be picked later.
                        if (holder.cbSelect.isChecked()) {
                            holder.cbSelect.setChecked(false);
                            holder.cbSelect.setClickable(true);
                        }
                    }
                }
            }
        }

        /**
         * 选中节点
         * @param position
         */
        public void setSelection(int position){
            // Uses the same visible-row lookup as clearSelection.
            int first = mListView.getFirstVisiblePosition();
            if(position<first){
            }else {
                View v = mListView.getChildAt(position - first);
                if (v != null) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    if (holder != null) {
                        // The box is locked while selected, so tapping it can't uncheck it. The
                        // listener fires only when the state actually changes.
                        if (!holder.cbSelect.isChecked()) {
                            holder.cbSelect.setChecked(true);
                            holder.cbSelect.setClickable(false);
                            if(listener!=null){
                                listener.onSelected(position);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row gets its holder stored as the tag. A recycled row reuses that holder,
            // which the selection code also reads.
            if(convertView==null){
                convertView = inflate(R.layout.layout_pay_item,parent);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            PayTypeModel model = (PayTypeModel) getItem(position);
            if(model!=null) {
                holder.ivLogo.setImageResource(model.drawable);
                holder.tvName.setText(model.name);
                // A new listener is set on every bind so that the captured position matches the
                // row this recycled view now shows.
                holder.cbSelect.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(position);
                    }
                });

                // 节点默认显示，不可更改
                if (model.isDefault) {
                    // Drawing the default row resets the selection to it, and -1 marks that there
                    // is no previous row.
                    last = -1;
                    current = position;
                    holder.cbSelect.setChecked(true);
                    holder.cbSelect.setClickable(false);
                }else{
                    holder.cbSelect.setChecked(false);
                    holder.cbSelect.setClickable(true);
                }

                if(model.type==0){
                    holder.tvBalance.setVisibility(View.VISIBLE);
                    holder.tvRecharge.setVisibility(View.VISIBLE);
                    // 充值
                    holder.tvRecharge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // When the balance entry must be recharged, its checkbox is hidden, matching
                    // the check in onItemClicked.
                    if(model.shouldRecharge){
                        holder.tvBalance.setText("余额不足");
                        holder.tvBalance.setTextColor(Color.parseColor("#f2604d"));
                        holder.cbSelect.setVisibility(View.INVISIBLE);
                    }else{
                        // 余额
                        holder.tvBalance.setText(MoneyUtils.formatMoney(1000)+"元");
                        holder.tvBalance.setTextColor(Color.parseColor("#1bc2b8"));
                    }
                }else{
                    // The views are reset for the other types because a recycled balance row may
                    // have left the checkbox invisible.
                    holder.tvBalance.setVisibility(View.INVISIBLE);
                    holder.tvRecharge.setVisibility(View.INVISIBLE);
                    holder.cbSelect.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }


    static class ViewHolder {
        @BindView(R.id.pay_item_logo)
        ImageView ivLogo;
        @BindView(R.id.pay_item_name)
        TextView tvName;
        @BindView(R.id.pay_item_balance)
        TextView tvBalance;
        @BindView(R.id.pay_item_recharge)
        TextView tvRecharge;
        @BindView(R.id.pay_item_select)
        CheckBox cbSelect;

        ViewHolder(View view) {
            // Fills the five fields through ChoosePayAty$ViewHolder$$ViewBinder. The view must be
            // an inflated layout_pay_item, or the required lookups fail.
            ButterKnife.bind(this, view);
        }
    }

}
