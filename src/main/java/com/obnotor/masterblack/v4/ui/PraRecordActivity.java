/*
 * Lists a user's wrong-question book or practice record, chosen by the TYPE extra that
 * createIntent sets. Every resume runs load, which sends two presenter requests with the same
 * userId, pro and type. The chapters come back in onCateListSuccess into CateAdapter, and the flat
 * question list comes back in onWrongData into QuestionAdapter. Tapping a chapter fetches its
 * units through apiStores().getSubCategory into a nested UnitAdapter, and tapping a unit or a
 * question starts another screen. Removing a question goes through the presenter and, on success,
 * runs load again so both lists and the count are refreshed.
 */
package com.obnotor.masterblack.v4.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CategoryListModel;
import com.obnotor.masterblack.model.CollectCategoryListModel;
import com.obnotor.masterblack.model.SubCategoryListModel;
import com.obnotor.masterblack.qb.VWrongCardActivity;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v4.hpra.IPraRecodeView;
import com.obnotor.masterblack.v4.hpra.PraRecodePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本 (type 0) and 练习记录 (type 1): the chapters holding the user's marked questions, each
 * opening into its units (a unit is practised again in VAnswerCardActivity), then the questions
 * themselves, which open the analysis and can be removed one by one.
 */
public class PraRecordActivity extends XActivity<PraRecodePresenter> implements IPraRecodeView {

    /**
     * All three are set in initView. empty shows only when the chapter list is empty, and count
     * summarises the question list.
     */
    private TextView title, empty, count;
    private RecyclerView cateList, questionList;
    /**
     * 0 selects the wrong-question book and any other value the practice record. It is sent as a
     * string in every request and passed on to the screens opened from here.
     */
    private int type;
    /**
     * Used as the title and also passed as the TYPE extra of VWrongCardActivity and to
     * startVExamActivity, so those screens get a caption rather than the number.
     */
    private String label;
    /**
     * Read once in initView; every later request uses this value rather than reading it again.
     */
    private String userId;
    /**
     * Created once with the activity. Loads only replace their data, so both RecyclerViews keep
     * the same adapters across reloads.
     */
    private final CateAdapter cateAdapter = new CateAdapter();
    private final QuestionAdapter questionAdapter = new QuestionAdapter();

    /**
     * The intent carries type under "TYPE", which initView reads with 0 as the default when the
     * extra is missing.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, PraRecordActivity.class);
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pra_record;
    }

    @Override
    protected PraRecodePresenter createPresenter() {
        return new PraRecodePresenter(this);
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.tv_title_name);
        empty = findViewById(R.id.tv_pra_record_empty);
        count = findViewById(R.id.tv_pra_record_count);
        cateList = findViewById(R.id.rv_pra_record_cate);
        questionList = findViewById(R.id.rv_pra_record_question);

        type = getIntent().getIntExtra("TYPE", 0);
        // Any type other than 0, e.g. 1 or 2, falls into 练习记录.
        label = type == 0 ? "错题本" : "练习记录";
        title.setText(label);
        userId = SpUtils.getString(this, "user_id", "");

        cateList.setLayoutManager(new LinearLayoutManager(this));
        cateList.setAdapter(cateAdapter);
        questionList.setLayoutManager(new LinearLayoutManager(this));
        questionList.setAdapter(questionAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    /**
     * Reloads on every resume, so counts are fresh after practising a unit.
     */
    @Override
    public void initResume() {
        super.initResume();
        load();
    }

    private void load() {
        // pro is read on every load, unlike userId, so a change to that value is picked up on the
        // next resume.
        String pro = SpUtils.getString(this, "pro", "");
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courseTypeSubclassName", pro);
        // type + "" turns 0 into "0"; the same string form goes into getWrongData, getSubCategory
        // and deleteQuestion.
        map.put("types", type + "");
        // The two requests are independent, so the chapter list and the question list may arrive
        // in either order. Each callback touches only its own views.
        mvpPresenter.getCategory(map);
        mvpPresenter.getWrongData(userId, pro, type + "");
    }

