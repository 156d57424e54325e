/*
 * Shows the boutique papers for the profession stored under "pro", one page at a time. A tap on a
 * paper turns into a detail request and then a dialog that starts VExamActivity. page and hasMore
 * together control paging: loadList clears hasMore before each request, and the scroll listener
 * asks for the next page only while hasMore is true and the list cannot scroll further down. Each
 * response then sets hasMore again or rolls page back. PaperAdapter only appends, so the list
 * holds every page loaded so far, in order.
 */
package com.obnotor.masterblack.v4.hpra;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.BoutiqueDesModel;
import com.obnotor.masterblack.model.BoutiqueModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精品试卷: a paged list of the boutique papers of the chosen profession. A tap loads the paper's
 * detail and offers to practise it; its questions are one question-bank unit (subId). No presenter:
 * requests go straight through apiStores().
 */
public class BoutiquePaperActivity extends XActivity {

    private TextView empty;
    private final PaperAdapter adapter = new PaperAdapter();
    /**
     * 1-based page number sent to the server. It is raised before a scroll-triggered request and
     * lowered again if that request fails or is rejected.
     */
    private int page = 1;
    /** False while a page is loading and after an empty page. */
    private boolean hasMore = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_boutique_paper;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("精品试卷");
        empty = findViewById(R.id.tv_boutique_empty);
        RecyclerView list = findViewById(R.id.rv_boutique);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        // The next page loads when the list is scrolled to its end.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom. Combined with
                // hasMore, which loadList clears at once, this sends one request per page however
                // many scroll events arrive while it is pending.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    page++;
                    loadList();
                }
            }
        });
        // Requests the first page. hasMore starts false, so the scroll listener stays idle until
        // this response arrives.
        loadList();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    private void loadList() {
        // Cleared first so scrolling cannot start a second request while this one is pending.
        hasMore = false;
        Map<String, String> map = new HashMap<>();
        map.put("courseTypeSubclassName", SpUtils.getString(this, "pro", ""));
        map.put("companyId", "youmei");
        map.put("page", page + "");
        addSubscription(apiStores().boutiqueList(map), new ApiCallback<BoutiqueModel>() {
            @Override
            public void onSuccess(BoutiqueModel model) {
                // Status "0" means success. For example, page 2 returning 10 rows appends them and
                // keeps paging on; returning 0 rows leaves hasMore false, which ends paging.
                if (model.getStatus().equals("0")) {
                    adapter.addData(model.getData());
                    // Checked against the whole adapter, so the empty text shows only while no
                    // loaded page has produced a row.
                    empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    hasMore = !model.getData().isEmpty();
                } else if (page > 1) {
                    page--;
                    hasMore = true;
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
                // Same rollback as for a rejected status, after the failure message is toasted.
                if (page > 1) {
                    page--;
                    hasMore = true;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the paper's detail by its list id. Only with status "0" is the detail shown in a
     * dialog; any other status toasts the server's message and shows nothing.
     */
    private void showPaper(String id) {
        addSubscription(apiStores().boutiqueDesList(id, "youmei"), new ApiCallback<BoutiqueDesModel>() {
            @Override
            public void onSuccess(BoutiqueDesModel model) {
                if (!model.getStatus().equals("0")) {
                    toastShow(model.getMessage());
                    return;
                }
                BoutiqueDesModel.DataBean paper = model.getData();
                // The button's lambda captures paper, so VExamActivity receives the values of this
                // response. For example, times of 5400 is passed as 90 minutes.
                new AlertDialog.Builder(BoutiquePaperActivity.this)
                        .setTitle(paper.getTitle())
                        .setMessage(paper.getContent())
                        .setNegativeButton("取消", null)
                        // times is in seconds; the exam takes minutes (0 = untimed)
                        .setPositiveButton("开始练习", (dialog, which) -> Navigation.getInstance()
                                .startVExamActivity(BoutiquePaperActivity.this, paper.getCategoryId(), paper.getSubId(), paper.getTimes() / 60, "章节", 9))
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private class PaperAdapter extends BaseAdapter<PaperAdapter.PaperViewHolder> {

        private final List<BoutiqueModel.DataBean> data = new ArrayList<>();

        /**
         * Appends rather than replaces, because each call carries one page; notifyDataSetChanged
         * then redraws every row.
         */
        void addData(List<BoutiqueModel.DataBean> rows) {
            data.addAll(rows);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.boutique_paper_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PaperViewHolder holder, int position) {
            BoutiqueModel.DataBean bean = data.get(position);
            holder.title.setText(bean.getTitle());
            holder.des.setText(bean.getDescription());
            holder.count.setText("共" + bean.getTotalBank() + "题");
            // The listener is set again on every bind, so a recycled holder opens the paper it
            // currently shows.
            holder.itemView.setOnClickListener(v -> showPaper(bean.getId()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PaperViewHolder extends RecyclerView.ViewHolder {
            TextView title, des, count;

            PaperViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_boutique_title);
                des = itemView.findViewById(R.id.tv_boutique_des);
                count = itemView.findViewById(R.id.tv_boutique_count);
            }
        }
    }
}
