/*
 * Drives the question-practice tab: a banner, daily check-in stats, a practice report, a chapter
 * list, and entries that are locked behind a purchase. initView sets up the list and banner and
 * fetches banner images once. onResume sends the presenter's requests (identity, last problem,
 * chapters, daily report, report, price) on every return to the tab. The presenter answers through
 * the IChapterPraView callbacks, which fill the views and the fields isOpen, mStudentOrNot,
 * mBuyOrNot, mList and the group product price. Clicks on locked entries read isOpen, which
 * onResume resets to false and only the identity answer sets again; until then such clicks show
 * the pay dialog.
 */
package com.obnotor.masterblack.v4.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.levey.bannerlib.RxBanner;
import cn.levey.bannerlib.data.RxBannerConfig;
import cn.levey.bannerlib.impl.RxBannerClickListener;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.DayBannerModel;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.model.bean.CagetoryPrice;
import com.obnotor.masterblack.model.bean.IdentityBean;
import com.obnotor.masterblack.model.bean.ProblemBean;
import com.obnotor.masterblack.utils.GlideLoader;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.obnotor.masterblack.v2.adapter.cp.ChapterPracticeAdapter;
import com.obnotor.masterblack.v2.presenter.ChapterPracticePresenter;
import com.obnotor.masterblack.v2.view.IChapterPraView;
import com.obnotor.masterblack.v4.hpra.BoutiquePaperActivity;
import com.obnotor.masterblack.v4.hpra.DayClockInActivity;
import com.obnotor.masterblack.v4.hpra.PayBankActivity;
import com.obnotor.masterblack.v4.hpra.QbCollectActivity;
import com.obnotor.masterblack.v4.hpra.QbReportActivity;
import com.obnotor.masterblack.widget.CustomDialog;
import com.obnotor.masterblack.widget.avaview.DiscussionAvatarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HPraFragment extends XFragment<ChapterPracticePresenter> implements IChapterPraView {


    @BindView(R.id.tv_hpra_call_days)
    TextView tvHpraCallDays;
    @BindView(R.id.tv_hpra_call_state)
    TextView tvHpraCallState;
    @BindView(R.id.tv_hpra_time)
    TextView tvHpraTime;
    @BindView(R.id.tv_hpra_title)
    TextView tvHpraTitle;
    @BindView(R.id.tv_hpra_right)
    TextView tvHpraRight;
    @BindView(R.id.tv_hpra_had)
    TextView tvHpraHad;




    @BindView(R.id.banner_hpra)
    RxBanner banner;
    @BindView(R.id.rv_college_live)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cp)
    TextView cp;
    @BindView(R.id.tv_college_top_title)
    TextView tab;
    @BindView(R.id.tv_day_pra)
    TextView tvDayPra;
    @BindView(R.id.daview)
    DiscussionAvatarView daview;
    @BindView(R.id.tv_call_person)
    TextView tvCallPerson;
    @BindView(R.id.tv_day_degree)
    TextView tvDayDegree;
    @BindView(R.id.tv_day_time)
    TextView tvDayTime;
    Unbinder unbinder;
    @BindView(R.id.tv_couse_title)
    TextView tvCouseTitle;
    @BindView(R.id.ll_see_video)
    LinearLayout llSeeVideo;
    @BindView(R.id.tv_sutent_one)
    TextView tvSutentOne;
    @BindView(R.id.tv_sutent_two)
    TextView tvSutentTwo;
    @BindView(R.id.tv_sutent_three)
    TextView tvSutentThree;
    /**
     * Replaced by a new instance on each chapter result.
     */
    private ChapterPracticeAdapter practiceAdapter;
    /**
     * Request parameters for the chapter list. onResume rebuilds them and isOpenSuccess sends them
     * again unchanged.
     */
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> dayMap = new HashMap<>();
    /**
     * Identity fields from the last isOpenSuccess, handed to the chapter adapter and to the
     * chapter practice screens; they are empty strings until the first answer arrives.
     */
    private String mStudentOrNot = "";
    private String mBuyOrNot = "";
    private ArrayList<String> mList;
    /**
     * True only while the last identity answer grants the stored course; it gates three entries in
     * praClick.
     */
    private boolean isOpen = false;

    /**
     * Banner image URLs, refilled from each successful banner response.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Filled by GetPriceSuccess. While the price stays at its default of 0, the pay dialog never
     * opens the payment screen.
     */
    private String groupProductId;
    private double groupProductPrice;


    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        RxBannerConfig config = new RxBannerConfig();
        config.setEmptyViewText("");
        banner.setLoader(new GlideLoader());
        banner.setConfig(config);
        // Both header taps need a stored user id. Without one they show a toast and stay on this
        // tab.
        tab.setOnClickListener(view -> {
            if (SpUtils.getString(getContext(), "user_id", "").equals("")) {
                Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                return;
            }
            Navigation.getInstance().startProfressionActivity(getActivity());
        });
        tvDayPra.setOnClickListener(view -> {
            if (SpUtils.getString(getContext(), "user_id", "").equals("")) {
                Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
                return;
            }
            toClass(getActivity(), DayClockInActivity.class);
        });

        // The banner is fetched only here, once per view creation, not on each resume.
        loadBanner();
    }

    private void loadBanner() {
            // Sends the stored user id, or an empty string when logged out, together with two
            // fixed arguments; the request is registered through addSubscription.
            addSubscription(apiStores().getDayBanner(SpUtils.getString(getContext(),"user_id",""),"1","youmei")
                , new ApiCallback<DayBannerModel>() {
                @Override
                public void onSuccess(DayBannerModel model) {
                    // Only status "0" counts as success; any other status leaves the banner with
                    // what it already had.
                    if(model.getStatus().equals("0")){
                        // Clearing first keeps images from an earlier response from being shown
                        // twice.
                        imgs.clear();
                        List<DayBannerModel.DataBean.ListBean> list = model.getData().getList();
                        for(int i = 0;i<list.size();i++){
                            imgs.add(list.get(i).getImgUrl());
                        }
                        // The null check on banner skips the update when the view is no longer
                        // bound.
                        if(imgs!=null&&banner!=null)
                        banner.setDatas(imgs)
                            .setOnBannerClickListener(new RxBannerClickListener() {
                                @Override
                                public void onItemClick(int position, Object data) {

                                }

                                @Override
                                public void onItemLongClick(int position, Object data) {

                                }
                            })
                            .start();
                    }
                }

                @Override
                public void onFailure(String msg) {

                }

                @Override
                public void onFinish() {

                }
            });

    }


    @Override
    protected int getContentViewId() {
        return R.layout.tiku_fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reset before the identity request, so that until isOpenSuccess answers, locked entries
        // fall back to the pay dialog instead of using an earlier grant.
        isOpen = false;
        // The header shows the stored "pro" value, or a fixed default text when none is saved; the
        // same default names the course type in the chapter request below.
        tab.setText(SpUtils.getString(getActivity(), "pro", "全部"));
        // The identity and last-problem requests need a user id. When logged out, the
        // continue-video row is hidden instead.
        if (!StringUtils.isEmpty(SpUtils.getString(getActivity(), "user_id", ""))) {
            mPresenter.GetIsOpen(SpUtils.getString(getActivity(), "user_id", ""));
            mPresenter.GetProblem(SpUtils.getString(getActivity(), "user_id", ""), SpUtils.getString(getActivity(), "pro", ""));
        }else{
            llSeeVideo.setVisibility(View.GONE);
        }
        map.clear();
        map.put("courseTypeSubclassName", SpUtils.getString(getActivity(), "pro", "全部"));
        map.put("types", "章节");
        map.put("userId", SpUtils.getString(getActivity(), "user_id", ""));
        // The chapter, daily report, report and price requests go out even without a login, using
        // an empty user id.
        mPresenter.getChapterData(map);
        dayMap.clear();
        dayMap.put("userId", SpUtils.getString(getActivity(), "user_id", ""));
        mPresenter.getDayReport(dayMap);
        mPresenter.getReport(SpUtils.getString(getActivity(), "user_id", ""));
        // The price is looked up by the stored course_name, the same value isOpenSuccess searches
        // for in typesList.
        mPresenter.GetPrice(SpUtils.getString(mActivity, "course_name", ""));
        // The banner's own paging follows the fragment's resume and pause.
        if (banner != null) {
            banner.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.onPause();
        }
    }

    @Override
    public void GetProblemSuccess(ProblemBean model) {
        // The continue row is shown only when the answer has a non-empty categoryName. A null
        // answer or an empty name hides it.
        if (model != null) {
            if (!StringUtils.isEmpty(model.categoryName)) {
                llSeeVideo.setVisibility(View.VISIBLE);
                tvCouseTitle.setText(model.subCategoryName);
                llSeeVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The value passed on is (times - totalTime) / 60; for example, 3600 and
                        // 600 give 50. The listener is replaced on each answer, so it uses the
                        // latest model.
                        Navigation.getInstance().startVExamActivity(mActivity, model.categoryId, model.categorySubId, (model.times - model.totalTime) / 60, "章节", 9);
                    }
                });
            } else {
                llSeeVideo.setVisibility(View.GONE);
            }
        } else {
            llSeeVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetProblemError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void isOpenSuccess(IdentityBean identityBean) {
        // isOpen becomes true only if studentOrNot or buyOrNot is "1" and typesList contains the
        // stored course_name. A null bean, a null list or a missing course leave it false. For
        // example, buyOrNot "1" with typesList [A, B] and course A unlocks the entries, while
        // course C does not.
        if (identityBean != null) {
            mStudentOrNot = identityBean.studentOrNot;
            mBuyOrNot = identityBean.buyOrNot;
            mList = new ArrayList<>();
            mList = identityBean.typesList;
            if ("1".equals(identityBean.studentOrNot) || "1".equals(identityBean.buyOrNot)) {
                if (identityBean.typesList != null) {
                    if (identityBean.typesList.contains(SpUtils.getString(mActivity, "course_name", ""))) {
                        isOpen = true;
                    } else {
                        isOpen = false;
                        Log.e("isopen", "暂无购买");
                    }
                } else {
                    isOpen = false;
                }
            } else {
                isOpen = false;
            }
        } else {
            isOpen = false;
        }
        // The chapter list's unit gate takes these fields when it is built: build it again with them.
        mPresenter.getChapterData(map);
    }

    @Override
    public void isOpenError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onExamRootSuccess(List<QuestionCateModel.DataBean> apiResult) {
        // A new adapter is built on every result. It takes the identity fields present when this
        // callback runs; isOpenSuccess asks for the chapters again once they have arrived.
        practiceAdapter = new ChapterPracticeAdapter(SpUtils.getString(getContext(), "user_id", ""), "章节", mStudentOrNot, mBuyOrNot, mList);
        // With 12 chapters the heading ends in "(12)". With a null or empty result it shows 0, and
        // the new adapter is still set, without data.
        if (apiResult != null && apiResult.size() > 0) {
            cp.setText("章节练习(" + apiResult.size() + ")");
            practiceAdapter.setData(apiResult);
        } else {
            cp.setText("章节练习(0)");
        }
        recyclerView.setAdapter(practiceAdapter);
    }

    @Override
    public void onExamRootFailed() {

    }

    @Override
    public void GetPriceSuccess(CagetoryPrice cagetoryPrice) {
        if (cagetoryPrice != null) {
            // Only a non-null answer replaces the product id and price; otherwise the previous
            // values stay.
            groupProductId = cagetoryPrice.id;
            groupProductPrice = cagetoryPrice.price;
        }
    }

    @Override
    public void GetPriceError(String msg) {

    }

    @Override
    protected ChapterPracticePresenter createPresenter() {
        return new ChapterPracticePresenter(this);
    }


    @Override
    protected void attachView() {

    }

    @Override
    public void onDayReportSuccess(DayHomeModel.DataBean bean) {
        // The count is shown through string concatenation, so the number appears as its decimal
        // text.
        tvHpraCallDays.setText(bean.getContinuousCount()+"");
        tvCallPerson.setText(bean.getUserCount() + "人成功打卡");
        // Avatars are set only when the list has entries, so an empty or null list leaves the
        // earlier avatars in place.
        if(bean.getHeadImgList()!=null&&bean.getHeadImgList().size()>0){
            daview.initDatas(bean.getHeadImgList());
        }
        List<DayHomeModel.DataBean.DayListBean> dayList = bean.getDayList();
        if(dayList!=null&&dayList.size()>0) {
            // Only the first entry of dayList decides the check-in state; an empty or null list
            // counts as not checked in.
            if (dayList.get(0).isIssignIn()) {
                tvHpraCallState.setText("已打卡");
                // Check-in days are kept under call_date as a comma-separated list. An empty value
                // becomes the string from StringUtils.getDate. A list that lacks that string gets
                // a comma and the string appended, so "d1" becomes "d1,d2". A day already present
                // is not added again.
                String call_date = SpUtils.getString(getContext(), "call_date", "");
                if(call_date.equals("")){
                    SpUtils.put(getContext(),"call_date",StringUtils.getDate());
                }else if(!call_date.contains(StringUtils.getDate())){
                    SpUtils.put(getContext(),"call_date",call_date+","+StringUtils.getDate());
                }

            } else {
                tvHpraCallState.setText("未打卡");
            }
        }else{
            tvHpraCallState.setText("未打卡");
        }
    }

    @Override
    public void onReportSuccess(QBReportModel.DataBean bean) {
        tvHpraTime.setText(bean.getAvgTime()+"");
        tvHpraHad.setText(bean.getTodayBank()+"");
        tvHpraRight.setText(bean.getAccuracy()+"");
    }

    @Override
    public void onReportFailed() {
        // On failure the three report figures are blanked rather than left showing old values.
        tvHpraTime.setText("");
        tvHpraHad.setText("");
        tvHpraRight.setText("");
    }

    @OnClick({R.id.tv_college_recode, R.id.tv_college_cuoti, R.id.tv_college_netcourse, R.id.tv_college_collect, R.id.tv_college_report, R.id.tv_college_subject, R.id.tv_college_relive, R.id.tv_college_zjmk})
    void praClick(View view) {
        switch (view.getId()) {
            // The cuoti entry passes 0 and the recode entry passes 1 to the same record screen.
            case R.id.tv_college_cuoti:
                Navigation.getInstance().startPraRecodeActivity(getContext(), 0);
                break;
            case R.id.tv_college_recode:
                Navigation.getInstance().startPraRecodeActivity(getContext(), 1);
                break;
            case R.id.tv_college_netcourse:
                toClass(getContext(), BoutiquePaperActivity.class);
                break;
            case R.id.tv_college_collect:
                toClass(getContext(), QbCollectActivity.class);
                break;
            case R.id.tv_college_subject:
                // The three locked entries check the login first, then isOpen; a logged-in user
                // without the grant gets the pay dialog. The subject and relive entries pass "2"
                // and "1", with the identity fields, to the same chapter practice screen.
                if (!StringUtils.isEmpty(SpUtils.getString(getActivity(), "user_id", ""))) {
                    if (isOpen) {
                        Navigation.getInstance().startChapterPracticeActivity1(getContext(), "2", mStudentOrNot, mBuyOrNot, mList);
                    } else {
                        ShowPayDialog();
                    }

                } else {
                    Toast.makeText(getContext(), "请登录后使用此功能", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.tv_college_relive:
                if (!StringUtils.isEmpty(SpUtils.getString(getActivity(), "user_id", ""))) {
                    if (isOpen) {
                        Navigation.getInstance().startChapterPracticeActivity1(getContext(), "1", mStudentOrNot, mBuyOrNot, mList);
                    } else {
                        ShowPayDialog();
                    }
                } else {
                    Toast.makeText(getContext(), "请登录后使用此功能", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.tv_college_zjmk:
                if (!StringUtils.isEmpty(SpUtils.getString(getActivity(), "user_id", ""))) {
                    if (isOpen) {
                        Navigation.getInstance().startDayActivity(getContext(), "2");
                    } else {
                        ShowPayDialog();
                    }
                } else {
                    Toast.makeText(getContext(), "请登录后使用此功能", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.tv_college_report:
                toClass(getContext(), QbReportActivity.class);
                break;
        }
    }

    public void ShowPayDialog() {
        CustomDialog dialog = new CustomDialog(mActivity, R.style.customDialog, R.layout.ui_dialog_unlock);
        dialog.show();
        TextView tvCancle = dialog.findViewById(R.id.tv_cancle);

        TextView tvPay = dialog.findViewById(R.id.tv_pay);
        TextView content = dialog.findViewById(R.id.tv_content);
        // The price text is set only for a positive price. A price of 99.0 is printed as "99.0",
        // since a double is concatenated; at 0 the layout's own text stays.
        if (groupProductPrice > 0) {
            content.setText("解锁此功能需要费用" + groupProductPrice + "元");
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first. Payment opens only for a positive price and a non-empty
                // stored "pro" value, passing the product id and price from GetPriceSuccess;
                // otherwise a toast is shown instead.
                dialog.dismiss();
                if (groupProductPrice > 0) {
                    if (!StringUtils.isEmpty(SpUtils.getString(mActivity, "pro", ""))) {
                        Log.e("Project:", SpUtils.getString(mActivity, "pro", ""));
                        startActivity(new Intent(mActivity, PayBankActivity.class).putExtra("id", groupProductId).putExtra("price", groupProductPrice));
                    } else {
                        Toast.makeText(mActivity, "请选择专业", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "暂无设置价格", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

}
