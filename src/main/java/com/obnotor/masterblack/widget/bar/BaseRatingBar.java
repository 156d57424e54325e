/*
 * Draws five star characters in a horizontal row and colours the first round(rating) of them. A
 * tap on a star sets the rating to that star's 1-based number. The unrounded value is kept for
 * getRating.
 */
package com.obnotor.masterblack.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars showing a grade; tapping a star sets the grade to that star's number.
 */
public class BaseRatingBar extends LinearLayout {

    private static final int FILLED = 0xFFFFB300;
    private static final int EMPTY = 0xFFCCCCCC;

    private final TextView[] stars = new TextView[5];
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < stars.length; i++) {
            // Stars are numbered from 1, so a tap on the first star sets a rating of 1, not 0.
            final int grade = i + 1;
            stars[i] = new TextView(context);
            stars[i].setText("★");
            stars[i].setTextSize(20);
            stars[i].setPadding(4, 0, 4, 0);
            stars[i].setOnClickListener(v -> setRating(grade));
            addView(stars[i]);
        }
        // Starts with every star drawn empty.
        setRating(0);
    }

    public void setRating(float rating) {
        // The raw value is stored; only the colouring is rounded, so getRating returns, say, 3.4
        // while three stars are lit.
        this.rating = rating;
        for (int i = 0; i < stars.length; i++) {
            // Math.round decides how many stars light: 2.4 lights 2, 3.5 lights 4, and anything
            // from 4.5 up lights all five.
            stars[i].setTextColor(i < Math.round(rating) ? FILLED : EMPTY);
        }
    }

    public float getRating() {
        return rating;
    }
}
