/*
 * Draws a progress ring. setMaxProgress and setProgress store a value and invalidate. onDraw then
 * recomputes the geometry from the current size on every draw. It paints a grey full circle, a
 * blue arc running clockwise from the top for progress over max, and the "progress/max" text in
 * the centre.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to progress out of max, with "progress/max" in its middle.
 */
public class CustomCircleProgressBar extends View {

    /**
     * One Paint is reused for all three shapes, so onDraw sets style, width and colour before each
     * one; the text is drawn in FILL style after the strokes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 120dp square. resolveSize keeps an exact size given by the layout and caps it
        // under an at-most limit.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 240px wide the stroke is 16px and the radius 104px, which leaves room for the half of
        // the stroke that lies outside the ring.
        float stroke = getWidth() / 15f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
        // Progress 25 of 100 gives a 90 degree arc. A max of 0 or less draws no arc instead of
        // dividing by zero.
        float sweep = maxProgress > 0 ? 360f * progress / maxProgress : 0;
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(radius / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred on cy.
        canvas.drawText(progress + "/" + maxProgress, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
