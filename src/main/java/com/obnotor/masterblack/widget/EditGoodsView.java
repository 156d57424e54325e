/*
 * Builds a horizontal row in code: a TextView whose text is read from the layout tag's
 * android:text attribute, and an EditText that fills the remaining width. getContent and
 * setContent read and write only the text field.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input row: a label (the layout's android:text) beside a text field.
 */
public class EditGoodsView extends LinearLayout {

    private final EditText input;

    public EditGoodsView(Context context) {
        this(context, null);
    }

    public EditGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        // The TypedArray has to be recycled once the label text has been read.
        a.recycle();
        input = new EditText(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 gives the field all the width the label leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getContent() {
        return input.getText().toString();
    }

    public void setContent(String content) {
        input.setText(content);
    }
}
