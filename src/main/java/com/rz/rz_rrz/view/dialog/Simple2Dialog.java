/*
 * Dialog with a message, a button carrying its own label, a check box and a clear image, whose
 * actions are forwarded to a Simple2DialogListener. The constructor inflates the layout, binds the
 * views inside it, and hooks the check box. Both the button and the image call onClick, which
 * passes the dialog to the listener but does not dismiss it. The setters change the text and the
 * check state after construction.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rz.rz_rrz.R;

public class Simple2Dialog extends Dialog {
    private Simple2DialogListener listener;

    @BindView(R.id.dialog_simple2_msg)
    TextView mSimple2Msg;
    @BindView(R.id.dialog_simple2_btn)
    RelativeLayout mSimple2Btn;
    @BindView(R.id.dialog_simple2_cb)
    CheckBox mCheckBox;
    @BindView(R.id.dialog_simple2_btn_txt)
    TextView mSimpleBtnTxt;
    @BindView(R.id.id_chear_dialog_img)
    ImageView mImgClearDialog;

    public Simple2Dialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_simple2, null);
        setContentView(view);
        // Binds against the inflated view rather than the window, so the fields are filled before
        // the constructor returns.
        ButterKnife.bind(this, view);

        // Fires on any change of state, including one made through setChecked, not only on user
        // taps.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(isChecked);
                }
            }
        });
    }

    /**
     * Both ids share this handler, so the listener cannot tell which of the two was tapped.
     */
    @OnClick({R.id.dialog_simple2_btn, R.id.id_chear_dialog_img})
    public void onClick() {
        if (listener != null) {
            listener.onClick(this);
        }
    }

    public void setListener(Simple2DialogListener listener) {
        this.listener = listener;
    }


    public void setMsg(String msg) {
        this.mSimple2Msg.setText(msg);
    }

    public void setBtn(String btn) {
        this.mSimpleBtnTxt.setText(btn);
    }

    /**
     * Changing the state here reaches the listener through the check-box callback set in init.
     */
    public void setChecked(boolean isChecked) {
        mCheckBox.setChecked(isChecked);
    }

    public interface Simple2DialogListener {
        void onClick(Simple2Dialog dialog);

        void onCheckedChanged(boolean isChecked);
    }
}
