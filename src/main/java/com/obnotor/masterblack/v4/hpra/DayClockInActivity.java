/*
 * Screen that shows the user's check-in streak, a summary report, a calendar marked with locally
 * stored check-in days and a paged list of check-in entries with nickname, avatar and time, and
 * lets the user check in. initView binds the views, fires the list, sign-info and report requests
 * through DayClockPresenter, then redraws calendar marks from SharedPreferences; results come back
 * later through the IDayClockView callbacks. A successful check-in appends the day to the
 * "call_date" preference that updateCal reads, and both outcomes open the day screen. initView
 * must run before initListener, since the listeners use header views bound there.
 */
package com.obnotor.masterblack.v4.hpra;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.SignInModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.widget.calendarview.Calendar;
import com.obnotor.masterblack.widget.calendarview.CalendarLayout;
import com.obnotor.masterblack.widget.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayClockInActivity extends XActivity<DayClockPresenter> implements IDayClockView {

    private FrameLayout ivTitleBack;
    private TextView tvTitleName;
    private SwipeMenuRecyclerView dayClockRv;
    /**
     * List page number, starting at 1 and raised by one before each load-more request; the adapter
     * appends each page, so earlier rows stay.
     */
    private int page = 1;
    private CalendarView mCalendarView;
    private CalendarLayout calendarLayout;
    private LinearLayout root;
    private TextView tvDayCouenage;
    private TextView tvDayClockRank, tvDayHad, tvDayTime, tvDayRight;
    private ImageView ivDayClockPart;
    private TextView tvDayClockCall;
    /**
     * Read from preferences in initView, empty string when absent, and sent with each of the four
     * presenter requests.
     */
    private String userID;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_day_clock_in;
    }

    @Override
    protected void initView() {
        userID = SpUtils.getString(this, "user_id", "");
        ivTitleBack = findViewById(R.id.iv_title_back);
        tvTitleName = findViewById(R.id.tv_title_name);
        dayClockRv = findViewById(R.id.day_clock_rv);
        tvDayCouenage = findViewById(R.id.tv_day_encourage);
        root = findViewById(R.id.ll_root);
        mCalendarView = findViewById(R.id.calendarView);
        calendarLayout = findViewById(R.id.calendarLayout);
        tvTitleName.setText("每日打卡");
        // The header is inflated against root only for its layout params (attach false), then
        // added as a list header so it scrolls with the rows; the header fields below must be
        // bound before initListener uses tvDayClockRank.
        View view = LayoutInflater.from(this).inflate(R.layout.day_clock_top, root, false);
        tvDayClockRank = view.findViewById(R.id.tv_day_clock_rank);
        tvDayHad = view.findViewById(R.id.tv_day_had);
        tvDayTime = view.findViewById(R.id.tv_day_time);
        tvDayRight = view.findViewById(R.id.tv_day_right);
        ivDayClockPart = view.findViewById(R.id.iv_day_clock_part);
        tvDayClockCall = view.findViewById(R.id.tv_day_clock_call);
        dayClockRv.addHeaderView(view);
        dayClockRv.setLayoutManager(new LinearLayoutManager(this));
        dayClockRv.useDefaultLoadMore();
        // Load more bumps page first, so the request asks for the next page.
        dayClockRv.setLoadMoreListener(() -> {
            page++;
            loadData();
        });
        adapter = new MyDayCallAdapter();
        dayClockRv.setAdapter(adapter);
        //加载数据
        loadData();
        // loadCal asks the server for streak and report data, while updateCal redraws marks from
        // preferences without any request, so neither waits for the other.
        loadCal();
        //设置老的打卡时间
        updateCal();
    }

    private void loadCal() {
        // The shared map field is cleared first, so only the userId entry goes to getSignInfo.
        map.clear();
        map.put("userId", userID);
        mvpPresenter.getSignInfo(map);
        //2.完成昨日 查询完成排名
        mvpPresenter.getReport(userID);
    }

    private void updateCal() {
        // The stored value is comma-separated entries, each split on '-' into three integers used
        // as year, month and day; an entry of another shape throws while parsing, and an empty
        // value leaves the calendar unmarked.
        String data = SpUtils.getString(this, "call_date", "");
        if (data.equals("")) {
            return;
        }
        // This local map shadows the request map field.
        Map<String, Calendar> map = new HashMap<>();
        String[] split = data.split(",");
        for (int i = 0; i < split.length; i++) {
            String[] array = split[i].split("-");
            // Two identical marker calendars are built per entry, one only to produce the key
            // through toString() and one as the value, each with the colour and check-mark text
            // passed here.
            map.put(getSchemeCalendar(Integer.parseInt(array[0]), Integer.parseInt(array[1]), Integer.parseInt(array[2]), 0xFF40DB25, "√").toString(),
                    getSchemeCalendar(Integer.parseInt(array[0]), Integer.parseInt(array[1]), Integer.parseInt(array[2]), 0xFF40DB25, "√"));
        }
        mCalendarView.setSchemeDate(map);
    }

    private void loadData() {
        //1.加载签到列表
        mvpPresenter.getSignList(page, userID, "youmei");
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回键
        ivTitleBack.setOnClickListener(view -> finish());
        // Opens the ranking screen; relies on the header view bound in initView.
        tvDayClockRank.setOnClickListener(view -> {
            toClass(this, DayRankActivity.class);
        });
    }

    @Override
    public void onReportSuccess(QBReportModel.DataBean dataBean) {
        // Concatenating with "" yields text, so a numeric value never reaches the setText overload
        // that takes a resource id.
        tvDayTime.setText("" + (dataBean.getAvgTime()));
        tvDayHad.setText("" + dataBean.getTodayBank());
        // Accuracy is shown as received, with a percent sign appended.
        tvDayRight.setText(dataBean.getAccuracy() + "%");
    }

    /**
     * Appends today to "call_date" only if it is not already there, so repeat check-ins on one day
     * add nothing. Keep it in step with the format updateCal parses.
     */
    @Override
    public void onCallSuccess() {
        String data = SpUtils.getString(this, "call_date", "");
        // An empty store gets the date alone, so the stored list never starts with a comma that
        // updateCal would then fail to parse.
        if (data.equals("")) {
            //打卡成功
            SpUtils.put(this, "call_date", StringUtils.getDate());
        } else if (!data.contains(StringUtils.getDate())){
            String date = data + "," + StringUtils.getDate();
            SpUtils.put(this, "call_date", date);
        }
        Navigation.getInstance().startDayActivity(this, "1");
    }

    /**
     * Bound through the generated view binding, which ignores rapid repeat taps. This records
     * the clock-in on the server; onCallSuccess / onCallFailed then open the day screen with "1".
     */
    @OnClick(R.id.tv_call)
    void dayClick(View view) {
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_call:
                mvpPresenter.saveSign(userID, "youmei");
                break;
        }
    }

    @Override
    public void onCallFailed(String message) {
        // The message is either the server's reply text or the failed request's message, as
        // DayClockPresenter passes it.
        toastShow(message);
        Navigation.getInstance().startDayActivity(this, "1");
    }



    @Override
    public void onReportFailed() {

    }

    @Override
    public void onSignInfoSuccess(DayHomeModel.DataBean dataBean) {
        // Streak count from the sign-info reply, shown as text.
        tvDayClockCall.setText("" + (dataBean.getContinuousCount()));
        // A null or empty encouragement falls back to a fixed line of text.
        if (dataBean.getEncourage() == null || dataBean.getEncourage().equals("")) {
            tvDayCouenage.setText("古人学问无遗力，少壮工夫老始成");
        } else {
            tvDayCouenage.setText(dataBean.getEncourage());
        }
    }

    /**
     * Builds one calendar mark for the given day; year, month and day are set as passed, with no
     * range check.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onSignSucess(List<SignInModel.DataBean> dataBeans) {
        adapter.setData(dataBeans);

        // Ends the current load-more round; an empty page marks the end of the list.
        dayClockRv.loadMoreFinish(adapter.getItemCount() == 0, !dataBeans.isEmpty());
    }

    /**
     * Created in initView before any request is sent, so the asynchronous onSignSucess finds it
     * set.
     */
    private MyDayCallAdapter adapter;

    /**
     * Request parameters for getSignInfo, reused across calls and refilled by loadCal.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected DayClockPresenter createPresenter() {
        return new DayClockPresenter(this);
    }

    /**
     * Holds every loaded page in order; rows are only appended, and each append rebinds the whole
     * list.
     */
    private class MyDayCallAdapter extends RecyclerView.Adapter<MyDayCallAdapter.MyDayCallViewHolder> {

        private List<SignInModel.DataBean> data = new ArrayList<>();

        @NonNull
        @Override
        public MyDayCallViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyDayCallViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.day_call_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyDayCallViewHolder myDayCallViewHolder, int i) {
            if (data.size() == 0) {
                return;
            }
            SignInModel.DataBean dataBean = data.get(i);
            //2.识别昵称
            String name = dataBean.getNickname();
            // A null or empty nickname shows a fixed placeholder name instead.
            if (!TextUtils.isEmpty(name)) {
                myDayCallViewHolder.tvDayNameItem.setText(name);
            } else {
                myDayCallViewHolder.tvDayNameItem.setText("匿名用户");
            }
            //3.识别打卡时间
            myDayCallViewHolder.tvDayTime.setText(StringUtils.formatDateTime(dataBean.getAddtime()));
            // The avatar URL is loaded by Glide, cropped to a circle, into the row's icon, with
            // the load tied to the item view's context.
            Glide.with(myDayCallViewHolder.itemView.getContext())
                    .load(dataBean.getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(myDayCallViewHolder.ivDayIconItem);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setData(List<SignInModel.DataBean> dataBeans) {
            // New rows go after existing ones; notifyDataSetChanged redraws all rows rather than
            // just the inserted range.
            data.addAll(dataBeans);
            notifyDataSetChanged();
        }

        public class MyDayCallViewHolder extends RecyclerView.ViewHolder {
            ImageView ivDayIconItem;
            TextView tvDayNameItem, tvDayTime;

            public MyDayCallViewHolder(@NonNull View itemView) {
                super(itemView);
                ivDayIconItem = itemView.findViewById(R.id.iv_day_icon_item);
                tvDayNameItem = itemView.findViewById(R.id.tv_day_name_item);
                // This row's time view, separate from the activity's header field of the same
                // name.
                tvDayTime = itemView.findViewById(R.id.tv_day_time);
            }
        }
    }
}
