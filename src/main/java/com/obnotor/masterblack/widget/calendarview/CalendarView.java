/*
 * Builds a month calendar in code: a header with arrows and a title, a Sunday-first weekday row,
 * and a 6×7 grid of TextView cells. showMonth() fills the grid for the current year and month,
 * leaving cells outside the month empty. It looks up each day in the scheme map by the yyyyMMdd
 * string of a Calendar built for that day. moveMonth() steps the month with year rollover and
 * redraws, and setSchemeDate swaps the map and redraws.
 */
package com.obnotor.masterblack.widget.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid opening on the current month, with arrows to the months before and after. Days
 * given to setSchemeDate show their mark under the day number, in the mark's colour.
 */
public class CalendarView extends FrameLayout {

    private final TextView titleView;
    /**
     * 6 rows of 7 is enough for any month, since 31 days starting on a Saturday need cells 6 to
     * 36.
     */
    private final TextView[] cells = new TextView[42];
    /**
     * Keys must be the yyyyMMdd strings that Calendar.toString produces, or showMonth never finds
     * them.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opens on the current month; month is kept 1-based here, unlike java.util.Calendar.
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root);
        LinearLayout header = addRow(root);
        TextView previous = addCell(header, "‹");
        titleView = addCell(header, "");
        TextView next = addCell(header, "›");
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).weight = 5;
        previous.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        LinearLayout week = addRow(root);
        // Sunday comes first to match DAY_OF_WEEK, where Sunday is 1, which showMonth uses for the
        // offset.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            addCell(week, name);
        }
        for (int row = 0; row < 6; row++) {
            LinearLayout days = addRow(root);
            for (int column = 0; column < 7; column++) {
                TextView cell = addCell(days, "");
                cell.setLines(2);
                cells[row * 7 + column] = cell;
            }
        }
        showMonth();
    }

    /** Marks the days in the map, keyed by each Calendar's toString. */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        // Replaces the map and redraws the shown month at once.
        schemes = schemeDate;
        showMonth();
    }

    /**
     * Rolls across the year boundary: January minus one gives December of the previous year, and
     * December plus one gives January of the next.
     */
    private void moveMonth(int delta) {
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        showMonth();
    }

    private void showMonth() {
        titleView.setText(year + "年" + month + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // Counts the blank cells before the 1st: a month starting on Wednesday (DAY_OF_WEEK 4)
        // gives an offset of 3, so cell 3 shows day 1.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            // Maps a cell index to a day of the month; with an offset of 3, cell 10 is day 8.
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cells[i].setText("");
                continue;
            }
            // Builds a throwaway Calendar only for its key; for example, 2024, 3, 5 gives
            // "20240305".
            Calendar key = new Calendar();
            key.setYear(year);
            key.setMonth(month);
            key.setDay(day);
            Calendar scheme = schemes.get(key.toString());
            if (scheme != null) {
                // The mark goes on a second line, which is why each grid cell is set to two lines.
                cells[i].setText(day + "\n" + scheme.getScheme());
                cells[i].setTextColor(scheme.getSchemeColor());
            } else {
                cells[i].setText(String.valueOf(day));
                cells[i].setTextColor(Color.DKGRAY);
            }
        }
    }

    private LinearLayout addRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        parent.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        // Width 0 with weight 1 gives every cell in a row an equal share of the width.
        row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
