/*
 * A dialog with one message line and one button, built from a layout as soon as it is constructed.
 * Callers set the texts through setMsg and setBtn. A button press is passed, together with the
 * dialog itself, to an optional listener.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rz.rz_rrz.R;

/**
 * 简单dialog
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_simple, null);
        setContentView(view);
        // Binding has to follow the inflation so that mSimpleMsg and mSimpleBtn are non-null
        // before setMsg or setBtn are called.
        ButterKnife.bind(this, view);
    }

    private SimpleDialogListener listener;

    public void setListener(SimpleDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the dialog so it can dismiss it or update it.
     */
    public interface SimpleDialogListener {
        void onClick(SimpleDialog dialog);
    }

    @BindView(R.id.dialog_simple_msg)
    TextView mSimpleMsg;

    @BindView(R.id.dialog_simple_btn)
    TextView mSimpleBtn;

    public void setMsg(String msg) {
        mSimpleMsg.setText(msg);
    }

    public void setBtn(String btn) {
        mSimpleBtn.setText(btn);
    }

    @OnClick(R.id.dialog_simple_btn)
    public void onClick() {
        // With no listener set, a press does nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
