/*
 * Builds a combined search result page with up to three section rows: news, jobs, and ask or
 * experience posts. setData writes into the type list which sections have data, always in that
 * order, and copies each non-empty section into its own list. getItemViewType and getItemCount
 * read only that type list. Each row inflates a section layout holding a nested RecyclerView, and
 * onBindViewHolder gives it a fresh SearchCircleAdapter, MyCircleJobAdapter or ExAskAdapter filled
 * with that section's items. The view type values 0, 1 and 2 must agree across setData,
 * onCreateViewHolder and onBindViewHolder.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.DrSearchModel;
import com.obnotor.masterblack.model.JobModel;

import java.util.ArrayList;
import java.util.List;

public class MyDrCircleSearchAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    private List<DrSearchModel.DataBean.NewsListBean> newsList = new ArrayList<>();
    private List<JobModel> jobList = new ArrayList<>();
    private List<AskExModel> paList = new ArrayList<>();
    /**
     * One entry per shown section, holding its view type; position i shows the section named by
     * type.get(i).
     */
    private List<Integer> type = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Holders exist only for the types 0, 1 and 2 that setData produces.
        switch (i) {
            case 0:
                return new NewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_circle_search_root, viewGroup, false));
            case 1:
                return new JobViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_circle_search_root, viewGroup, false));
            case 2:
                return new ExAskViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ask_exr_search_item, viewGroup, false));
        }



        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                NewsViewHolder holder = (NewsViewHolder) viewHolder;
                // A new layout manager and adapter are attached on every bind, so the nested list
                // reflects newsList as it is at this bind.
                holder.news.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                SearchCircleAdapter adapter = new SearchCircleAdapter();
                adapter.setData(newsList);
                holder.news.setAdapter(adapter);
                break;
            case 1:
                JobViewHolder jobHolder = (JobViewHolder) viewHolder;
                // An empty job list returns before a nested adapter is attached to this row.
                if (jobList == null || jobList.size() == 0) {
                    return;
                }
                jobHolder.news.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
                MyCircleJobAdapter myCircleJobAdapter = new MyCircleJobAdapter();
                // MyCircleJobAdapter copies the items, so the nested list keeps the jobs from this
                // bind until the row is bound again.
                myCircleJobAdapter.setData(jobList);
                jobHolder.news.setAdapter(myCircleJobAdapter);

                break;
            case 2:
                if (paList == null || paList.size() == 0) {
                    return;
                }
                ExAskViewHolder exHolder = (ExAskViewHolder) viewHolder;
                exHolder.news.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
                ExAskAdapter exAskAdapter = new ExAskAdapter();
                // ExAskAdapter keeps the list reference itself, so it shares paList with this
                // adapter and sees later refills of it.
                exAskAdapter.setData(paList);
                exHolder.news.setAdapter(exAskAdapter);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map straight onto the type list; for example, with no jobs setData produces
        // [0, 2], so position 1 is the ask section.
        return type.get(position);
    }

    @Override
    public int getItemCount() {
        return type != null ? type.size() : 0;
    }

    public void setData(DrSearchModel.DataBean dataBean) {
        // Only type is cleared up front; a section list is cleared only when new data for it
        // arrives, so a section without new data keeps its old items but is no longer shown,
        // because its type is not added.
        type.clear();
        if (dataBean.getNewsList() != null && dataBean.getNewsList().size() > 0) {
            type.add(0);
            newsList.clear();
            newsList.addAll(dataBean.getNewsList());
        }
        if (dataBean.getJobList() != null && dataBean.getJobList().size() > 0) {
            type.add(1);
            jobList.clear();
            jobList.addAll(dataBean.getJobList());

        }
        if (dataBean.getPaList() != null && dataBean.getPaList().size() > 0) {
            type.add(2);
            paList.clear();
            paList.addAll(dataBean.getPaList());
        }
        // One full redraw after all three sections are decided, since the row count and every
        // row's type may have changed.
        notifyDataSetChanged();
    }

    private class JobViewHolder extends RecyclerView.ViewHolder {

        TextView more;
        RecyclerView news;

        public JobViewHolder(@NonNull View itemView) {
            super(itemView);
            news = itemView.findViewById(R.id.rv_circle_search);
            more = itemView.findViewById(R.id.tv_circle_search_more);
        }
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView more;
        RecyclerView news;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            news = itemView.findViewById(R.id.rv_circle_search);

        }
    }

    private class ExAskViewHolder extends RecyclerView.ViewHolder {

        RecyclerView news;

        public ExAskViewHolder(@NonNull View itemView) {
            super(itemView);
            news = itemView.findViewById(R.id.rv_circle_search);
        }
    }
}
