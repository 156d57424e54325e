/*
 * Full-screen dialog that lets the user pick a day and a half-hour slot, then writes the chosen
 * date and time into the PayNeedBean passed in and opens the service pay screen. The day starts as
 * today and can be replaced through a child calendar dialog. The slot comes from a four-column
 * grid whose list the radio group swaps. selectData and selectTime are shared by the click
 * handlers and the label showing the choice, and submitDate turns them into the day sent on
 * submit.
 */
package com.obnotor.masterblack.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.TagDataAdapter;
import com.obnotor.masterblack.model.bean.PayNeedBean;
import com.obnotor.masterblack.utils.Navigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSelectDialogFragment extends DialogFragment {
    /**
     * Chosen slot as HH:mm; it stays empty until a slot is tapped, and submit does nothing while
     * it is empty.
     */
    private String selectTime = "";
    /**
     * Chosen day as yyyy-MM-dd, set to today in onActivityCreated.
     */
    private String selectData = "";
    @BindView(R.id.tv_data_today)
    TextView today;
    @BindView(R.id.rg_data)
    RadioGroup radioGroup;
    @BindView(R.id.rv_data)
    RecyclerView recyclerView;
    @BindView(R.id.tv_current_time)
    TextView currentTime;
    @BindView(R.id.rb_m)
    RadioButton m;
    private Context context;
    private TagDataAdapter tagAdapter;
    private PayNeedBean dataBean;

    private String[] timem = {"12:00", "12:30", "13:00", "13:30", "14:00", "14:30", "15:00", "15:30",
            "16:00", "16:30", "17:00", "17:30", "18:00", "18:30",};
    /**
     * Slots for the other option. They run past midnight to 01:00; those after midnight are sent
     * on the day after the chosen day.
     */
    private String[] timef = {"18:30", "19:00", "19:30", "20:00", "20:30", "21:00", "21:30", "22:00",
            "22:30", "23:00", "23:30", "00:00", "00:30", "01:00",};

    /**
     * Stores the bean under the key DATA, which onActivityCreated reads back.
     */
    public static DateSelectDialogFragment newInstance(PayNeedBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", bean);
        DateSelectDialogFragment fragment = new DateSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CityPickerStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflater.getContext();
        View v = inflater.inflate(R.layout.data_item, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the decor padding and background and fills the screen, so the inflated layout
        // controls all visible framing.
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
        dataBean = (PayNeedBean) getArguments().getSerializable("DATA");
        selectData = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        today.setText("今天： " + selectData);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        tagAdapter = new TagDataAdapter();
        recyclerView.setAdapter(tagAdapter);
        // A slot tap marks the slot in the adapter, stores its text and refreshes the shown date
        // and time.
        tagAdapter.setListener((position, time) -> {
            tagAdapter.setPosition(position);
            selectTime = time;
            setDataTime(selectData, selectTime);
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_m) {
                tagAdapter.setData(timem);
            } else {
                tagAdapter.setData(timef);
            }
        });
        // Done after the listener is registered so the change reaches it and the first slot list
        // is loaded.
        m.setChecked(true);
    }

    private void setDataTime(String selectData, String selectTime) {
        currentTime.setText("当前选择日期为：" + selectData + " " + selectTime);

    }

    /**
     * Slots below 12:00 as text, which are 00:00, 00:30 and 01:00, fall after midnight and get the
     * next day. Plain string comparison works because every slot is zero-padded HH:mm. For
     * example, 00:30 compares below 12:00, so one day is added, while 18:30 keeps selectData.
     */
    private String submitDate() {
        if (selectTime.compareTo("12:00") >= 0) {
            return selectData;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(selectData));
            // Calendar carries the day into the next month or year when needed.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            // If selectData cannot be parsed, the unshifted day is sent.
            return selectData;
        }
    }

    @OnClick({R.id.bt_submit_data, R.id.tv_data_close, R.id.tv_data_calendar})
    void dataClick(View v) {
        switch (v.getId()) {
            case R.id.tv_data_close:
                dismiss();
                break;
            case R.id.tv_data_calendar:
                // The child dialog's callback replaces the day and refreshes the label; the chosen
                // slot is kept.
                DialogDataFragment fragment = new DialogDataFragment();
                fragment.show(getChildFragmentManager(), "calendar");
                fragment.setData(data -> {
                    selectData = data;
                    setDataTime(selectData, selectTime);
                });
                break;
            case R.id.bt_submit_data:
                if (selectTime.isEmpty()) {
                    break;
                }
                // Builds a yyyy-MM-dd HH:mm:ss string; for example, slot 00:30 becomes the next
                // day followed by 00:30:00.
                dataBean.setTime(submitDate() + " " + selectTime + ":00");
                Navigation.getInstance().startServicePayActivity(getActivity(), dataBean);
                dismiss();
                break;
        }
    }

}
