/*
 * Shows one doctor's profile and that doctor's answered questions. The doctor ID arrives as an
 * intent extra and is sent with the page number to the presenter. The presenter's success callback
 * fills the header views, the skill labels and a list of answers. The ID that comes back with the
 * data is kept so the ask button can open the question screen for that doctor, and the back icon
 * closes the screen. createIntent writes the extra that initView reads, so the two must use the
 * same key.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.DorDesModel;
import com.obnotor.masterblack.ui.presenter.DorDesPresenter;
import com.obnotor.masterblack.ui.view.IDorDesView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.Arrays;
import java.util.List;

public class DocDesActivity extends XActivity<DorDesPresenter> implements IDorDesView {

    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.iv_doc_des_icon)
    ImageView icon;

    @BindView(R.id.tv_doc_des_name)
    TextView docName;

    @BindView(R.id.tv_doc_des_state)
    TextView desState;

    @BindView(R.id.doc_des_hospital_name)
    TextView hospital;

    @BindView(R.id.tv_doc_des_score)
    TextView score;

    @BindView(R.id.tv_doc_answer_count)
    TextView answerCount;

    @BindView(R.id.tv_quiz_doc)
    TextView quiz;

    @BindView(R.id.rv_answer_list)
    RecyclerView recyclerView;

    @BindView(R.id.tag_doc_des)
    LabelsView tagCloudLayout;

    /**
     * Page number sent with the detail request; nothing in this class changes it, so it stays 1.
     */
    private int page = 1;
    /**
     * Doctor ID taken from the loaded data, not from the intent. It is null until onDorDesSuccess
     * has run, and the ask button passes it on as it is.
     */
    private String docID;


    @Override
    protected void initView() {
        title.setText("医生详情");

        // The key must match the one written in createIntent.
        String docId = getIntent().getStringExtra("DOCTOR_ID");
        // The answer arrives later through onDorDesSuccess or onDorDesFailed, which fill or leave
        // the views.
        mvpPresenter.getDorDes(docId, page);
    }

    @Override
    protected DorDesPresenter createPresenter() {
        return new DorDesPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_doc_des;
    }

    @OnClick({R.id.iv_title_back, R.id.tv_quiz_doc})
    void docClick(View view) {
        // One method is bound to both the back icon and the ask text, so it picks the action by
        // the clicked view's ID.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_quiz_doc:
                Navigation.getInstance().startAskDorActivity(DocDesActivity.this, docID);
                break;
        }
    }

    /**
     * Gives callers one place to build the intent, with the extra key that initView reads.
     */
    public static Intent createIntent(Context context, String docId) {
        Intent intent = new Intent(context, DocDesActivity.class);
        intent.putExtra("DOCTOR_ID", docId);
        return intent;
    }

    @Override
    public void onDorDesSuccess(DorDesModel.DataBean data) {
        docName.setText(data.getName());
        // Joins office and title with a padded bar; for example, offices "A" and professional "B"
        // show as "A  |  B".
        desState.setText(data.getOffices() + "  |  " + data.getProfessional());
        hospital.setText(data.getHospital());
        score.setText(data.getGrade());
        // Shows the size of the returned answer list. Adding "" turns the int into text, because
        // setText with a bare int would be read as a resource ID.
        answerCount.setText(data.getList().size() + "");
        docID = data.getId();
        quiz.setText("向" + data.getName() + "提问");

        Glide.with(DocDesActivity.this).load(data.getHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        //擅长
        String[] skilled = data.getSkilled().split(",");
        // Arrays.asList wraps the split array in a fixed-size list, which is enough for handing
        // the labels to the view.
        List<String> mData = Arrays.asList(skilled);
        tagCloudLayout.setLabels(mData);
        //回答列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DocDesAdapter adapter = new DocDesAdapter(data.getList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDorDesFailed() {

    }

    /**
     * Adapter over the answer list. Each row shows a title, a description, the publisher and a
     * view count.
     */
    private class DocDesAdapter extends RecyclerView.Adapter<DocDesAdapter.DesViewHolder> {

        private List<DorDesModel.DataBean.ListBean> list;

        public DocDesAdapter(List<DorDesModel.DataBean.ListBean> list) {
            this.list = list;
        }

        @Override
        @NonNull
        public DesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.des_answer_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DesViewHolder holder, int position) {
            DorDesModel.DataBean.ListBean bean = this.list.get(position);
            holder.title.setText(bean.getTitle());
            holder.content.setText(bean.getDescribes());
            holder.user.setText(bean.getPublisher());
            // The view count is followed by a fixed suffix; the int is turned into text by string
            // concatenation.
            holder.count.setText(bean.getBrowseCount() + "人看过");
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            return this.list != null ? this.list.size() : 0;
        }

        /**
         * Looks up its four text views once, when the row is created, so binding only has to set
         * text.
         */
        public class DesViewHolder extends RecyclerView.ViewHolder {

            TextView title;
            TextView content;
            TextView user;
            TextView count;

            public DesViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title_des);
                content = itemView.findViewById(R.id.tv_content_des);
                user = itemView.findViewById(R.id.user_des);
                count = itemView.findViewById(R.id.tv_count_des);
            }
        }
    }
}
