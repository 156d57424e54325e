/*
 * Detail screen for one AskExModel passed through the intent. It shows the title, description,
 * time, like count and images, pages through the replies, and lets the user post a reply or toggle
 * a like. All of this goes through VCircleDesPresenter, and results come back through the
 * IVCircleDesView callbacks. vid holds the id of a reply the user tapped to mention, and it turns
 * the next submit into a reply to that reply until a successful submit clears it. Like state is
 * kept in dataBean's islikes and in the count text. onZanSuccess flips both, and onZanFailed only
 * resets the icon.
 */
package com.obnotor.masterblack.v2.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.ReplyModel;
import com.obnotor.masterblack.model.bean.VReplyAddBean;
import com.obnotor.masterblack.model.bean.ZanBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.VCircleAskAnswerAdapter;
import com.obnotor.masterblack.v2.presenter.VCircleDesPresenter;
import com.obnotor.masterblack.v2.view.IVCircleDesView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VCircleDesActivity extends XActivity<VCircleDesPresenter> implements IVCircleDesView {

    /**
     * The model travels as a Serializable extra under "DATA", and initView casts it back.
     */
    public static Intent createIntent(Context context, AskExModel dataBean) {
        Intent intent = new Intent(context, VCircleDesActivity.class);
        intent.putExtra("DATA", dataBean);
        return intent;
    }

    private AskExModel dataBean;

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.tv_answer_des_title)
    TextView name;

    @BindView(R.id.tv_ad_content)
    TextView content;

    @BindView(R.id.tv_ad_patient_info)
    TextView info;

    @BindView(R.id.tv_ad_time)
    TextView addTime;

    @BindView(R.id.rv_ad_imgs)
    RecyclerView imgs;

    @BindView(R.id.rv_answer_list)
    SwipeMenuRecyclerView answers;

    @BindView(R.id.et_add_reply)
    EditText reply;

    @BindView(R.id.iv_zan)
    ImageView zan;

    @BindView(R.id.tv_zan_count)
    TextView zancount;

    /**
     * Reply pages start at 1. Load-more adds one first, and a failed load-more takes it back.
     */
    private int pager=1;

    private VCircleAskAnswerAdapter answerAdapter;

    /**
     * An empty string means no reply is mentioned, so a submit answers the question itself.
     */
    private String vid="";

    private String userId="";

    /**
     * true makes a successful page append. false makes it replace mData.
     */
    private boolean isload=false;

    @Override
    protected VCircleDesPresenter createPresenter() {
        return new VCircleDesPresenter(this);
    }

    @Override
    protected void initView() {
        title.setText("详情");
        // If no model was passed, the header stays empty and no replies are loaded.
        dataBean = (AskExModel) getIntent().getSerializableExtra("DATA");
        userId=SpUtils.getString(this,"user_id","");
        answers.setLayoutManager(new LinearLayoutManager(this));
        answers.useDefaultLoadMore();
        answers.setLoadMoreListener(() -> {
            isload=true;
            pager++;
            loadData();
        });

        answerAdapter=new VCircleAskAnswerAdapter();
        answers.setAdapter(answerAdapter);

        answerAdapter.setListener(new VCircleAskAnswerAdapter.ICircleClickListener() {
            @Override
            public void remind(String id,String name) {
                // Keeps the tapped reply's id. The input is prefilled with "@name" and three
                // spaces, and that text is submitted as part of the content.
                vid=id;
                reply.setText("@"+name+"   ");
            }

            @Override
            public void zanReplyAction(String replyId) {
                mvpPresenter.zanReply(replyId,SpUtils.getString(VCircleDesActivity.this,"user_id",""));
            }

            @Override
            public void zanAction() {

            }
        });

        if(dataBean!=null){
            name.setText(dataBean.getTitle());
            content.setText(dataBean.getDescribes());
            addTime.setText(dataBean.getShowtime());
            // Building a string makes setText show the number. An int would be taken as a string
            // resource id.
            zancount.setText(""+dataBean.getLikes());

            // islikes 0 means not yet liked, so the unliked icon is shown.
            if(dataBean.getIslikes()==0){
                zan.setImageResource(R.mipmap.givealike);
            }else {
                zan.setImageResource(R.mipmap.havesomegreat);
            }

            // Images are laid out three per row. With no image list, the grid gets no layout
            // manager or adapter.
            if(dataBean.getImglist()!=null){
                imgs.setLayoutManager(new GridLayoutManager(this,3));
                ImageAdapter imageAdapter=new ImageAdapter(dataBean.getImglist());
                imgs.setAdapter(imageAdapter);
            }
            loadData();
        }

        zan.setOnClickListener(view -> {
            // An empty stored user id counts as not logged in, and no request is sent.
            if(SpUtils.getString(VCircleDesActivity.this,"user_id","").equals("")){
                toastShow("您尚未登录");
            }else {
                ZanBean zanBean=new ZanBean();
                zanBean.setId(dataBean.getId());
                zanBean.setUserId(SpUtils.getString(VCircleDesActivity.this,"user_id",""));
                // The icon and count do not change until onZanSuccess runs.
                mvpPresenter.zanAsk(zanBean);
            }
        });
    }

    @Override
    public void onReplyContentSuccess(List<ReplyModel.DataBean> list) {
        // An empty page keeps the current list and stops further load-more.
        if(list.size()>0){
            answers.loadMoreFinish(false, true);
            if(isload){
                mData.addAll(list);
            }else {
                mData.clear();
                mData.addAll(list);
            }
            answerAdapter.setData(mData);
        }else {
            answers.loadMoreFinish(true, false);
        }
    }

    @Override
    public void onReplyContentFailed() {
        // Stepping the page back makes the next load-more retry the same page. For example, page 3
        // fails, pager returns to 2, and the next scroll asks for 3 again. A failed first load
        // changes nothing.
        if(isload){
            pager--;
            answers.loadMoreFinish(false, true);
        }
    }

    @OnClick(R.id.iv_submit_reply)
    void vcircleClick(){
        VReplyAddBean replyBean=new VReplyAddBean();
        replyBean.setUserId(SpUtils.getString(this, "user_id", ""));
        replyBean.setPatientId(dataBean.getId());
        replyBean.setReplyContent(reply.getText().toString());
        // Type 1 answers the question itself, type 2 replies to the mentioned reply
        if(vid.equals("")){
            replyBean.setType(1);
        }else {
            // The mentioned reply's id goes with type 2.
            replyBean.setId(vid);
            replyBean.setType(2);
        }
        mvpPresenter.submitContent(replyBean);
    }

    @Override
    public void onSubmitSuccess() {
        toastShow("提交成功");
        // After a submit the mention is dropped and the list reloads from page 1 and replaces mData,
        // so the new reply appears in order.
        isload=false;
        pager=1;
        vid="";
        reply.setText("");
        loadData();
    }

    @Override
    public void onSubmitFailed(String msg) {
        toastShow(msg);
    }

    @Override
    public void onZanSuccess() {
        // The count is read back from the displayed text, which initView set from the like count.
        // For example, if it shows 5 and islikes is 0, it becomes 6 and the liked icon.
        int count = Integer.parseInt(zancount.getText().toString());

        if(dataBean.getIslikes()==0){
            dataBean.setIslikes(1);
            zan.setImageResource(R.mipmap.havesomegreat);
            zancount.setText(""+(count+1));
        }else {
            dataBean.setIslikes(0);
            zancount.setText(""+(count-1));
            zan.setImageResource(R.mipmap.givealike);
        }

    }

    @Override
    public void onZanFailed(String msg) {
        // A failure restores the icon to match islikes. Neither islikes nor the count changes.
        if(dataBean.getIslikes()==0){
            zan.setImageResource(R.mipmap.givealike);
        }else {
            zan.setImageResource(R.mipmap.havesomegreat);
        }
    }

    private void loadData() {
        // Sends the stored user id, the question's id and the current reply page.
        mvpPresenter.getReplyContent(SpUtils.getString(this, "user_id", ""),dataBean.getId(),pager);
    }

    private List<ReplyModel.DataBean> mData=new ArrayList<>();

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vcircle_des;
    }
}
