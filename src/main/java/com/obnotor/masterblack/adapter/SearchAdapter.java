/*
 * Builds a search screen as a list of sections, where each entry in the type list is one row and
 * its value picks the section: history tags, shops, products or a load-more footer. setType
 * replaces the codes and reloads history tags from SearchHistoryDataBase when code 0 is present.
 * setSearchData replaces the codes and stores the result data that the shop and product sections
 * read. Both setters rebind the whole list. Clicks on a history tag go to an ISearchClickListener.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.db.SearchHistoryDataBase;
import com.obnotor.masterblack.model.SearchResultModel;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * History labels shown by the tag section; setType replaces this list with a fresh database
     * result.
     */
    private List<String> query;
    /**
     * Section codes, one per row. The row count equals this list's size, so a duplicated code
     * yields a duplicated section.
     */
    private List<Integer> type;
    private SearchResultModel.DataBean data;
    private static final String TAG = "SearchAdapter";
    private ISearchClickListener listener;
    private SearchHistoryDataBase searchHistoryDataBase;

    public SearchAdapter(Context context) {
        this.context = context;
        type = new ArrayList<>();
        query = new ArrayList<>();
        searchHistoryDataBase = new SearchHistoryDataBase(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Code 3 inflates the load-more layout into a holder that binds nothing. Codes outside 0
        // to 3 return null.
        switch (type) {
            case 0:
                return new SearchTagViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_tag_item, viewGroup, false));
            case 1:
                return new SearchShopViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_shop_item, viewGroup, false));
            case 2:
                return new MyContentViewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv, viewGroup, false));
            case 3:
                return new EmptyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_loadmore, viewGroup, false));
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position maps straight to the caller's code list, so a row's view type is whatever
        // code the caller put at that index.
        return type.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        switch (itemViewType) {
            case 0:
                SearchTagViewHolder searchTagViewHolder = (SearchTagViewHolder) viewHolder;
                searchTagViewHolder.tagCloudLayout.setLabels(query);
                // The label position indexes query, the same list just passed to setLabels, so
                // each clicked tag maps back to its text.
                searchTagViewHolder.tagCloudLayout.setOnLabelClickListener((label, data1, position) -> {
                    if (listener != null)
                        listener.hisTag(query.get(position));
                });
                break;
            case 1:
                // With no result data yet, the shop row stays as inflated and no nested adapter is
                // set.
                if (data == null) return;
                SearchShopViewHolder searchShopViewHolder = (SearchShopViewHolder) viewHolder;
                // A new layout manager and shop adapter are made on every bind, built from the
                // current result's shops.
                searchShopViewHolder.shop.setLayoutManager(new LinearLayoutManager(context));
                searchShopViewHolder.shop.setAdapter(new MySearchShopAdapter(context, data.getShopVo()));
                break;
            case 2:
                MyContentViewholder myContentViewholder = (MyContentViewholder) viewHolder;
                List<SearchResultModel.DataBean.ProductVoBean> productVo = data.getProductVo();
                // A null or empty product list hides the nested list and shows the empty text;
                // otherwise the reverse. Both views are set in each branch, so a recycled row
                // never keeps the other state.
                if (productVo != null && productVo.size() > 0) {
                    myContentViewholder.content.setVisibility(View.VISIBLE);
                    myContentViewholder.empty.setVisibility(View.GONE);
                    myContentViewholder.content.setLayoutManager(new LinearLayoutManager(myContentViewholder.itemView.getContext()));
                    SearchContentAdapter searchContentAdapter = new SearchContentAdapter(productVo);
                    myContentViewholder.content.setAdapter(searchContentAdapter);
                } else {
                    myContentViewholder.content.setVisibility(View.GONE);
                    myContentViewholder.empty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return type != null ? type.size() : 0;
    }

    public void setType(List<Integer> type) {
        for (Integer integer : type) {
            Log.e(TAG, "setType: " + integer);
        }
        // type 0 is the search history block
        if (type.contains(0)) {
            query.clear();
            // History is read from the database only when the new codes include the tag section.
            // Otherwise the previous labels are kept.
            query = searchHistoryDataBase.query("");
        }
        // Copies the codes into the adapter's own list, so later changes to the caller's list do
        // not alter the rows.
        this.type.clear();
        this.type.addAll(type);
        notifyDataSetChanged();
    }

    public void setSearchData(List<Integer> type, SearchResultModel.DataBean data) {
        for (Integer integer : type) {
            Log.e(TAG, "setSearchData: " + integer);
        }
        this.type.clear();
        // The data is stored before notifyDataSetChanged so the rebind sees it. History labels are
        // not reloaded on this path.
        this.data = data;
        this.type.addAll(type);
        notifyDataSetChanged();
    }

    public void setListener(ISearchClickListener listener) {
        this.listener = listener;
    }

    private class SearchTagViewHolder extends RecyclerView.ViewHolder {
        LabelsView tagCloudLayout;

        public SearchTagViewHolder(View itemView) {
            super(itemView);
            tagCloudLayout = itemView.findViewById(R.id.tag_search);
        }

    }

    private class SearchShopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView shop;

        public SearchShopViewHolder(View itemView) {
            super(itemView);
            shop = itemView.findViewById(R.id.rv_search_shop_item);
        }
    }

    private class MyContentViewholder extends RecyclerView.ViewHolder {
        RecyclerView content;
        TextView empty;

        public MyContentViewholder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.rv_collect);
            empty = itemView.findViewById(R.id.tv_empty_collect);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the text of the history tag that was clicked.
     */
    public interface ISearchClickListener {
        void hisTag(String txt);
    }
}
