/*
 * Lists the chapters that hold the user's collected questions, and each chapter expands into its
 * units, fetched again every time it opens. Tapping a unit starts VExamActivity for that unit with
 * no time limit. The chapter list comes through PraRecodePresenter on every resume, while unit
 * lists are requested directly through apiStores() from the chapter row's click handler. userId is
 * read once and used by both requests.
 */
package com.obnotor.masterblack.v4.hpra;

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
import com.obnotor.masterblack.model.SubCollectCategoryListModel;
import com.obnotor.masterblack.qb.model.VExamModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏 (question bank): the chapters holding collected questions, each opening into its units;
 * a unit opens its collected questions in VAnswerCardActivity (ISDO 2).
 */
public class QbCollectActivity extends XActivity<PraRecodePresenter> implements IPraRecodeView {

    private TextView empty;
    /**
     * Read once in initView and shared by the chapter and unit requests; it is an empty string
     * when no user is stored.
     */
    private String userId;
    private final CateAdapter cateAdapter = new CateAdapter();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qb_collect;
    }

    @Override
    protected PraRecodePresenter createPresenter() {
        return new PraRecodePresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("我的收藏");
        empty = findViewById(R.id.tv_qb_collect_empty);
        RecyclerView list = findViewById(R.id.rv_qb_collect);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(cateAdapter);
        userId = SpUtils.getString(this, "user_id", "");
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    /**
     * Reloads on every resume, so a question uncollected in the card is gone on return.
     */
    @Override
    public void initResume() {
        super.initResume();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courseTypeSubclassName", SpUtils.getString(this, "pro", ""));
        // Only onCollectCateSuccess answers this request. A failure or a non-"0" status leaves the
        // previous list on screen.
        mvpPresenter.getCollectCategory(map);
    }

    @Override
    public void onCollectCateSuccess(List<CollectCategoryListModel.DataBean> bean) {
        cateAdapter.setData(bean);
        empty.setVisibility(bean.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the callbacks below belong to requests this screen never makes, so they stay empty.
     */
    @Override
    public void onCateListSuccess(List<CategoryListModel.DataBean> bean) {
    }

    @Override
    public void onWrongData(ArrayList<VExamModel.DataBean> bean) {
    }

    @Override
    public void onDeleteError() {
    }

    @Override
    public void onDeleteSuccess() {
    }

    /**
     * Chapters; a tap fetches the chapter's collected units and shows them, a second tap hides them.
     */
    private class CateAdapter extends BaseAdapter<CateAdapter.CateViewHolder> {

        private List<CollectCategoryListModel.DataBean> data = new ArrayList<>();

        void setData(List<CollectCategoryListModel.DataBean> list) {
            // Keeps the passed list itself rather than a copy, then redraws every row.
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
            CollectCategoryListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getName());
            holder.count.setText(bean.getCount() + "题");
            // A new UnitAdapter on every bind, with the units hidden, so a recycled row never
            // shows the units of the chapter it held before.
            UnitAdapter unitAdapter = new UnitAdapter();
            holder.units.setLayoutManager(new LinearLayoutManager(QbCollectActivity.this));
            holder.units.setAdapter(unitAdapter);
            holder.units.setVisibility(View.GONE);
            // A tap on a hidden list shows it and fetches the units; a tap on a shown list only
            // hides it. Each reopening fetches again, and until the reply arrives the list shows
            // the last reply's units, or nothing.
            holder.root.setOnClickListener(v -> {
                if (holder.units.getVisibility() == View.VISIBLE) {
                    holder.units.setVisibility(View.GONE);
                    return;
                }
                holder.units.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                map.put("categoryId", bean.getId());
                addSubscription(apiStores().getSubCollectCategory(map), new ApiCallback<SubCollectCategoryListModel>() {
                    @Override
                    public void onSuccess(SubCollectCategoryListModel model) {
                        // Only status "0" fills the units. Any other status leaves the list as it
                        // was, and a network failure toasts its message.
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

    private class UnitAdapter extends BaseAdapter<UnitAdapter.UnitViewHolder> {

        private List<SubCollectCategoryListModel.DataBean> data = new ArrayList<>();

        void setData(List<SubCollectCategoryListModel.DataBean> list) {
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
            SubCollectCategoryListModel.DataBean bean = data.get(position);
            holder.name.setText(bean.getName());
            holder.count.setText(bean.getCount() + "题");
            // The unit's own id and its categoryId are passed on, and 0 as the time means an
            // untimed exam, as with boutique papers whose times is 0.
            holder.itemView.setOnClickListener(v -> Navigation.getInstance()
                    .startVExamActivity(QbCollectActivity.this, bean.getCategoryId(), bean.getId(), 0, "收藏", 2));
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
}
