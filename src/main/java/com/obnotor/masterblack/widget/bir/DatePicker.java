/*
 * Shows a bottom dialog with three NumberPicker wheels holding year, month and day. refresh()
 * clamps the chosen date into the start–end range and resets each wheel's bounds from it, so
 * months at the edge years and days at the edge months are limited. Each wheel listener updates
 * its field, refreshes where later bounds depend on it and informs the optional OnWheelListener.
 * The range and selection setters only store values; they take effect at show() or at the next
 * wheel turn. "确定" dismisses and passes year, two-digit month and two-digit day to the pick
 * listener.
 */
package com.obnotor.masterblack.widget.bir;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obnotor.masterblack.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A bottom dialog with year, month and day wheels kept inside a date range; "确定" hands the
 * chosen date to the pick listener.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout wheels;
    private final NumberPicker yearView, monthView, dayView;

    /**
     * Default range is 1900-01-01 to 2100-12-31 inclusive, with months counted from 1.
     */
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    /**
     * The selection starts at today; refresh() pulls it into the range if today lies outside.
     */
    private int year, month, day;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.date_picker, null);
        dialog.setContentView(view);
        titleView = view.findViewById(R.id.dp_title);
        wheels = view.findViewById(R.id.dp_wheels);
        yearView = view.findViewById(R.id.dp_year);
        monthView = view.findViewById(R.id.dp_month);
        dayView = view.findViewById(R.id.dp_day);
        // Shows months and days as two digits, e.g. 3 as "03", matching getSelectedMonth and
        // getSelectedDay.
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.CHINA, "%02d", value);
        monthView.setFormatter(twoDigits);
        dayView.setFormatter(twoDigits);
        // A year change can alter the month and day bounds, so refresh runs before the listener is
        // told. The reported index is the offset from startYear.
        yearView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = newVal;
            if (resetWhileWheel) {
                month = 1;
                day = 1;
            }
            refresh();
            if (wheelListener != null) {
                wheelListener.onYearWheeled(year - startYear, getSelectedYear());
            }
        });
        monthView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = newVal;
            if (resetWhileWheel) {
                day = 1;
            }
            refresh();
            if (wheelListener != null) {
                // The index is taken against the month wheel's minimum after refresh, so in a
                // start year beginning in June, June is index 0.
                wheelListener.onMonthWheeled(month - monthView.getMinValue(), getSelectedMonth());
            }
        });
        // Day bounds depend on no other wheel, so a day change needs no refresh.
        dayView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            day = newVal;
            if (wheelListener != null) {
                wheelListener.onDayWheeled(day - dayView.getMinValue(), getSelectedDay());
            }
        });
        view.findViewById(R.id.dp_cancel).setOnClickListener(v -> dialog.dismiss());
        // Dismisses first and then reports the strings from the current fields.
        view.findViewById(R.id.dp_ok).setOnClickListener(v -> {
            dialog.dismiss();
            if (pickListener != null) {
                pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
    }

    /** Keeps the chosen date inside the range and sets each wheel's bounds and value. */
    private void refresh() {
        // Year is clamped first because the month bounds depend on it, and month next because the
        // day bounds depend on both. With a start of 2000-06-15, year 2000 allows months 6–12, and
        // June allows days 15–30.
        year = Math.max(startYear, Math.min(endYear, year));
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        Calendar calendar = Calendar.getInstance();
        // Clearing leaves only year, month and the 1st set, so getActualMaximum measures the
        // chosen month. February 2024 gives 29, and a day of 31 is then clamped to 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(minDay, Math.min(maxDay, day));
        setWheel(yearView, startYear, endYear, year);
        setWheel(monthView, minMonth, maxMonth, month);
        setWheel(dayView, minDay, maxDay, day);
    }

    /**
     * The value passed in has already been clamped by refresh to lie between min and max.
     */
    private void setWheel(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Whether the three wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        // Width 0 with weight 1 splits the row equally between the wheels; otherwise each wheel
        // takes its own content width.
        for (NumberPicker wheel : new NumberPicker[]{yearView, monthView, dayView}) {
            wheel.setLayoutParams(useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Space in pixels above the wheels. */
    public void setTopPadding(int topPadding) {
        wheels.setPadding(0, topPadding, 0, 0);
    }

    /** Whether turning the year (or month) wheel sends the later wheels back to their first entry. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    /**
     * Stored only; nothing redraws until show() or a wheel turn calls refresh.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * Not clamped here; refresh pulls the date into range when the dialog is shown.
     */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        // Zero-padded to two digits, so month 3 becomes "03".
        return String.format(Locale.CHINA, "%02d", month);
    }

    public String getSelectedDay() {
        return String.format(Locale.CHINA, "%02d", day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void show() {
        // Runs before showing so the wheels open with the clamped selection and current range
        // bounds.
        refresh();
        dialog.show();
        Window window = dialog.getWindow();
        // The window is styled as a full-width, content-high white panel at the bottom of the
        // screen.
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
