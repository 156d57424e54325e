/*
 * Shows exam calendar entries for the value saved under the "pro" preference key. initView reads
 * that value, shows it in the header and requests the calendar for it on an IO thread. The result
 * is observed on the main thread, and only a status of "0" installs a vertical list whose inner
 * adapter binds each entry's exam name and apply time. A failed request shows a network-failure
 * toast instead, and the list stays empty.
 */
package com.obnotor.masterblack.v4;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.CalendarModel;
import com.obnotor.masterblack.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalActivity extends XActivity {
    @BindView(R.id.tv_rili_pro)
    TextView pro;
    @BindView(R.id.tv_rili_date)
    TextView datetemp;
    @BindView(R.id.tv_rili_num)
    TextView num;
    @BindView(R.id.rv_exam)
    RecyclerView exam;

    @Override
    protected void initView() {
        findViewById(R.id.iv_title_back).setOnClickListener(v -> this.finish());

        // An empty string comes back when nothing is stored under "pro", and that empty value is
        // still shown and sent with the request.
        String proName = SpUtils.getString(this, "pro", "");
        pro.setText(proName);

        datetemp.setText("");

        // The second argument is a fixed literal sent with every calendar request; only the first
        // argument depends on the stored preference.
        HttpManager.getHttpManager().getHttpService().calendar(proName, "youmei")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CalendarModel>() {
                    @Override
                    public void accept(CalendarModel cal) throws Exception {
                        // equals is called on getStatus(), so the status must be non-null; any
                        // status other than "0" leaves the list without an adapter, so nothing is
                        // shown and no toast appears.
                        if (cal.getStatus().equals("0")) {
                            // Layout manager and adapter are set only on a successful response, so
                            // the list is built once, with that response's data.
                            exam.setLayoutManager(new LinearLayoutManager(CalActivity.this));
                            exam.setAdapter(new MyCalAdapter(cal.getData()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toastShow("网络连接失败");
                    }
                });
    }

    //　按给定格式格式化日期
    public String formatDate(Date date, String time) {
        //为传入的日期变量定义格式化器
        SimpleDateFormat sdf_new = new SimpleDateFormat(time);

        return sdf_new.format(date);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cal;
    }

    /**
     * Adapts the response's calendar beans to rows; it keeps the list it is given and never
     * changes it.
     */
    private class MyCalAdapter extends RecyclerView.Adapter<MyCalAdapter.MyCalViewHolder> {
        private List<CalendarModel.DataBean> data;

        public MyCalAdapter(List<CalendarModel.DataBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public MyCalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Passing attachToRoot false lets the RecyclerView attach the row itself while the
            // parent still supplies its layout params.
            return new MyCalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cal_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyCalViewHolder myCalViewHolder, int i) {
            // Index i is always below getItemCount(), so the lookup stays within 0..size-1.
            CalendarModel.DataBean dataBean = data.get(i);
            myCalViewHolder.name.setText(dataBean.getExamName());
            myCalViewHolder.time.setText(dataBean.getApplyTime());
        }

        @Override
        public int getItemCount() {
            // A null data list from the response yields zero rows instead of an exception.
            return data != null ? data.size() : 0;
        }

        public class MyCalViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView time;

            /**
             * The two TextViews are looked up once per holder, so binding a recycled row only sets
             * text.
             */
            public MyCalViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_cal_name);
                time = itemView.findViewById(R.id.tv_cal_time);
            }
        }
    }
}
