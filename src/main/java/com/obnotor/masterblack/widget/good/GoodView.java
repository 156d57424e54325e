/*
 * Shows a drawable in a borderless, touch-transparent popup just above a given view, then slides
 * it up by its own height while fading it out over 800 ms and dismisses the popup when the
 * animation ends. The constructor builds the window around a single ImageView and setImage swaps
 * its drawable. show measures that image, doubles the popup's height with top padding so the slide
 * has room, and positions the window from those measurements.
 */
package com.obnotor.masterblack.widget.good;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * The like animation: the image rises from above the tapped view and fades out.
 */
public class GoodView extends PopupWindow {

    private final ImageView imageView;

    /**
     * Wrap-content size lets the window follow the image plus whatever padding show sets, and the
     * transparent background with touch disabled lets taps reach the views underneath.
     */
    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void show(View anchor) {
        // A second show while one is still animating dismisses the first, so the animation
        // restarts instead of stacking windows.
        if (isShowing()) {
            dismiss();
        }
        // Padding is reset before measuring because the previous show left top padding equal to
        // the image height, which would otherwise inflate the measured height.
        imageView.setPadding(0, 0, 0, 0);
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        imageView.setPadding(0, height, 0, 0);
        // The popup is 2×height tall, so these offsets centre it horizontally and set its bottom
        // on the anchor's top; e.g. anchor 100×40, image 30×30 gives x 35 and y -40-60 = -100.
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - 2 * height);
        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -height));
        animation.addAnimation(new AlphaAnimation(1f, 0f));
        animation.setDuration(800);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Posting defers the dismiss until after this end callback has returned.
                imageView.post(GoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        imageView.startAnimation(animation);
    }
}
