/*
 * Shows each string as a checkbox and reports that string to an IFlowTagClickListener whenever its
 * box is checked or unchecked. The listener can be set or read at any time, and with none set,
 * changes are ignored.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obnotor.masterblack.R;

import java.util.List;

public class FlowTagAdapter extends RecyclerView.Adapter<FlowTagAdapter.MyFlowViewHolder> {

    private List<String> data;
    private IFlowTagClickListener listener;

    public FlowTagAdapter(List<String> data) {
        this.data = data;
    }


    @NonNull
    @Override
    public MyFlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyFlowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyFlowViewHolder holder, int position) {

        // Final so the change handler reports this row's text.
        final String s = data.get(position);
        holder.checkBox.setText(s);

        // Fires on both checking and unchecking, and passes only the tag text, not the new checked
        // state.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.flowListener(s);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return data.size();
    }

    public class MyFlowViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public MyFlowViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_service_zj);
        }
    }


    public IFlowTagClickListener getListener() {
        return listener;
    }

    public void setListener(IFlowTagClickListener listener) {
        this.listener = listener;
    }

    public interface IFlowTagClickListener {
        public void flowListener(String tag);
    }
}
