/*
 * Shows one of three kinds of college item from a single CollegeBean.DataBean: free courses
 * (nofreelist) for type 1, course classes for type 2 and live streams for type 3. The type given
 * to the constructor picks the layout in onCreateViewHolder, the list in onBindViewHolder and the
 * count in getItemCount, so all three switches must stay in step. Free course clicks go to
 * ICollegeClickListener, and course class clicks open the course screen directly through
 * Navigation. For live rows, both the row and its appointment button check the saved user_id and
 * the status before calling ILiveClickListener.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.bean.CollegeBean;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;

public class MyCollegeAdapter extends RecyclerView.Adapter{
    /**
     * Used only for the toast in the appointment handler; the other toasts use the item view's
     * context.
     */
    private Context context;
    //type=1 表示公开课，2 表示课程，3表示直播
    private int type;
    /**
     * Set once in the constructor with no setter, so showing new data means building a new
     * adapter.
     */
    private CollegeBean.DataBean data;
    /**
     * Null until setCollegeClickListener is called; it is read when the click happens, so it can
     * be set after binding.
     */
    private ICollegeClickListener collegeClickListener;
    /**
     * Null until setLiveClick is called; both live click handlers check it when the click happens.
     */
    private ILiveClickListener liveClick;

    public MyCollegeAdapter(Context context, int type, CollegeBean.DataBean data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter gets the same holder class, and the
        // casts in onBindViewHolder rely on this same switch.
        switch (type) {
            case 1:
                return new FreeCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_class_item, parent, false));
            case 2:
                return new CourseClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_class_item, parent, false));
            case 3:
                return new LiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 1:
                // position indexes nofreelist, the list that getItemCount counts for type 1.
                final CollegeBean.DataBean.NofreelistBean bean = data.getNofreelist().get(position);
                FreeCourseViewHolder holder1 = (FreeCourseViewHolder) holder;
                holder1.name.setText(bean.getCourseName());
                holder1.des.setText(bean.getTeachers());
                setImage(holder1.itemView.getContext(), bean.getImgUrl(),
                        holder1.cover, R.mipmap.holder_cover);
                // The lambda captures this row's bean, so a recycled view gets a fresh listener on
                // every bind.
                holder1.itemView.setOnClickListener((view)->{
                    if (collegeClickListener != null) {
                        collegeClickListener.collegeClick(bean.getId(),bean.getCourseName(),bean.getImgUrl());
                    }
                });
                break;
            case 2:
                CourseClassViewHolder holder2 = (CourseClassViewHolder) holder;
                // position indexes courseClass, matching getItemCount for type 2.
                final CollegeBean.DataBean.CourseClassBean bean2 = data.getCourseClass().get(position);
                holder2.cName.setText(bean2.getClassName());
                holder2.cTag.setText(bean2.getCourseLecturer());
                setImage(holder2.itemView.getContext(), bean2.getImgUrl(),
                        holder2.cCover, R.mipmap.holder_cover);
                holder2.itemView.setOnClickListener((view)->{
                    Navigation.getInstance().startCoursesActivity(holder2.itemView.getContext(),
                            bean2.getId(),0);
                });
                break;
            case 3:
                LiveViewHolder holder3 = (LiveViewHolder) holder;
                // position indexes livelist, matching getItemCount for type 3.
                final CollegeBean.DataBean.LivelistBean bean3 = data.getLivelist().get(position);
                holder3.cName.setText(bean3.getLiveName());
                setImage(holder3.itemView.getContext(), bean3.getImgUrl(),
                        holder3.cCover, R.mipmap.holder_cover);
                //0 为未开始，1为正在播放，2、3、4为结束
                final String status = bean3.getStatus();
                holder3.cTag.setText(bean3.getLecturer());
                holder3.timeDuring.setText(bean3.getDate()+"  "+bean3.getStartToEnd());
                // A null status leaves appoint and startTime as they were, so a recycled view
                // keeps the text of the row it showed before.
                if (status!=null) {
                    // Statuses 3 and 4 look the same as 2 here, but only "2" is blocked in the
                    // click handlers below.
                    if (status.equals("3") || status.equals("4")) {
                        holder3.appoint.setText("播放");
                        holder3.startTime.setText("直播已结束");
                    }else if (status.equals("1")) {
                        //直播开始
                        holder3.appoint.setText("播放");
                        holder3.startTime.setText("直播已开始");
                    }else if (status.equals("0")) {
                        //直播未开始
                        long nodeTime = bean3.getStarttime() - System.currentTimeMillis();
                        holder3.startTime.setText("距离开播" + StringUtils.generateTime1(nodeTime) + "小时");
                        // isMark 0 means not yet booked, and any other value shows the booked
                        // style. Colour and background are set in both branches because recycled
                        // views keep their old styling.
                        if (bean3.getIsMark()==0) {
                            holder3.appoint.setText("预约");
                            holder3.appoint.setTextColor(Color.parseColor("#FFFFFF"));
                            holder3.appoint.setBackgroundResource(R.drawable.orange_full2);
                        }else {
                            holder3.appoint.setText("已预约");
                            holder3.appoint.setTextColor(Color.parseColor("#9A9A9A"));
                            holder3.appoint.setBackgroundResource(R.drawable.gray_full2);
                        }
                    }else if (status.equals("2")) {
                        //直播结束
                        holder3.appoint.setText("播放");
                        holder3.startTime.setText("直播已结束");
                    }
                }
                holder3.itemView.setOnClickListener((view)->{
                    // A missing user_id comes back as the "" default and is treated as not logged
                    // in.
                    String userId = SpUtils.getString(holder3.itemView.getContext(),"user_id","");
                    if (userId.equals("")) {
                        Toast.makeText(holder3.itemView.getContext(),"您尚未登录，请登录后查看",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only status "2" stops here, so live items with status 3 or 4 still reach
                    // liveClick.
                    if ("2".equals(status)) {
                        Toast.makeText(holder3.itemView.getContext(),"直播已结束,请等待回放",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (liveClick != null) {
                        liveClick.liveClick(bean3);
                    }
                });

                // Because the button has its own listener, taps on it are handled here instead of
                // by the row listener above.
                holder3.appoint.setOnClickListener(view -> {
                    String userId = SpUtils.getString(holder3.itemView.getContext(),"user_id","");
                    if (userId.equals("")) {
                        Toast.makeText(holder3.itemView.getContext(),"您尚未登录，请登录后查看",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("2".equals(status)) {
                        Toast.makeText(holder3.itemView.getContext(),"直播已结束,请等待回放",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An already booked item returns early, so a second tap only shows a toast.
                    if (bean3.getIsMark()==1) {
                        Toast.makeText(context, "您已预约该直播", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The same callback is used for the row, so the listener receives the bean
                    // whether the user plays or books.
                    if (liveClick != null) {
                        liveClick.liveClick(bean3);
                    }
                    // The bean is marked and the button restyled right after the callback, without
                    // waiting for any result. The change stays in data, so a later rebind with
                    // status "0" shows the booked style.
                    bean3.setIsMark(1);
                    holder3.appoint.setText("成功");
                    holder3.appoint.setTextColor(Color.parseColor("#9A9A9A"));
                    holder3.appoint.setBackgroundResource(R.drawable.gray_full2);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for null data, and each list is checked for null as well, so an empty response
        // shows no rows.
        if (data == null)return 0;
        switch (type) {
            case 1:
                return data.getNofreelist() != null?data.getNofreelist().size():0;
            case 2:
                return data.getCourseClass() != null?data.getCourseClass().size():0;
            case 3:
                return data.getLivelist() != null?data.getLivelist().size():0;
        }
        return 0;
    }

    /**
     * 设置图片
     * @param mimageView 上下文
     * @param url 网址
     * @param imageview 图片加载到的控件
     */
    private void setImage(Context mimageView, String url, ImageView imageview,Integer holder) {

        // Rounds the corners by 10 px. The holder drawable is used both while loading and on
        // error, and DiskCacheStrategy.ALL caches both the source and the transformed image.
        RequestOptions options = new RequestOptions().apply(new RequestOptions()
                .transforms(new RoundedCorners(10)))
                .error(holder)
                .placeholder(holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with ties the request to the lifecycle of the context passed in as mimageView.
        Glide.with(mimageView)
                .load(url)
                .apply(options)
                .into(imageview);
    }

    /**
     * Types 1 and 2 inflate the same home_class_item layout, so this holder and
     * CourseClassViewHolder look up the same ids.
     */
    private class FreeCourseViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView des;
        public FreeCourseViewHolder(View itemView) {
            super(itemView);
            // 在此初始化语句只执行一次
            cover = (ImageView) itemView.findViewById(R.id.iv_class_bg_item);
            name = (TextView) itemView.findViewById(R.id.iv_class_name_item);
            des = (TextView) itemView.findViewById(R.id.tv_class_tag_item);
        }
    }

    private class CourseClassViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cTag;
        public CourseClassViewHolder(View itemView) {
            super(itemView);
            // 在此初始化语句只执行一次
            cCover = (ImageView) itemView.findViewById(R.id.iv_class_bg_item);
            cName = (TextView) itemView.findViewById(R.id.iv_class_name_item);
            cTag = (TextView) itemView.findViewById(R.id.tv_class_tag_item);
        }
    }

    /**
     * Uses live_item. cTag and timeDuring share id names with the class layout but are looked up
     * in this layout.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cTag; //老师
        TextView appoint; //预约按钮
        TextView startTime; //开播时间
        TextView timeDuring; //直播时间段
        public LiveViewHolder(View itemView) {
            super(itemView);
            // 在此初始化语句只执行一次
            cCover = (ImageView) itemView.findViewById(R.id.iv_live_item);
            cName = (TextView) itemView.findViewById(R.id.tv_live_name_item);
            cTag = (TextView) itemView.findViewById(R.id.tv_class_tag_item);
            appoint = (TextView) itemView.findViewById(R.id.tv_live_appoint);
            startTime = (TextView) itemView.findViewById(R.id.tv_live_start);
            timeDuring = (TextView) itemView.findViewById(R.id.tv_class_time_item);
        }
    }

    // 接口回调------------------------------------------------------------------

    public interface ICollegeClickListener {
        /**
         * Gets the free course's id, name and cover URL from the clicked row.
         */
        void collegeClick(String courseId,String courseName,String coverUrl);
    }

    public void setCollegeClickListener(ICollegeClickListener collegeClickListener) {
        this.collegeClickListener = collegeClickListener;
    }

    public interface ILiveClickListener {
        /**
         * Gets the whole live bean, after the login and status "2" checks.
         */
        void liveClick(CollegeBean.DataBean.LivelistBean bean);
    }

    public void setLiveClick(ILiveClickListener liveClick) {
        this.liveClick = liveClick;
    }
}
