/*
 * setLabels builds one TextView per string, and each label's own selected flag holds the
 * selection. mark sets that flag together with the label's colours, and getSelectLabels and the
 * other queries scan the children for it. Taps go through onLabelTap, which applies the select
 * type before telling the listener. onMeasure and onLayout place labels left to right with space
 * between them, starting a new row when the next label would pass the inner width.
 */
package com.obnotor.masterblack.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out in rows that wrap. With SelectType SINGLE or MULTI a tap selects or
 * unselects a label (MULTI at most maxSelect at once, 0 for no limit); the click listener hears
 * every tap after the selection has changed.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {NONE, SINGLE, MULTI}

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * 8dp, used as the gap between labels and between rows, and as the unit for label padding and
     * corner radius.
     */
    private final int space;
    private SelectType selectType = SelectType.NONE;
    /**
     * 0 or less means no limit in MULTI mode. Lowering it does not unselect labels that are
     * already selected.
     */
    private int maxSelect;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        // All old labels, and with them their selection, are dropped before the new ones are
        // added.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setPadding(space * 2, space / 2, space * 2, space / 2);
            mark(label, false);
            // Copied into an effectively final local so each listener keeps its own index.
            int position = i;
            label.setOnClickListener(v -> onLabelTap(label, position));
            addView(label);
        }
    }

    private void onLabelTap(TextView label, int position) {
        if (selectType == SelectType.SINGLE) {
            // The new state is taken before clearAllSelect, which also unselects this label, so
            // tapping the selected label leaves none selected.
            boolean select = !label.isSelected();
            clearAllSelect();
            mark(label, select);
        } else if (selectType == SelectType.MULTI) {
            if (label.isSelected()) {
                mark(label, false);
            } else if (maxSelect <= 0 || getSelectLabels().size() < maxSelect) {
                mark(label, true);
            }
        }
        if (onLabelClickListener != null) {
            // The label's text is passed as the data argument.
            onLabelClickListener.onLabelClick(label, label.getText().toString(), position);
        }
    }

    private void mark(TextView label, boolean selected) {
        label.setSelected(selected);
        // A new drawable is made on every call, so each label has its own background.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(space * 2);
        background.setStroke(1, selected ? Color.rgb(0x33, 0xB5, 0xE5) : Color.LTGRAY);
        background.setColor(selected ? Color.rgb(0x33, 0xB5, 0xE5) : Color.WHITE);
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        // Changing the type drops every current selection.
        clearAllSelect();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /** Positions of the selected labels, in order. */
    public List<Integer> getSelectLabels() {
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selects.add(i);
            }
        }
        return selects;
    }

    /** Texts of the selected labels, in order. */
    public List<String> getSelectLabelDatas() {
        List<String> datas = new ArrayList<>();
        for (int position : getSelectLabels()) {
            datas.add(((TextView) getChildAt(position)).getText().toString());
        }
        return datas;
    }

    /**
     * Marks the given positions directly, regardless of select type or maxSelect.
     */
    public void setSelects(List<Integer> positions) {
        clearAllSelect();
        for (int position : positions) {
            mark((TextView) getChildAt(position), true);
        }
    }

    public void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            mark((TextView) getChildAt(i), false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // When the parent sets no width limit, all labels go on one row.
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a label wider than the row on the current empty row, instead of
            // adding an empty row before it.
            if (x > 0 && wraps && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            // x counts a trailing space after each label, and that space is taken off for width.
            // With space 16, labels 120 and 120 wide end at x 272 and give width 256; a third
            // 120-wide label would pass a maxWidth of 300, so it starts a new row.
            x += child.getMeasuredWidth() + space;
            width = Math.max(width, x - space);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Unlike onMeasure, this always wraps, using the width actually given; it compares
            // against the same inner width, because x starts at the left padding and maxRight is
            // the right edge less padding.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += rowHeight + space;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
