// Stand-in for the yunxin chat kit's SwitchButton (com.yryz.yunxinim.uikit.common.ui.widget), which is
// not served: an on/off switch that reports the user's flips.
package com.yryz.yunxinim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/** On/off switch: {@link #setCheck} sets it quietly, a tap flips it and tells the listener. */
public class SwitchButton extends Switch {

    /** Told the new state when the user flips the switch. */
    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }

    private OnChangedListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    public void setCheck(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.OnChanged(this, isChecked());
        }
    }
}
