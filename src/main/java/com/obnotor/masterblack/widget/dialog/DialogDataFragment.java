/*
 * Full-screen calendar dialog that reports one day as a yyyy-MM-dd string through ICurrentData. A
 * tap on a calendar day stores the formatted date in calendar. Either the submit view or the close
 * view then passes the stored date to the listener and dismisses; if nothing was tapped, the
 * calendar's current date is passed instead.
 */
package com.obnotor.masterblack.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maning.calendarlibrary.MNCalendar;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.obnotor.masterblack.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogDataFragment extends DialogFragment {

    @BindView(R.id.calendar_dingdan)
    MNCalendar mnCalendar;
    private ICurrentData data;
    private static final String TAG = "DialogDataFragment";
    /**
     * Used for both the tapped date and the fallback, so the listener receives yyyy-MM-dd on
     * either path.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last tapped day; the empty string marks that nothing has been picked yet.
     */
    private String calendar = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.calendar_item, container, false);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CityPickerStyle);
        ButterKnife.bind(this, v);
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Only the latest tap is kept, and long presses are ignored.
                calendar = sdf.format(date);
                Log.e(TAG, "onClick: " + calendar);
            }

            @Override
            public void onLongClick(Date date) {

            }
        });
    }

    @OnClick({R.id.bt_submit_data, R.id.tv_data_close})
    void calendarClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit_data:
            case R.id.tv_data_close:
                // With no tap, falls back to the date the calendar currently reports.
                if (calendar.equals("")) {
                    calendar = sdf.format(mnCalendar.getCurrentDate());
                }
                // With no listener the date is dropped, but the dialog still closes.
                if (data != null) {
                    data.currentData(calendar);
                }
                dismiss();
                break;
        }
    }

    public interface ICurrentData {
        void currentData(String string);
    }

    public ICurrentData getData() {
        return data;
    }

    /**
     * Must be set before a submit or close click, or the picked date is not delivered.
     */
    public void setData(ICurrentData data) {
        this.data = data;
    }
}
