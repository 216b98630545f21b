package com.rz.rz_rrz.utils;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.rz.rz_rrz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Coloured (and clickable) parts of a text. Static builder: getInstance(text) starts a text,
 * setTxtIndexColor marks ranges, setSpannableStyle(textView) shows it; all on the main thread.
 */
public class TextViewUtils {

    /** Click on a marked range. */
    public interface TextViewOnClickListener {
        void onTextClick(View view);
    }

    /**
     * Static state shared by all callers. One sequence (getInstance, setTxtIndexColor calls,
     * setSpannableStyle) must finish on one thread before the next begins.
     */
    private static String sText;
    private static final List<Object[]> sRanges = new ArrayList<>();

    /** Starts a new text to mark. */
    public static void getInstance(String text) {
        sText = text;
        // Drops the marks of the previous text.
        sRanges.clear();
    }

    /** Marks [start, end) of the current text in the colour resource, clickable when a listener is given. */
    public static void setTxtIndexColor(int start, int end, TextViewOnClickListener listener, int colorRes) {
        // The range is checked only when shown. setSpan throws IndexOutOfBoundsException when it
        // lies outside the text. Marks stay until the next getInstance.
        sRanges.add(new Object[]{start, end, listener, colorRes});
    }

    /** Shows the current text with its marks in the view. */
    public static void setSpannableStyle(TextView textView) {
        SpannableString span = new SpannableString(sText == null ? "" : sText);
        boolean clickable = false;
        for (Object[] range : sRanges) {
            int start = (Integer) range[0];
            int end = (Integer) range[1];
            final TextViewOnClickListener listener = (TextViewOnClickListener) range[2];
            // The colour is resolved when the text is shown, from the view's context.
            final int color = ContextCompat.getColor(textView.getContext(), (Integer) range[3]);
            if (listener != null) {
                clickable = true;
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onTextClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws in the marked colour without the underline a link would get.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
        if (clickable) {
            // A ClickableSpan gets clicks only through LinkMovementMethod. It is set only when
            // some range is clickable, since it also takes over the view's touch handling.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** Shows the text with [start, end) in the app's highlight colour. */
    public static void setSpannableStyle(String text, int start, int end, TextView textView) {
        setSpannableStyleColor(text, start, end, textView, R.color.color_1bc2b8);
    }

    /** Shows the text with [start, end) in the given colour resource. */
    public static void setSpannableStyleColor(String text, int start, int end, TextView textView, int colorRes) {
        SpannableString span = new SpannableString(text);
        // A range outside the text makes setSpan throw IndexOutOfBoundsException.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
