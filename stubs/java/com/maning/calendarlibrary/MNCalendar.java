/* Stand-in for MNCalendar (not served by any registry): a month view with previous/next buttons
 * that marks the tapped day and reports its Date to the listener. */
package com.maning.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Draws a Sunday-first grid of six weeks for the month held in shownMonth, and showMonth redraws
 * it after each month step or tap. A tapped day becomes currentDate and is passed to the listener
 * as a Date at local midnight.
 */
public class MNCalendar extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF3F9BFF;
    private static final int TODAY_COLOR = 0xFFFF6633;

    private final Calendar shownMonth = Calendar.getInstance();
    private final TextView[] cells = new TextView[42];
    private TextView title;
    private Date currentDate;
    private OnCalendarItemClickListener listener;

    public MNCalendar(Context context) {
        this(context, null);
    }

    public MNCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        clearTime(today);
        currentDate = today.getTime();
        shownMonth.setTime(currentDate);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        buildViews(context);
        showMonth();
    }

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    /** The selected day: today until a day is tapped. */
    public Date getCurrentDate() {
        return currentDate;
    }

    private void buildViews(Context context) {
        int pad = dp(10);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerButton(context, "\u2039");
        TextView next = headerButton(context, "\u203A");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, pad);
        header.addView(prev, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prev.setOnClickListener(v -> {
            shownMonth.add(Calendar.MONTH, -1);
            showMonth();
        });
        next.setOnClickListener(v -> {
            shownMonth.add(Calendar.MONTH, 1);
            showMonth();
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = row(context);
        for (String day : WEEK_DAYS) {
            TextView label = cell(context);
            label.setText(day);
            label.setTextColor(Color.GRAY);
            weekRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < 6; r++) {
            LinearLayout row = row(context);
            for (int c = 0; c < 7; c++) {
                final TextView dayCell = cell(context);
                cells[r * 7 + c] = dayCell;
                dayCell.setOnClickListener(v -> onDayClicked((Date) v.getTag(), false));
                dayCell.setOnLongClickListener(v -> onDayClicked((Date) v.getTag(), true));
                row.addView(dayCell, new LayoutParams(0, dp(40), 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean onDayClicked(Date date, boolean longClick) {
        if (date == null) {
            return false;
        }
        currentDate = date;
        showMonth();
        if (listener != null) {
            if (longClick) {
                listener.onLongClick(date);
            } else {
                listener.onClick(date);
            }
        }
        return true;
    }

    /** Fills the grid with the days of the shown month; cells outside it stay empty. */
    private void showMonth() {
        title.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(shownMonth.getTime()));
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar day = (Calendar) shownMonth.clone();
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView dayCell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                dayCell.setText("");
                dayCell.setTag(null);
                dayCell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date date = day.getTime();
            dayCell.setText(String.valueOf(dayOfMonth));
            dayCell.setTag(date);
            boolean selected = date.equals(currentDate);
            dayCell.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            if (selected) {
                dayCell.setTextColor(Color.WHITE);
            } else if (date.equals(today.getTime())) {
                dayCell.setTextColor(TODAY_COLOR);
            } else {
                dayCell.setTextColor(Color.BLACK);
            }
        }
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(24);
        button.setTextColor(Color.DKGRAY);
        button.setPadding(dp(16), dp(4), dp(16), dp(4));
        return button;
    }

    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(15);
        cell.setPadding(0, dp(6), 0, dp(6));
        return cell;
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
