/*
 * Dialog pinned to the bottom of the screen that offers to delete one comment. The CommentModel
 * passed to the constructor is held until the delete button is tapped. It is then handed to the
 * SubmitListener and the dialog closes. Cancel, or a tap outside the dialog, just closes it.
 */
package com.rz.rz_rrz.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CommentModel;
import com.rz.rz_rrz.utils.DensityUtils;

/**
 * 晒一晒--评论删除链接
 */
public class ShowCommentDelDialog extends Dialog {

    private CommentModel cInfo;

    private TextView mBtnCancel;
    private TextView mBtnSubmit;

    private SubmitListener listener;

    public ShowCommentDelDialog(Context context, CommentModel mCommentInfo, int themeResId) {
        super(context, themeResId);
        cInfo = mCommentInfo;
        init(context);
    }

    private void init(Context context) {
        this.setContentView(R.layout.dialog_show_comment_del);
        setCanceledOnTouchOutside(true);

        // Stretches the window to the screen width and anchors it to the bottom edge. The edited
        // attributes must be set back on the window for the change to apply.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = DensityUtils.getScreenW(context);
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);

        mBtnSubmit = (TextView) findViewById(R.id.btn_del);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog closes whether or not one is set.
                if (listener != null) {
                    listener.onComplete(cInfo); // 点击完成回调
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    public interface SubmitListener {
        void onComplete(CommentModel cInfo);
    }
}
