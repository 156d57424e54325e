/*
 * Shows recommended course rows from CourseListModel items and opens the course screen through
 * Navigation when a row is tapped. setData copies the given items into a list the adapter owns and
 * rebinds every row.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.obnotor.masterblack.model.CourseListModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.ArrayList;
import java.util.List;

public class MyCollegeListAdapter extends RecyclerView.Adapter<MyCollegeListAdapter.MyCoLViewHolder> {

    /**
     * Starts empty, so the adapter shows nothing until setData is called.
     */
    private List<CourseListModel.DataBean> data = new ArrayList<>();

    @NonNull
    @Override
    public MyCoLViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCoLViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_recommend_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCoLViewHolder holder, int position) {
        // 在这个方法中处理数据
        //建议定义模型类，把所有的默认值放到 model类中去
        //不用使用时判断是否为null,和使用时判断数组长度是否为0
        final  CourseListModel.DataBean bean = data.get(position);
        holder.cName.setText(bean.getClassName());
        holder.cTag.setText(bean.getCourseLecturer());
        setImage(holder.itemView.getContext(), bean.getImgUrl(),
                holder.cCover, R.mipmap.holder_cover);
        // Opens the course by id with 0 as the second argument, as MyCollegeAdapter does for type
        // 2.
        holder.itemView.setOnClickListener((view)->{
            Navigation.getInstance().startCoursesActivity(holder.itemView.getContext(),
                    bean.getId(),0);
        });
    }

    @Override
    public int getItemCount() {
        // 在此语句中，返回列表数据的条数
        return data != null ? data.size() : 0;
    }

    /**
     * Clears and refills the same list instead of keeping the caller's list, so later changes to
     * the argument do not reach the adapter. A null argument makes addAll throw after the list is
     * already cleared.
     */
    public void setData(List<CourseListModel.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // Rebinds every row, since no finer change information is kept.
        notifyDataSetChanged(); // 刷新当前列表的显示
    }

    /**
     * 设置图片
     * @param mimageView 上下文
     * @param url 网址
     * @param imageview 图片加载到的控件
     */
    private void setImage(Context mimageView, String url, ImageView imageview,
                          Integer holder) {
        // CenterCrop fills the view first, then RoundedCorners rounds it by 10 px. The holder
        // drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions().
                apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(10)))
                .error(holder)
                .placeholder(holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mimageView)
                .load(url)
                .apply(options)
                .into(imageview);
    }

    /**
     * 定义变量，创建 MyCoLViewHolder
     */
    public class MyCoLViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cTag;
        TextView buy; //立即购买

        public MyCoLViewHolder(View itemView) {
            super(itemView);
            // 在此初始化语句只执行一次
            cCover = (ImageView) itemView.findViewById(R.id.iv_class_bg_item);
            cName = (TextView) itemView.findViewById(R.id.iv_class_name_item);
            cTag = (TextView) itemView.findViewById(R.id.tv_class_tag_item);
            buy = (TextView) itemView.findViewById(R.id.tv_recommend_buy);
        }
    }
}
