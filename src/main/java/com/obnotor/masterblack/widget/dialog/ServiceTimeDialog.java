/*
 * A bottom dialog that picks opening and closing times. Both wheels get the same 49 half-hour
 * texts from "00:00" to "24:00" and start at the first one. The right button accepts the pair only
 * if the end text sorts after the start text, then dismisses and reports both; the left button
 * just dismisses.
 */
package com.obnotor.masterblack.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.utils.AppUtils;

import java.util.Locale;

/**
 * Bottom dialog picking a shop's business hours: an opening and a closing time on half-hour
 * wheels, reported as "HH:mm" texts.
 */
public class ServiceTimeDialog extends BaseDialogFragment {

    private WheelView startWheel, endWheel;
    private TextView left, right;
    private ITimeListener listener;

    public interface ITimeListener {
        void time(String start, String end);
    }

    public void setListener(ITimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Same bottom, full-width placement as the other sheets, applied once the window exists in
        // onStart.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_time_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        startWheel = view.findViewById(R.id.wv_service_time_start);
        endWheel = view.findViewById(R.id.wv_service_time_end);
        left = view.findViewById(R.id.tv_wheel_dialog_left);
        right = view.findViewById(R.id.tv_wheel_dialog_right);
        // 00:00, 00:30 ... 23:30, and 24:00 for a shop open until midnight.
        String[] times = new String[49];
        for (int i = 0; i < times.length; i++) {
            // Index i gives hour i/2 and minutes 30 when i is odd: 0 gives "00:00", 1 gives
            // "00:30", 47 gives "23:30" and 48 gives "24:00". The two-digit padding is what makes
            // the text comparison below match time order.
            times[i] = String.format(Locale.CHINA, "%02d:%02d", i / 2, i % 2 * 30);
        }
        // refreshByNewDisplayedValues also resets the selection to index 0, so both wheels open on
        // "00:00".
        startWheel.refreshByNewDisplayedValues(times);
        endWheel.refreshByNewDisplayedValues(times);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        // Dismisses without calling the listener, so nothing is reported.
        left.setOnClickListener(v -> dismiss());
        right.setOnClickListener(v -> {
            String start = startWheel.getContentByCurrValue();
            String end = endWheel.getContentByCurrValue();
            // "HH:mm" texts compare in time order.
            if (end.compareTo(start) <= 0) {
                // Equal times are rejected too, e.g. "09:00" to "09:00". The dialog stays open so
                // the user can adjust a wheel.
                Toast.makeText(activity, "结束时间需晚于开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            // The listener receives the texts, e.g. "09:00" and "21:30", and must be set before
            // the right button is tapped.
            listener.time(start, end);
        });
    }

    @Override
    protected void onCancel() {
    }
}
