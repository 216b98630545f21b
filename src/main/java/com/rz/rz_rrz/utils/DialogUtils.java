/*
 * Builds dialogs and popup windows for the calling screen. selfDialog wraps a given layout in a
 * styled Dialog and returns it without showing it, so the caller decides when to call show().
 * showPopByLocation measures the content view to place a popup centered above an anchor view, and
 * showCommentPop inflates a comment-entry layout at the bottom of the screen and then raises the
 * soft keyboard. Both popup methods show the window before returning it, so the caller keeps the
 * reference only to dismiss it.
 */
package com.rz.rz_rrz.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rz.rz_rrz.R;

/**
 * Dialog & PopupWindow创建管理类
 */
public class DialogUtils {
    /**
     * 自定义dialog布局
     * @param context
     * @param layout
     * @param cancelable 是否外部点击取消弹出框
     */
    public static Dialog selfDialog(Context context, View layout, boolean cancelable) {
        // A null layout yields null instead of a dialog, so callers must check the result before
        // showing it.
        if (layout == null) {
            return null;
        }
        Dialog mDialog = new Dialog(context, R.style.AppTheme_DialogStyle);
        // 将布局设置给Dialog
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.getScreenW(context) - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(layout,
                params);
        // cancelable only governs taps outside the dialog.
        mDialog.setCanceledOnTouchOutside(cancelable);
        return mDialog;
    }

    /**
     * PopupWindow显示在哪个控件上方
     * @param v
     * @param contentView
     * @return PopupWindow
     */
    public static PopupWindow showPopByLocation(View v, View contentView) {
        PopupWindow mBottomPop ;
        mBottomPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The popup is WRAP_CONTENT and not yet laid out, so an UNSPECIFIED measure is the only
        // way to learn its natural size before placing it.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int popupWidth = contentView.getMeasuredWidth();//  获取测量后的宽度
        int popupHeight = contentView.getMeasuredHeight();//获取测量后的高度
        int[] location = new int[2];
        // The background drawable, outside-touchable and focusable settings together let a tap
        // outside close the popup and let it take key input.
        mBottomPop.setBackgroundDrawable(new BitmapDrawable());
        mBottomPop.setOutsideTouchable(true);
        mBottomPop.setFocusable(true);
        mBottomPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        v.getLocationOnScreen(location);
        // x centers the popup on the anchor and y lifts it by its own height so it sits just
        // above: an anchor at x=100 that is 200 wide with an 80-wide popup gives x = 100 + 100 -
        // 40 = 160.
        mBottomPop.showAtLocation(v,
                Gravity.NO_GRAVITY, location[0]+v.getWidth()/2 - popupWidth/2, location[1] - popupHeight);
        return mBottomPop;
    }

    /**
     * PopupWindow显示评论pop
     * @param v
     * @return PopupWindow
     */
    public static PopupWindow showCommentPop(final View v) {
        PopupWindow mBottomPop ;
        View layout = LayoutInflater.from(v.getContext()).inflate(R.layout.pop_show_comment_edit, null);
        EditText commentEdit = (EditText) layout.findViewById(R.id.etv_comment);
        mBottomPop = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mBottomPop.setBackgroundDrawable(new BitmapDrawable());
        mBottomPop.setOutsideTouchable(true);
        mBottomPop.setFocusable(true);
        mBottomPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // BOTTOM gravity with zero offsets pins the full-width popup to the bottom edge of the
        // anchor's window.
        mBottomPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        //开启填充布局pop后点击就自动弹出软键盘了。
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //自动弹出软键盘
                InputMethodManager inputManager =
                        (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs 10 ms after the popup is shown so the focused window exists first;
                // toggleSoftInput flips the keyboard's current state.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10L);
        return mBottomPop;
    }
}
