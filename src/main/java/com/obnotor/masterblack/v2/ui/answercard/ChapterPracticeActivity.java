/*
 * Lists exam papers for the major saved in preferences, filtered by the category passed in the
 * intent, and shows an empty label when the server returns none. initView reads the extras,
 * installs the adapter and requests the papers through the presenter. When the intent carried no
 * student flag, it also asks the presenter for the user's access, and isOpenSuccess then installs
 * a new adapter built from that answer and requests again. Results arrive in onExamRootSuccess,
 * which switches between the list and the empty label and hands the rows to the adapter. Tapping
 * the major name opens another screen and sets isChange, so initResume reloads on return.
 */
package com.obnotor.masterblack.v2.ui.answercard;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DayHomeModel;
import com.obnotor.masterblack.model.QBReportModel;
import com.obnotor.masterblack.model.QuestionCateModel;
import com.obnotor.masterblack.model.bean.CagetoryPrice;
import com.obnotor.masterblack.model.bean.IdentityBean;
import com.obnotor.masterblack.model.bean.ProblemBean;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.cp.ChapterPracticeAdapter;
import com.obnotor.masterblack.v2.presenter.ChapterPracticePresenter;
import com.obnotor.masterblack.v2.view.IChapterPraView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 章节练习
 */
public class ChapterPracticeActivity extends XActivity<ChapterPracticePresenter> implements IChapterPraView {

    @BindView(R.id.rv_cp)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty)
    TextView empty;

    @BindView(R.id.tv_cp_name)
    TextView name;

    /**
     * Bound to the same view id that initListener gives the back action, so one TextView both
     * shows the title and closes the screen.
     */
    @BindView(R.id.iv_ap_back)
    TextView typeTitle;

    private ChapterPracticeAdapter practiceAdapter;
    /**
     * Category sent as categorys in each request; initView replaces this initial value with the
     * TYPE extra.
     */
    private String type = "章节";
    /**
     * Set just before leaving for the major picker and cleared in initResume after the reload.
     */
    private boolean isChange = false;
    /**
     * Request parameters shared by loadExam and onResume; each fills it after clear(), so no key
     * from an earlier call is left over.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Major name read from preferences, with the all-majors label as the default when none is
     * saved.
     */
    private String pro ="";
    private String mStudent;
    private String mBuy;
    private ArrayList<String> mList;

    /**
     * Only TYPE is sent, so mStudent, mBuy and mList read back as null: initView then asks the
     * server for them (limitBank).
     */
    public static Intent createIntent(Context context, String type){
        Intent intent = new Intent(context,ChapterPracticeActivity.class);
        intent.putExtra("TYPE",type);
        return intent;
    }

    /**
     * Full form: a non-null mStudent makes initView skip the access request, and the adapter uses
     * the given flags and list as they are.
     */
    public static Intent createIntent1(Context context, String type, String mStudent, String mBuy, ArrayList<String> mList) {
        Intent intent = new Intent(context,ChapterPracticeActivity.class);
        intent.putExtra("TYPE",type);
        intent.putExtra("mStudent",mStudent);
        intent.putExtra("mBuy",mBuy);
        intent.putStringArrayListExtra("list",mList);
        return intent;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("TYPE");
        mStudent = getIntent().getStringExtra("mStudent");
        mBuy = getIntent().getStringExtra("mBuy");

        mList = new ArrayList<>();
        mList = getIntent().getStringArrayListExtra("list");

        // TYPE must be present because equals is called on it; "1" shows the past-papers title and
        // any other value shows the mock-exam title.
        typeTitle.setText(type.equals("1")?"历年真题":"押题模考");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        practiceAdapter = new ChapterPracticeAdapter(SpUtils.getString(ChapterPracticeActivity.this,"user_id",""),
                type,mStudent,mBuy,mList);
        recyclerView.setAdapter(practiceAdapter);
        loadExam();
        // Only a missing mStudent triggers the access request, and its answer lands in
        // isOpenSuccess.
        if (mStudent == null) {
            mvpPresenter.GetIsOpen(SpUtils.getString(this, "user_id", ""));
        }
    }

    /*
     * 获取考卷数据
     */
    private void loadExam(){
        // 从sp中获取专业类型
        pro = SpUtils.getString(this,"pro","全部专业");
        name.setText(pro);
        map.clear();
        map.put("courseTypeSubclassName",pro);
        map.put("userId",SpUtils.getString(this,"user_id",""));
        map.put("types","试卷");
        map.put("categorys",type);
        map.put("companyId","youmei");//企业名称
        mvpPresenter.getChapterData(map);
    }

    /**
     * Sends the same request as loadExam each time the activity resumes, so the list and the major
     * name follow any change made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从sp中获取专业类型
        pro = SpUtils.getString(this,"pro","全部专业");
        name.setText(pro);
        map.clear();
        map.put("courseTypeSubclassName",pro);
        map.put("userId",SpUtils.getString(this,"user_id",""));
        map.put("types","试卷");
        map.put("categorys",type);
        map.put("companyId","youmei");//企业名称
        mvpPresenter.getChapterData(map);
    }

    @Override
    public void initResume() {
        super.initResume();
        // Reloads only after a visit to the major picker that was started from the name click.
        if(isChange){
            loadExam();
            isChange = false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_ap_back).setOnClickListener(view -> finish());

        name.setOnClickListener(view -> {
            // An empty stored user id counts as logged out: show a toast and leave isChange unset.
            if(SpUtils.getString(ChapterPracticeActivity.this, "user_id","").equals("")){
                Toast.makeText(mActivity, "您尚未登录", Toast.LENGTH_SHORT).show();
                return;
            }
            isChange = true;
            Navigation.getInstance().startProfressionActivity(ChapterPracticeActivity.this);
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    protected ChapterPracticePresenter createPresenter() {
        return new ChapterPracticePresenter(this);
    }


    @Override
    public void onReportSuccess(QBReportModel.DataBean data) {

    }

    @Override
    public void onReportFailed() {

    }

    @Override
    public void onExamRootSuccess(List<QuestionCateModel.DataBean> data) {
        // A null or empty list hides the RecyclerView and shows the empty label; setData receives
        // data in both cases, null included.
        if (data != null && data.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
        practiceAdapter.setData(data);
    }

    @Override
    public void onExamRootFailed() {

    }

    @Override
    public void onDayReportSuccess(DayHomeModel.DataBean data) {

    }

    @Override
    public void GetPriceSuccess(CagetoryPrice cagetoryPrice) {

    }

    @Override
    public void GetPriceError(String s) {

    }

    @Override
    public void GetProblemSuccess(ProblemBean problemBean) {

    }

    @Override
    public void GetProblemError(String s) {

    }

    @Override
    public void isOpenSuccess(IdentityBean identityBean) {
        // The access fields that the intent did not bring: the list is built again with them.
        practiceAdapter = new ChapterPracticeAdapter(SpUtils.getString(this, "user_id", ""),
                type, identityBean.studentOrNot, identityBean.buyOrNot, identityBean.typesList);
        recyclerView.setAdapter(practiceAdapter);
        loadExam();
    }

    @Override
    public void isOpenError(String s) {

    }
}
