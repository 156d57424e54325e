package com.obnotor.masterblack.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that reports an upload in its text: -1 failed, 1 to 99 in progress, 100 done, 0 its
 * own text again.
 */
public class ActionProcessButton extends Button {

    private CharSequence normalText;

    public ActionProcessButton(Context context) {
        this(context, null);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
    }

    public void setProgress(int progress) {
        if (progress == -1) {
            setText("上传失败");
        } else if (progress == 0) {
            setText(normalText);
        } else if (progress < 100) {
            setText("上传中 " + progress + "%");
        } else {
            setText("上传完成");
        }
    }
}
