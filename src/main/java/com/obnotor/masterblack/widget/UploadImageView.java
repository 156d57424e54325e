/*
 * Builds a vertical upload slot in code: a label, a square image, an "已上传" tag and a one-pixel
 * divider, in that order. A tap on the image calls the OnUploadListener if one is set, and callers
 * load the picture through getImg. The tag stays hidden until setShowTag(true).
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.masterblack.R;

/**
 * An upload slot: a label, the image (a tap on it asks for an upload), an "已上传" tag once an
 * image is shown, and a divider line below.
 */
public class UploadImageView extends LinearLayout {

    private final TextView content;
    private final ImageView img;
    private final TextView tag;
    private final View line;
    /**
     * May be null; the image's click handler checks it on each tap, so a listener set after
     * construction still works.
     */
    private OnUploadListener listener;

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 100 dp converted to pixels; for example, a density of 2.0 gives a 200 px square image.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        content = new TextView(context);
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setImageResource(R.drawable.image_placeholder);
        img.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUpload();
            }
        });
        tag = new TextView(context);
        tag.setText("已上传");
        tag.setVisibility(GONE);
        line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The addView order fixes the vertical order: label, image, tag, divider.
        addView(content);
        addView(img, new LayoutParams(size, size));
        addView(tag);
        // Full width and 1 px high, so the divider is a thin rule whatever the density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * Exposes the ImageView so the caller can put the uploaded picture in place of the
     * placeholder.
     */
    public ImageView getImg() {
        return img;
    }

    public void setShowTag(boolean show) {
        tag.setVisibility(show ? VISIBLE : GONE);
    }

    /** Sets the divider line's visibility (View.VISIBLE, INVISIBLE or GONE). */
    public void setLine(int visibility) {
        line.setVisibility(visibility);
    }

    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public interface OnUploadListener {
        void onUpload();
    }
}
