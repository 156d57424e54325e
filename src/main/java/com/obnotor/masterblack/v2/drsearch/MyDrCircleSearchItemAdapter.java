/*
 * Adapter shell that reports zero items and creates or binds no views, so a RecyclerView using it
 * shows nothing.
 */
package com.obnotor.masterblack.v2.drsearch;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obnotor.masterblack.base.BaseAdapter;

public class MyDrCircleSearchItemAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerView, int i) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls the create or bind methods above.
        return 0;
    }
}
