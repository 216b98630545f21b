/*
 * Dialog that lists lottery codes in a ListView under a headline giving their count, with the
 * number picked out in color. All four constructors end in init(Context, List, String). That
 * method sets the content view, binds the three views with ButterKnife, writes the headline, then
 * hands the code list to LotteryMyCodeAdapter. The list always shows at least six rows, padded
 * with empty strings. The headline counts only the real codes.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotteryMyCodeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖页面－－抽奖码弹出框
 */

public class LotteryMyCodeDialog extends Dialog {

    @BindView(R.id.lv_code)
    ListView       lvCode;    //抽奖码列表
    @BindView(R.id.tv_code_num)
    TextView       tvCodeNum; //抽奖码总个数
    @BindView(R.id.btn_close)
    ImageView      btnClose;  //关闭

    /**
     * Copy of the caller's codes plus any padding; it is what the adapter displays.
     */
    List<String>      mCodes;             //抽奖码列表

    public LotteryMyCodeDialog(Context context) {
        super(context);
        init(context);
    }

    public LotteryMyCodeDialog(Context context, int themeResId, List<String> codes,String strArea) {
        super(context, themeResId);
        init(context, codes,strArea);
    }

    public LotteryMyCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected LotteryMyCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Constructors that take no code list land here and show a count of zero with six empty rows.
     */
    private void init(Context context) {
        init(context, null,"");
    }

    private void init(Context mContext, List<String> Codes,String strArea) {
        // A window feature has to be requested before setContentView, so this line must stay
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_lottery_my_code);

        // Copying the list keeps the padding below from changing the caller's list.
        mCodes = Codes != null ? new ArrayList<>(Codes) : null;

        // Binding looks the views up in the content view set above, so it has to come after
        // setContentView.
        ButterKnife.bind(this);

        if (null == mCodes || 0 == mCodes.size()) {
            //无Code时显示0
            String text = "共0个抽奖码";
            SpannableString styledText = new SpannableString(text);
            // The span from index 1 to 2 covers only the "0" that follows the first character.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCodeNum.setText(styledText);

            //列表构建, 默认6个
            if (null == mCodes) {
                mCodes = new ArrayList<>();
            }
            for (int i = 0; i < 6; i++) {
                mCodes.add("");
            }
        } else {

            //总个数
            String numStr = String.valueOf(mCodes.size());
            String text = "共" + numStr + "个抽奖码";
            SpannableString styledText = new SpannableString(text);
            // The span starts after the leading character and covers every digit. For 12 codes,
            // numStr is "12", so the span runs from 1 to 3.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), 1, numStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCodeNum.setText(styledText);

            //列表构建, 默认6个
            if (mCodes.size() < 6) {
                // The target is fixed before the loop because each add grows mCodes.size().
                int size = mCodes.size();
                for (int i = 0; i < 6 - size; i++) {
                    mCodes.add("");
                }
            }
        }

        lvCode.setAdapter(new LotteryMyCodeAdapter(mContext, mCodes));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
