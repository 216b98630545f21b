package com.rz.rz_rrz.EditTest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Rich-text editor field that can hold pictures: an inserted picture is an image span carrying
 * its source, so Html.toHtml writes it out as an img tag.
 */
public class DroidWriterEditText extends EditText {

    private MyImageGetter imageGetter;

    public DroidWriterEditText(Context context) {
        super(context);
    }

    public DroidWriterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DroidWriterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The getter that turns a picture source into the drawable shown.
     */
    public void setImageGetter(MyImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /**
     * Inserts the picture at source (a file URI or path) at the cursor, or at the start when the
     * field has no cursor.
     */
    public void setImageInsert(String source) {
        // setImageGetter must have been called first; with no getter this line throws
        // NullPointerException.
        Drawable drawable = imageGetter.getDrawable(source);
        // A single object-replacement character serves as placeholder text, and the image span
        // covers exactly that one character (0 to 1).
        SpannableString image = new SpannableString("\uFFFC");
        image.setSpan(new ImageSpan(drawable, source), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getEditableText();
        // getSelectionStart is -1 when the field has no cursor, hence the clamp to 0.
        int start = Math.max(getSelectionStart(), 0);
        text.insert(start, image);
    }
}
