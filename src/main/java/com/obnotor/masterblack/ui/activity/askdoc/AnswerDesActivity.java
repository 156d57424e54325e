/*
 * Shows the detail of one question and lets the user reply to it, cancel, close it or rate a
 * doctor. initView reads the ID and optional USER_ID extras and asks the presenter for the detail.
 * onAskDesSuccess then fills the views and stores the role and ids in fields, and uses the role
 * and solved flag to decide which bottom panels appear. The click handlers in initListener read
 * those fields, so replying and closing depend on the detail having loaded. Presenter callbacks
 * for reply, tags and close then update the panels or open the rating dialog.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.DrPatientCommitAdapter;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AnswerDesModel;
import com.obnotor.masterblack.model.DrTagModel;
import com.obnotor.masterblack.model.bean.CloseWzBean;
import com.obnotor.masterblack.model.bean.EvaluateDrBean;
import com.obnotor.masterblack.model.bean.ReplyContentBean;
import com.obnotor.masterblack.ui.presenter.AskDesPresenter;
import com.obnotor.masterblack.ui.view.IAskDesView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.widget.dialog.CommentDrFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerDesActivity extends XActivity<AskDesPresenter> implements IAskDesView {
    private static final String TAG = "AnswerDesActivity";
    @BindView(R.id.tv_answer_des_title)
    TextView aTitle;
    @BindView(R.id.tv_ad_content)
    TextView content;
    @BindView(R.id.tv_title_name)
    TextView toolbar;
    @BindView(R.id.tv_ad_patient_info)
    TextView info;
    @BindView(R.id.tv_ad_time)
    TextView during;
    @BindView(R.id.rv_ad_imgs)
    RecyclerView imgs;
    @BindView(R.id.tv_answer_quiz)
    TextView addAnswer;
    @BindView(R.id.rv_answer_dr)
    RecyclerView drList;
    @BindView(R.id.rv_answer_list)
    RecyclerView answerList;
    @BindView(R.id.ll_add)
    LinearLayout add;
    @BindView(R.id.et_add_content)
    EditText replyContent;
    @BindView(R.id.tv_cancel_add)
    TextView cancel;
    @BindView(R.id.ll_bottom)
    LinearLayout bottom;
    @BindView(R.id.ll_wz)
    LinearLayout wzComment;

    /**
     * Role taken from the loaded detail. The submit handler sends a reply only when it is 2 or 3,
     * and it stays 0 until onAskDesSuccess runs.
     */
    private int type;
    /**
     * Both this and wt_id take the question's id from the detail. patient_id goes into replies and
     * wt_id into the close request.
     */
    private String patient_id;
    private String wt_id;
    /**
     * Set by the answer list's question callback to the tapped row's id, and used as the reply
     * target when type is 2.
     */
    private String doctor_id;

    /**
     * id is sent as patientId. user_id is optional, because initView leaves a null or empty value
     * out of the request.
     */
    public static Intent createIntent(Context context,String id,String user_id){
        Intent intent=new Intent(context, AnswerDesActivity.class);
        intent.putExtra("ID",id);
        intent.putExtra("USER_ID",user_id);
        return intent;
    }

    @Override
    protected AskDesPresenter createPresenter() {
        return new AskDesPresenter(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_answer_des;
    }

    @Override
    protected void initView() {
        toolbar.setText("问答详情");
        Intent intent=getIntent();
        String id=intent.getStringExtra("ID");
        String user_id=intent.getStringExtra("USER_ID");
        // patientId is always present and userId only when the extra is non-empty. For example, ID
        // "7" with no USER_ID gives a map with one entry.
        Map<String, String> map=new HashMap<>();
        map.put("patientId",id);
        if(user_id!=null&&!user_id.equals("")){
            map.put("userId",user_id);
        }
        mvpPresenter.getAskDes(map);




    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        //医生端:回复和取消 患者端：取消和添加问题
        findViewById(R.id.tv_cancel_add).setOnClickListener(view -> {
            // The same button acts as submit or cancel depending on its label, which the text
            // watcher below sets from whether the field holds text.
            if(cancel.getText().toString().equals("提交")){
                Log.e(TAG, "initListener: "+doctor_id );
                if(type==2){
                    // Role 2 replies to the doctor picked in the answer list with flag 1. Role 3
                    // uses the doctor_id stored in SpUtils, empty if none is stored, with flag 0.
                    // Any other role sends nothing.
                    mvpPresenter.reply(new ReplyContentBean(doctor_id,patient_id,replyContent.getText().toString(),1));
                }else if(type==3){
                    mvpPresenter.reply(new ReplyContentBean(SpUtils.getString(AnswerDesActivity.this,"doctor_id",""),patient_id,replyContent.getText().toString(),0));
                }
            }else {
                // Cancelling hides the whole bottom bar for role 2. Other roles collapse the add
                // panel and get the add-question button back.
                if(type==2){
                    bottom.setVisibility(View.GONE);

                }else {
                    add.setVisibility(View.GONE);
                    addAnswer.setVisibility(View.VISIBLE);

                }
            }
        });
        //患者端-添加问题
        addAnswer.setOnClickListener(view -> {
            // Swaps the add-question button for the input panel. Cancel and a successful reply
            // swap them back.
            add.setVisibility(View.VISIBLE);
            addAnswer.setVisibility(View.GONE);
        });
        //输入内容改变按钮文字
        replyContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The label follows whether the field holds any text. Text shows 提交 and an
                // empty field shows 取消.
                if(charSequence.length()!=0){
                    cancel.setText("提交");
                }else {
                    cancel.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //结束问诊
        findViewById(R.id.tv_end_wz).setOnClickListener(view -> {
            // Closes the question identified by wt_id with status "1". onCloseSuccess then hides
            // the wzComment panel.
            mvpPresenter.close(new CloseWzBean(wt_id,"1"));
        });


    }

    @Override
    public void onAskDesSuccess(AnswerDesModel.DataBean data) {
        // Role and ids are stored before any view work because the listeners set in initListener
        // read them.
        type= data.getRoles();
        patient_id=data.getId();
        wt_id=data.getId();//问题id
        //判断是否展示下面
        if(data.getRoles()==1){
            // Role 1 hides the bottom bar. Role 2 hides it too but shows the wzComment panel. Any
            // other role shows the bottom bar.
            bottom.setVisibility(View.GONE);
        }else if(data.getRoles()==2){
            bottom.setVisibility(View.GONE);
            wzComment.setVisibility(View.VISIBLE);

        }else {
            bottom.setVisibility(View.VISIBLE);
        }

        //当前问题如果已经结束，不可以操作
        if(data.getIssolve()==1){
            // A solved question (issolve 1) hides the bottom bar whatever the role. This check
            // overrides the role choice above, so it has to come after it.
            bottom.setVisibility(View.GONE);
        }

        if(data.getRoles()!=1){
            // Images appear in a three-column grid for every role except 1.
            imgs.setLayoutManager(new GridLayoutManager(this,3));
            ImageAdapter adapter=new ImageAdapter(data.getImglist());
            imgs.setAdapter(adapter);
        }


        aTitle.setText(data.getTitle());
        content.setText(data.getDescribes());
        // Joins sex, age followed by 岁, and duration into one line. For example, sex 男, age 30 and
        // times 3个月 read 患者信息：男  30岁    |    患病时长：3个月.
        info.setText("患者信息："+data.getSexs()+"  "+data.getAges()+"岁    |    "+
                "患病时长："+data.getTimes());
        during.setText(data.getPatientTime());

        //如果有医生信息
        if(data.getList()!=null){
            // The answer list is built only when the detail carries a list. A null list leaves the
            // RecyclerView without an adapter.
            answerList.setLayoutManager(new LinearLayoutManager(this));
            DrPatientCommitAdapter adapter=new DrPatientCommitAdapter(data.getRoles(),data.getList());
            answerList.setAdapter(adapter);
            adapter.setListenr(new DrPatientCommitAdapter.IQuestionListenr() {
                @Override
                public void question(String id) {
                    // The tapped row's id becomes the reply target before any check, so it is
                    // recorded even when the question is already solved.
                    doctor_id=id;
                    if(data.getIssolve()==1){
                        Toast.makeText(mActivity,"当前问诊已结束",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Roles other than 1 open the bottom bar. Role 1 instead opens the add panel
                    // and shows the login toast.
                    if(data.getRoles()!=1){
                        bottom.setVisibility(View.VISIBLE);
                    }else {
                        add.setVisibility(View.VISIBLE);
                        addAnswer.setVisibility(View.GONE);
                        Toast.makeText(mActivity,"请先登录",Toast.LENGTH_SHORT).show();
                    }


                }

                //医生问题评论
                @Override
                public void commentDr(String id,String name) {
                    // Requests this doctor's tags. onDrTagSuccess receives a name, an id and the
                    // tag list, and opens the rating dialog.
                    mvpPresenter.getZc(id,name);
                }
            });

        }

    }

    @Override
    public void onAskDesailed() {

    }

    @Override
    public void onReplySuccess() {
        // Collapses the add panel and brings back the add-question button before confirming with a
        // toast.
        add.setVisibility(View.GONE);
        addAnswer.setVisibility(View.VISIBLE);
        Toast.makeText(mActivity,"提交成功",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onReplayFailed(String msg) {
        Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDrTagSuccess(String name,String id,List<DrTagModel.DataBean>data) {
        // Keeps, in list order, only the names of tags whose types equals "2". An empty list gives
        // an empty array and still opens the dialog.
        ArrayList<String> array=new ArrayList<>();

        array.clear();
        for(int i=0;i<data.size();i++){
            DrTagModel.DataBean dataBean=data.get(i);
            if(dataBean.getTypes().equals("2")){
                array.add(dataBean.getName());
            }
        }

        // The doctor name and the filtered tags reach the dialog through its argument bundle. An
        // ArrayList is Serializable, so it fits putSerializable.
        Bundle bundle=new Bundle();
        bundle.putString("DR_NAME",name);
        bundle.putSerializable("DATA", array);
        CommentDrFragment pjdaFragment= (CommentDrFragment) CommentDrFragment.newInstance(CommentDrFragment.class,bundle);
        pjdaFragment.setListener(new CommentDrFragment.tagClickListener() {
            @Override
            public void tagClick(float start, List<String> tag) {
                // Builds the evaluation from the doctor id passed to this callback, the stored
                // user_id, the selected tags and comment type "1", then hands it to the presenter.
                EvaluateDrBean bean=new EvaluateDrBean();
                bean.setDoctorId(id);
                bean.setUserId(SpUtils.getString(AnswerDesActivity.this,"user_id",""));
                bean.setTextlist(tag);
                bean.setCommentType("1");
                mvpPresenter.commentdr(bean);
            }
        });
        pjdaFragment.show(getSupportFragmentManager(),"PJ");
    }

    @Override
    public void onDrTagFailed(String msg) {

    }

    //结束问诊成功
    @Override
    public void onCloseSuccess() {
        // Once the question is closed, the panel that offered closing is hidden.
        wzComment.setVisibility(View.GONE);
    }

    @Override
    public void onCloseFailed(String msg) {

    }
}
