/*
 * Image view whose measured height is derived from the width it is given, so its shape stays fixed
 * whatever width the parent assigns.
 */
package com.rz.rz_rrz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 固定宽高比为710:350的ImageView
 */
public class CustomRatioImageView extends ImageView {
	public CustomRatioImageView(Context context)
	{
		super(context);
		init();
	}

	public CustomRatioImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public CustomRatioImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
	}

	/**
	 * Height becomes width * 350 / 710 in integer maths, e.g. 710 gives 350 and 355 gives 175; the
	 * parent's height mode is kept, and a zero width leaves the spec untouched.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (width > 0)
		{
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 350/ 710, heightMode);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
