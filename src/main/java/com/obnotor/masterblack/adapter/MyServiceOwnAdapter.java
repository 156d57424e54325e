/*
 * Shows one of three lists from a single ServiceDesModel.DataBean: reservation entries, group
 * entries or comments. The type passed to the constructor picks the list once. That same type
 * drives view creation, binding and the item count, so every row in one adapter uses the same
 * holder class and layout. getItemCount reads the size of the list that matches the type, and
 * onBindViewHolder indexes that same list by position. Images go through setImage, which applies
 * shared Glide options with a fallback drawable.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.ServiceDesModel;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;

public class MyServiceOwnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life. Any value other than 2, 3 or 4 makes getItemCount return 0, so
     * no row is ever created or bound.
     */
    private int type;//2表示我的优惠预定  3表示我的团购 4 表示我的评论
    private Context context;
    /**
     * Holds all three lists, but only the one that matches type is ever read.
     */
    private ServiceDesModel.DataBean dataBean;

    public MyServiceOwnAdapter(Context context, ServiceDesModel.DataBean dataBean, int type) {
        this.dataBean = dataBean;
        this.type = type;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Switches on the adapter-wide type rather than viewType, because getItemViewType is not
        // overridden here and every row shares one layout. Any other type returns null, but
        // getItemCount is 0 in that case, so this method is never asked for a holder.
        switch (type) {
            case 2:
                return new MyYhViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yhyd_service_item, viewGroup, false));
            case 3:
                return new TgViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tuangou_item, viewGroup, false));
            case 4:
                return new CommentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_item,
                        viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        switch (type) {
            case 2:
                MyYhViewHolder myYhViewHolder = (MyYhViewHolder) holder;
                // The position indexes the reservation list directly. getItemCount sized the
                // adapter from this same list, so i stays in range while the list is unchanged.
                ServiceDesModel.DataBean.ReserveListBean reserveListBean = dataBean.getReserveList().get(i);
                myYhViewHolder.name.setText(reserveListBean.getServeName());
                myYhViewHolder.time.setText(reserveListBean.getPaymentType());
                myYhViewHolder.price.setText("¥ " + reserveListBean.getPrice());
                // The strike-through flag is OR-ed onto the existing flags so other paint flags
                // stay set. Only the list price is struck; the discount price beside it stays
                // plain.
                myYhViewHolder.price.setPaintFlags(myYhViewHolder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                myYhViewHolder.discountPrice.setText("¥ " + reserveListBean.getDiscountPrice());
                // The listener is replaced on every bind, so a recycled row opens the entry it now
                // shows, by that entry's id.
                myYhViewHolder.itemView.setOnClickListener(view -> Navigation.getInstance().
                        startServiceDesActivity(myYhViewHolder.itemView.getContext(), reserveListBean.getId()));
                break;
            case 3:
                TgViewHolder tgViewHolder = (TgViewHolder) holder;
                ServiceDesModel.DataBean.GroupListBean groupListBean = dataBean.getGroupList().get(i);
                // Group rows fall back to the launcher icon, while comment rows below fall back to
                // the user drawable.
                setImage(tgViewHolder.itemView.getContext(), groupListBean.getImgUrl(), tgViewHolder.icon, R.mipmap.ic_launcher);
                tgViewHolder.name.setText(groupListBean.getServeName());
                tgViewHolder.tPrice.setText("¥ " + groupListBean.getPrice());
                tgViewHolder.tPrice.setPaintFlags(tgViewHolder.tPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tgViewHolder.discountPrice.setText("¥ " + groupListBean.getDiscountPrice());
                // Uses the adapter's own context, whereas reservation rows use the item view's
                // context.
                tgViewHolder.itemView.setOnClickListener(v -> Navigation.getInstance().startServiceDesActivity(context,
                        groupListBean.getId()));
                break;
            case 4:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                ServiceDesModel.DataBean.CommentListBean commentListBean = dataBean.getCommentList().get(i);
                setImage(commentViewHolder.itemView.getContext(), commentListBean.getHeadImgUrl(), commentViewHolder.icon,
                        R.mipmap.user);
                commentViewHolder.name.setText(commentListBean.getNickname());
                commentViewHolder.content.setText(commentListBean.getComment());
                commentViewHolder.time.setText(commentListBean.getShowtime());
                commentViewHolder.bar.setRating(commentListBean.getGrade());
                // A new three-column GridLayoutManager and a new ImageAdapter are made on every
                // bind. A recycled row's nested grid is therefore rebuilt for the current
                // comment's picture list.
                commentViewHolder.commentImgs.setLayoutManager(new GridLayoutManager(context,3));
                commentViewHolder.commentImgs.setAdapter(new ImageAdapter(commentListBean.getList()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 2:
                return dataBean.getReserveList() != null ? dataBean.getReserveList().size() : 0;
            case 3:
                return dataBean.getGroupList() != null ? dataBean.getGroupList().size() : 0;
            case 4:
                return dataBean.getCommentList() != null ? dataBean.getCommentList().size() : 0;
            default:
                return 0;
        }
    }

    /**
     * Builds fresh options on each call. Center crop runs before the 10-pixel rounded corners, so
     * the corners are cut from the cropped image. The same drawable serves as both placeholder and
     * error image, and DiskCacheStrategy.ALL caches both the source and the transformed result.
     */
    private void setImage(Context context, String url, ImageView imageView, Integer PError) {
        RequestOptions myOptions = new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .error(PError)
                .placeholder(PError).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(myOptions).into(imageView);
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public class MyYhViewHolder extends RecyclerView.ViewHolder {
        TextView name, time, state, discountPrice, price, yuding;

        public MyYhViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_service_title_item);
            time = itemView.findViewById(R.id.tv_service_during_item);
            state = itemView.findViewById(R.id.tv_service_yd_item);
            discountPrice = itemView.findViewById(R.id.tv_service_discount_price);
            price = itemView.findViewById(R.id.tv_service_price_item);
            yuding = itemView.findViewById(R.id.tv_service_yuding_item);
        }
    }

    public class TgViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, tPrice, discountPrice;

        public TgViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_tg_cover_item);
            name = itemView.findViewById(R.id.tv_tg_name_item);
            tPrice = itemView.findViewById(R.id.tv_tg_tgprice_item);
            discountPrice = itemView.findViewById(R.id.tv_tg_discount_item);
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, content, time;
        BaseRatingBar bar;
        /**
         * Nested list for the comment's pictures; its layout manager and adapter are set at bind
         * time.
         */
        RecyclerView commentImgs;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_comment_icon_item);
            name = itemView.findViewById(R.id.tv_comment_name_item);
            bar = itemView.findViewById(R.id.tv_comment_star_item);
            content = itemView.findViewById(R.id.tv_comment_content_item);
            commentImgs = itemView.findViewById(R.id.rv_comment_picture_item);
            time = itemView.findViewById(R.id.tv_comment_time);
        }
    }
}
