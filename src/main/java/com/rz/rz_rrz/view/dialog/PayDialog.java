/*
 * Builds and shows several app-styled dialogs from one object tied to a Context: password entry,
 * numeric entry, notice, a self-closing point message, update prompt, withdrawal password, cache
 * clearing and loading. Each show method inflates its layout into a new Dialog, stores it in a
 * field in place of any earlier one, and registers this object as the click handler for the
 * buttons. onClick routes by view id. Cancel buttons dismiss locally, while confirm buttons hand
 * the dialog and its text to the DialogClickListener, which decides whether to dismiss it. The
 * loading dialog is built by loadingDialog, and only then can showLoading and disMissLoading act
 * on it.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.utils.DensityUtils;

/**
 * 自定义支付框布局
 */
public class PayDialog implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared by every dialog except the loading one: the width is the screen width from
     * DensityUtils less 80, and the height wraps the content.
     */
    private LinearLayout.LayoutParams mParams;

    /**
     * Filled by both showBoxDialog and showNumDialog, which share one layout and its ids, so
     * onClick acts on whichever of them ran last.
     */
    private Dialog mInputBox;
    /**
     * Entry field of the current mInputBox; its trimmed text is what id_check_sure reports.
     */
    private EditText mEditText;

    private Dialog mNoBox;
    private Dialog mPointDia;
    private Dialog mUpdateDialog;
    private Dialog mLoading;

    private Dialog mDrawDialog;
    /**
     * Password field of mDrawDialog; its trimmed text is what id_draw_sure reports.
     */
    private EditText mDrawEdit;
    private Dialog mDelCache;

    /**
     * Every onClick branch except id_dialog_know_btn calls this without a null check, so it has to
     * be set before those buttons can be tapped.
     */
    public DialogClickListener mListener;

    public PayDialog(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        //弹框长和宽
        mParams = new LinearLayout.LayoutParams(DensityUtils.getScreenW(context) - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Password prompt whose input is limited to the characters of a string resource; isOpen true
     * hides the forgot-password link.
     */
    public void showBoxDialog(String title, String content, boolean isOpen) {
        View view = mInflater.inflate(R.layout.dialog_check_login, null);
        mInputBox = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mInputBox.setContentView(view, mParams);

        TextView mDialogTitle = (TextView) view.findViewById(R.id.id_check_title);
        mDialogTitle.setText(title);

        TextView mDialogContent = (TextView) view.findViewById(R.id.id_check_content);
        mDialogContent.setText(content);

        mEditText = (EditText) view.findViewById(R.id.id_check_edit);
        // The text class combined with the password variation masks what is typed.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Editable etable = mEditText.getText();
        Selection.setSelection(etable, etable.length());//将光标移至文字末尾
        //限制输入的内容
        mEditText.setKeyListener(new DigitsKeyListener() {

            // The EditText adopts this input type when the key listener is installed, so the
            // password variation survives the replacement.
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // The accepted characters are read from the resource through mContext each time
                // this is queried.
                return mContext.getString(R.string.edit_only_can_input).toCharArray();
            }
        });
        view.findViewById(R.id.id_check_sure).setOnClickListener(this);
        view.findViewById(R.id.id_check_cancel).setOnClickListener(this);
        view.findViewById(R.id.id_forget_paypw).setOnClickListener(this);
        if (isOpen) {
            view.findViewById(R.id.id_forget_paypw).setVisibility(View.GONE);
        }
        mInputBox.show();
    }

    /**
     * Numeric-only entry on the same layout as showBoxDialog. The forgot-password link is always
     * hidden and no character filter is installed.
     */
    public void showNumDialog(String title, String content) {
        View view = mInflater.inflate(R.layout.dialog_check_login, null);
        mInputBox = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mInputBox.setContentView(view, mParams);

        TextView mDialogTitle = (TextView) view.findViewById(R.id.id_check_title);
        mDialogTitle.setText(title);

        TextView mDialogContent = (TextView) view.findViewById(R.id.id_check_content);
        mDialogContent.setText(content);
        view.findViewById(R.id.id_forget_paypw).setVisibility(View.GONE);

        mEditText = (EditText) view.findViewById(R.id.id_check_edit);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        view.findViewById(R.id.id_check_sure).setOnClickListener(this);
        view.findViewById(R.id.id_check_cancel).setOnClickListener(this);
        mInputBox.show();
    }

    /**
     * Notice with a single acknowledge button; isOpen true stops taps outside the dialog from
     * closing it.
     */
    public void showRemindDialog(String title, String content, boolean isOpen) {
        View view = mInflater.inflate(R.layout.dialog_explain, null);
        mNoBox = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mNoBox.setContentView(view, mParams);
        if (isOpen) {
            mNoBox.setCanceledOnTouchOutside(false);
        }
        TextView mDialogTitle = (TextView) view.findViewById(R.id.id_dialog_title);
        mDialogTitle.setText(title);

        TextView mDialogContent = (TextView) view.findViewById(R.id.id_dialog_content);
        mDialogContent.setText(content);

        view.findViewById(R.id.id_dialog_know_btn).setOnClickListener(this);
        mNoBox.show();
    }

    /**
     * Shows a title and content with no buttons, and the dialog closes itself after 2000 ms.
     */
    public void showPoint(String title, String content) {
        View view = mInflater.inflate(R.layout.dialog_point, null);
        mPointDia = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mPointDia.setContentView(view, mParams);

        TextView mPointTitle = (TextView) view.findViewById(R.id.id_point_title);
        mPointTitle.setText(title);

        TextView mPointContent = (TextView) view.findViewById(R.id.id_point_content);
        mPointContent.setText(content);

        mPointDia.show();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the UI thread. The runnable dismisses whatever dialog mPointDia
        // holds when the delay ends.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPointDia.dismiss();
            }
        }, 2000);
    }

    public void showUpdate(String title, String content, int num) {
        View view = mInflater.inflate(R.layout.dialog_update, null);
        mUpdateDialog = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mUpdateDialog.setContentView(view, mParams);

        // num == 1 makes the update mandatory. Outside taps are ignored, keylistener swallows the
        // back key, and the cancel button is hidden, leaving only id_update_sure. Any other value,
        // such as 0, keeps all three ways out.
        if (num == 1) {
            mUpdateDialog.setCanceledOnTouchOutside(false);
            mUpdateDialog.setOnKeyListener(keylistener);
            view.findViewById(R.id.id_update_cancel).setVisibility(View.GONE);
        }

        TextView mDialogTitle = (TextView) view.findViewById(R.id.id_update_title);
        mDialogTitle.setText(title);

        TextView mDialogContent = (TextView) view.findViewById(R.id.id_update_content);
        mDialogContent.setText(content);

        view.findViewById(R.id.id_update_cancel).setOnClickListener(this);
        view.findViewById(R.id.id_update_sure).setOnClickListener(this);
        mUpdateDialog.show();
    }

    /**
     * Withdrawal confirmation: shows the money string as given and asks for a password under the
     * same character filter as showBoxDialog.
     */
    public void showDraw(String money) {
        View view = mInflater.inflate(R.layout.dialog_draw, null);
        mDrawDialog = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mDrawDialog.setContentView(view, mParams);

        TextView drawMoney = (TextView) view.findViewById(R.id.id_draw_money);
        drawMoney.setText(money);

        mDrawEdit = (EditText) view.findViewById(R.id.id_draw_check);
        mDrawEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Editable etable = mDrawEdit.getText();
        Selection.setSelection(etable, etable.length());//将光标移至文字末尾
        //限制输入的内容
        mDrawEdit.setKeyListener(new DigitsKeyListener() {

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                return mContext.getString(R.string.edit_only_can_input).toCharArray();
            }
        });

        view.findViewById(R.id.id_draw_sure).setOnClickListener(this);
        view.findViewById(R.id.id_draw_cancel).setOnClickListener(this);
        // This text closes the dialog and calls requestGetIdCardInfo(1), the same path as the
        // forgot-password link.
        view.findViewById(R.id.id_draw_pw_txt).setOnClickListener(this);
        mDrawDialog.show();
    }

    /**
     * Two-button confirmation; confirming passes an empty string to the listener.
     */
    public void showDelCache(String title, String content) {
        View view = mInflater.inflate(R.layout.dialog_del_cache, null);
        mDelCache = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mDelCache.setContentView(view, mParams);

        TextView mDialogTitle = (TextView) view.findViewById(R.id.id_del_title);
        mDialogTitle.setText(title);

        TextView mDialogContent = (TextView) view.findViewById(R.id.id_del_content);
        mDialogContent.setText(content);

        view.findViewById(R.id.id_del_cancel).setOnClickListener(this);
        view.findViewById(R.id.id_del_sure).setOnClickListener(this);
        mDelCache.show();
    }

    /**
     * Builds the loading dialog but does not show it. It skips mParams, so the layout's own size
     * applies. Outside taps and the back key cannot close it.
     */
    public void loadingDialog(String hint) {
        View view = mInflater.inflate(R.layout.dialog_loading, null);
        mLoading = new Dialog(mContext, R.style.AppTheme_DialogStyle);
        mLoading.setContentView(view);
        mLoading.setCanceledOnTouchOutside(false);
        mLoading.setOnKeyListener(keylistener);

        TextView loadHint = (TextView) view.findViewById(R.id.id_dialog_loading);
        loadHint.setText(hint);
    }

    public void showLoading() {
        // Does nothing until loadingDialog has run at least once.
        if (mLoading != null) {
            mLoading.show();
        }
    }

    public void disMissLoading() {
        // The isShowing check lets this be called repeatedly, or before the dialog has ever been
        // shown.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returns true, consuming the event, for back-key events with a repeat count of 0. A
            // single press and its release both qualify, so back does not close the dialog; other
            // keys fall through.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        // One handler serves every dialog, and each id belongs to a single layout. Cancel ids
        // dismiss here. Sure ids leave dismissal to the listener and pass the trimmed input or an
        // empty string.
        switch (v.getId()) {
            case R.id.id_forget_paypw://找回支付密码
                mInputBox.dismiss();
                requestGetIdCardInfo(1);
                break;
            case R.id.id_check_sure:
                mListener.dialogSure(mInputBox, mEditText.getText().toString().trim());
                break;
            case R.id.id_check_cancel:
                mInputBox.dismiss();
                break;
            case R.id.id_del_cancel:
                mDelCache.dismiss();
                break;
            case R.id.id_del_sure:
                mListener.dialogSure(mDelCache, "");
                break;
            case R.id.id_draw_pw_txt:
                mDrawDialog.dismiss();
                requestGetIdCardInfo(1);
                break;
            case R.id.id_draw_sure:
                mListener.dialogSure(mDrawDialog, mDrawEdit.getText().toString().trim());
                break;
            case R.id.id_draw_cancel:
                mDrawDialog.dismiss();
                break;
            case R.id.id_dialog_know_btn:
                if (mListener != null) {
                    mListener.dialogSure(mNoBox, "");
                }
                break;
            case R.id.id_update_cancel:
                // Both update buttons go through the listener and neither dismisses here; the
                // string tells them apart, "0" for cancel and "1" for confirm.
                mListener.dialogSure(mUpdateDialog, "0");
                break;
            case R.id.id_update_sure:
                mListener.dialogSure(mUpdateDialog, "1");
                break;
        }
    }

    public void requestGetIdCardInfo(int num) {
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the dialog that was confirmed together with its text; the implementation decides
     * whether to dismiss it.
     */
    public interface DialogClickListener {
        void dialogSure(Dialog mbox, String content);
    }
}
