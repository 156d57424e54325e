/*
 * Shows posts as cards with the publisher's avatar and name, time, text, like and reply counts,
 * and a three-column grid of attached images. The type given to the constructor decides whether
 * each card shows a delete button. Only type 1 shows it, and its tap is passed to
 * IPublishCircleListener with the row position and post id. A tap anywhere else on the card opens
 * the post detail screen through Navigation, handing over the whole AskExModel.
 */
package com.obnotor.masterblack.v2.adapter.publish;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class MyPublishCircleAdapter extends BaseAdapter<MyPublishCircleAdapter.AskAnswerViewHolder> {


    private List<AskExModel> mData;
    private IPublishCircleListener listener;
    /**
     * Fixed per adapter instance; 1 enables the delete button on every card, and any other value
     * hides it.
     */
    private int type = 0;

    public MyPublishCircleAdapter(int type) {
        this.type = type;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public AskAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.publish_circle_item, parent, false);
        return new AskAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AskAnswerViewHolder holder, int pos) {

        final AskExModel model = mData.get(pos);
        holder.name.setText(model.getPublisher());
        holder.content.setText(model.getDescribes());
        holder.time.setText(model.getShowtime());
        // The tag view in the shared item layout is always hidden in this list.
        holder.tag.setVisibility(View.GONE);
        // Concatenation turns the counts into text. A bare int passed to setText would be read as
        // a string resource id.
        holder.zan.setText(""+model.getLikes());
        holder.comment.setText(""+model.getReplyCount());
        setImage(holder.itemView.getContext(), model.getPublisherHeadImgUrl(),holder.icon, R.mipmap.user);

        if (type ==1){
            holder.delete.setVisibility(View.VISIBLE);
        }else {
            holder.delete.setVisibility(View.GONE);
        }

        // The handler is attached whatever the type. When type is not 1 the button is GONE, so it
        // cannot be tapped.
        holder.delete.setOnClickListener(view -> {
            if (listener != null){
                listener.deleteCircle(pos,model.getId());
            }
        });

        // A new three-column grid and ImageAdapter are built on each bind, so a recycled card
        // never keeps the previous post's images.
        holder.imags.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),3));
        holder.imags.setAdapter(new ImageAdapter(model.getImglist()));

        // Navigation receives the full model, so the detail screen starts from the data already
        // shown in the card.
        holder.itemView.setOnClickListener(view -> {
            Navigation.getInstance().startVCircleDesActivity(holder.itemView.getContext(),model);

        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class AskAnswerViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView time;
        TextView tag;
        TextView content;
        RecyclerView imags;
        TextView zan;
        TextView comment;
        TextView delete;

        public AskAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_publish_circle_icon);
            name = itemView.findViewById(R.id.tv_publish_circle_name);
            time = itemView.findViewById(R.id.tv_publish_circle_time);
            tag = itemView.findViewById(R.id.tv_dr_v_tag);
            content = itemView.findViewById(R.id.tv_publish_circle_content);
            imags = itemView.findViewById(R.id.rv_publish_circle_imgs);
            zan = itemView.findViewById(R.id.tv_publish_circle_zan);
            comment = itemView.findViewById(R.id.tv_publish_circle_comment);
            delete = itemView.findViewById(R.id.tv_publish_circle_delete);
        }
    }

    /**
     * Replaces the list reference rather than copying, so the caller's list backs the adapter. A
     * null list yields zero rows through getItemCount.
     */
    public void setData(List<AskExModel> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    public interface IPublishCircleListener {
        void deleteCircle(int pos,String id);
    }

    public void setListener(IPublishCircleListener listener) {
        this.listener = listener;
    }


}
