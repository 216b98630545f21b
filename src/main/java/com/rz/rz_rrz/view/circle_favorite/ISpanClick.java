/*
 * Callback for a tap on a span of text, passed an int position.
 */
package com.rz.rz_rrz.view.circle_favorite;

/**
 * 文字的点击事件
 */
public interface ISpanClick {
	public void onClick(int position);
}
