/*
 * Lists the courses the current user has bought. initView asks MyCoursePresenter for courses using
 * the stored "user_id" (empty string by default) and "youmei". The presenter answers through
 * onMyCourseSuccess or onMyCourseFailed. On success, an empty list shows a placeholder text;
 * otherwise a new MyCourseAdapter displays the rows, and tapping a row opens either the course
 * screen or a description screen.
 */
package com.obnotor.masterblack.v2.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.MyCourseModel;
import com.obnotor.masterblack.ui.presenter.MyCoursePresenter;
import com.obnotor.masterblack.ui.view.IMyCourseView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class MyCourseBuyFragment extends XFragment<MyCoursePresenter> implements IMyCourseView {
    @BindView(R.id.rv_load_more)
    SwipeMenuRecyclerView course;
    @BindView(R.id.tv_empty_collect)
    TextView empty;

    @Override
    public void initView() {
        super.initView();
        // Only starts the request; the views change later, when the presenter calls back.
        mPresenter.myCourse((String) SpUtils.get(getContext(), "user_id", ""), "youmei");
    }

    @Override
    protected MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.rv_iv_loadmore;
    }

    @Override
    public void onMyCourseSuccess(List<MyCourseModel.DataBean> data) {
        // For an empty result the list is hidden and the empty TextView shows a fixed message in
        // its place.
        if (data.size() == 0) {
            course.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty.setText("您尚未开课哦");
        } else {
            course.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            // Each success installs a new layout manager and adapter, replacing whatever an
            // earlier call showed.
            course.setLayoutManager(new LinearLayoutManager(getContext()));
            MyCourseAdapter myCourseAdapter = new MyCourseAdapter(data);
            course.setAdapter(myCourseAdapter);
        }

    }

    /**
     * A failure changes nothing, so the views stay as they were before the request.
     */
    @Override
    public void onMyCourseFailed() {

    }


    /**
     * Adapter over the list handed in by onMyCourseSuccess. getItemCount treats a null list as
     * zero rows.
     */
    private class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.MyCourseViewHolder> {
        private List<MyCourseModel.DataBean> data;

        public MyCourseAdapter(List<MyCourseModel.DataBean> data) {
            this.data = data;
        }

        @Override
        @NonNull
        public MyCourseAdapter.MyCourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.free_course_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyCourseAdapter.MyCourseViewHolder holder, int position) {
            MyCourseModel.DataBean dataBean = data.get(position);
            holder.name.setText(dataBean.getCourseName());
            // addtime must be a numeric string; a non-numeric value makes Long.parseLong throw
            // NumberFormatException before formatDate runs.
            holder.des.setText(StringUtils.formatDate(Long.parseLong(dataBean.getAddtime())));
            // This list shows no count, so that field of the shared item layout is blanked.
            holder.count.setText("");
            Glide.with(holder.itemView.getContext()).load(dataBean.getCourseImgUrl()).into(holder.cover);

            holder.itemView.setOnClickListener(v -> {
                // A non-null, non-empty class id opens the course screen with that id and 1. A
                // null or empty id opens the description screen with the whole bean.
                if (dataBean.getClassId() != null&&!dataBean.getClassId().equals("")) {
                    Navigation.getInstance().startCoursesActivity(holder.itemView.getContext(), dataBean.getClassId(),1);
                }else {
                    Navigation.getInstance().startMyCourseDesActivity(holder.itemView.getContext(),dataBean);
                }

            });

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        public class MyCourseViewHolder extends RecyclerView.ViewHolder {
            ImageView cover;
            TextView name;
            TextView des;
            TextView count;

            public MyCourseViewHolder(View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.iv_course_cover_item);
                name = itemView.findViewById(R.id.tv_course_title_item);
                des = itemView.findViewById(R.id.tv_course_des_item);
                count = itemView.findViewById(R.id.tv_course_count_item);
            }
        }
    }


}