    @Override
    public void onCateListSuccess(List<CategoryListModel.DataBean> bean) {
        cateAdapter.setData(bean);
        // The empty notice follows the chapter list only; the question count is handled on its own
        // in onWrongData.
        empty.setVisibility(bean.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCollectCateSuccess(List<CollectCategoryListModel.DataBean> bean) {
    }

    @Override
    public void onWrongData(ArrayList<VExamModel.DataBean> bean) {
        questionAdapter.setData(bean);
        // With 5 questions the line reads "共5题，点击题目查看解析"; with none it is blanked.
        count.setText(bean.isEmpty() ? "" : "共" + bean.size() + "题，点击题目查看解析");
    }

    @Override
    public void onDeleteError() {
        toastShow("删除失败");
    }

    @Override
    public void onDeleteSuccess() {
        toastShow("删除成功");
        // Reloading, instead of removing the row locally, keeps the chapter and unit counts in
        // step with the server after a deletion.
        load();
    }

    /**
     * Chapters; a tap fetches the chapter's units and shows them, a second tap hides them.
     */
    private class CateAdapter extends BaseAdapter<CateAdapter.CateViewHolder> {

        /**
         * Starts as an empty list, so getItemCount is 0 before the first reply. setData keeps the
         * given list itself, not a copy.
         */
        private List<CategoryListModel.DataBean> data = new ArrayList<>();

        void setData(List<CategoryListModel.DataBean> list) {
            data = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pra_record_cate_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CateViewHolder holder, int position) {
            CategoryListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getName());
            holder.count.setText(bean.getCount() + "题");
            // A fresh UnitAdapter is made on each bind and the unit list starts collapsed, so a
            // recycled row never shows the units of the chapter it displayed before.
            UnitAdapter unitAdapter = new UnitAdapter();
            holder.units.setLayoutManager(new LinearLayoutManager(PraRecordActivity.this));
            holder.units.setAdapter(unitAdapter);
            holder.units.setVisibility(View.GONE);
            holder.root.setOnClickListener(v -> {
                // Collapsing only hides the list. Units already loaded stay in this bind's adapter
                // until the row is bound again.
                if (holder.units.getVisibility() == View.VISIBLE) {
                    holder.units.setVisibility(View.GONE);
                    return;
                }
                // Every expand sends a new request, so the units and their counts are fetched
                // again each time the chapter is opened.
                holder.units.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("categoryId", bean.getId());
                map.put("types", type + "");
                addSubscription(apiStores().getSubCategory(map), new ApiCallback<SubCategoryListModel>() {
                    @Override
                    public void onSuccess(SubCategoryListModel model) {
                        // On any other status the unit list is left as it was, so it stays empty
                        // on a first expand, and no message is shown.
                        if (model.getStatus().equals("0")) {
                            unitAdapter.setData(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class CateViewHolder extends RecyclerView.ViewHolder {
            View root;
            TextView name, count;
            RecyclerView units;

            CateViewHolder(@NonNull View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.ll_pra_cate_root);
                name = itemView.findViewById(R.id.tv_pra_cate_name);
                count = itemView.findViewById(R.id.tv_pra_cate_count);
                units = itemView.findViewById(R.id.rv_pra_cate_unit);
            }
        }
    }

    /**
     * Units of a chapter; a tap practises the unit's marked questions (ISDO = type).
     */
    private class UnitAdapter extends BaseAdapter<UnitAdapter.UnitViewHolder> {

        /**
         * Starts empty and holds the list given to setData, replaced on each successful expand of
         * its chapter.
         */
        private List<SubCategoryListModel.DataBean> data = new ArrayList<>();

        void setData(List<SubCategoryListModel.DataBean> list) {
            data = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pra_record_unit_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
            SubCategoryListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getName());
            holder.count.setText(bean.getCount() + "题");
            // The listener captures this bind's bean, so a tap opens the unit shown in the row,
            // passing along the activity's label and type.
            holder.itemView.setOnClickListener(v -> Navigation.getInstance()
                    .startVExamActivity(PraRecordActivity.this, bean.getCategoryId(), bean.getId(), 0, label, type));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class UnitViewHolder extends RecyclerView.ViewHolder {
            TextView name, count;

            UnitViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_pra_unit_name);
                count = itemView.findViewById(R.id.tv_pra_unit_count);
            }
        }
    }

    /**
     * The marked questions; a tap opens the analysis of them all, 移除 deletes the user's record.
     */
    private class QuestionAdapter extends BaseAdapter<QuestionAdapter.QuestionViewHolder> {

        /**
         * Typed as ArrayList so the list can go into the WRONG extra unchanged when a question is
         * tapped.
         */
        private ArrayList<VExamModel.DataBean> data = new ArrayList<>();

        void setData(ArrayList<VExamModel.DataBean> list) {
            data = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pra_record_question_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
            VExamModel.DataBean bean = data.get(position);
            // Numbering comes from the position, e.g. the third row starts with "3. [" followed by
            // the question's types.
            holder.title.setText((position + 1) + ". [" + bean.getTypes() + "] " + bean.getTitle());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(PraRecordActivity.this, VWrongCardActivity.class);
                intent.putExtra("TYPE", label);
                // The whole list is sent, not the tapped position, so the opened screen receives
                // every question of this list.
                intent.putExtra("WRONG", data);
                startActivity(intent);
            });
            // Sends the record id with the type. The row is not removed here; the list changes
            // only when onDeleteSuccess reloads.
            holder.delete.setOnClickListener(v -> mvpPresenter.deleteQuestion(bean.getRecordId(), type + ""));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class QuestionViewHolder extends RecyclerView.ViewHolder {
            TextView title, delete;

            QuestionViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_pra_question_title);
                delete = itemView.findViewById(R.id.tv_pra_question_delete);
            }
        }
    }
}
