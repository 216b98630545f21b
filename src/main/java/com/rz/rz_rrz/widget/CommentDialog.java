/*
 * Title-less dialog whose whole content is one padded TextView built in code, with no layout file.
 * The text to copy is captured at construction. Tapping the view copies it, shows a short toast
 * and closes, while a touch outside closes without copying.
 */
package com.rz.rz_rrz.widget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog offered on a long press of a post or comment text: "复制" puts the text on the clipboard.
 */
public class CommentDialog extends Dialog {

    public CommentDialog(final Context context, final String text) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, used as padding on every side, which makes the tap area larger than the
        // word.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        TextView copy = new TextView(context);
        copy.setText("复制");
        copy.setTextColor(Color.parseColor("#333333"));
        copy.setTextSize(16);
        copy.setGravity(Gravity.CENTER_VERTICAL);
        copy.setPadding(padding, padding, padding, padding);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "comment" is only the clip's label; the pasted content is the text given to the
                // constructor.
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", text));
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        setContentView(copy);
        setCanceledOnTouchOutside(true);
    }
}
