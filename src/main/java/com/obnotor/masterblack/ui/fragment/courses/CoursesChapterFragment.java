/*
 * Shows a class's courses, their chapters and their sections as one folding list in a
 * RecyclerView. onViewCreated sends MyCourseDesPresenter one request per course. Each reply is
 * stored in chapters under the course id that its first chapter carries. refresh rebuilds the flat
 * rows list in the class's course order from the chapters received so far, so replies may arrive
 * in any order. The adapter picks the row style from each row's type: a chapter tap flips its
 * expand flag and rebuilds the list, and a section tap posts a play event when the section may be
 * played.
 */
package com.obnotor.masterblack.ui.fragment.courses;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CourseChapterAllListModel;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.model.bean.CoursePlayBean;
import com.obnotor.masterblack.ui.presenter.MyCourseDesPresenter;
import com.obnotor.masterblack.ui.view.IMyCourseDesView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程章节: the second tab of DrmCourseActivity. Each course of the class is followed by its
 * chapters (MyCourseDesPresenter, api/course/courseChapterListAll) and their sections; tapping a
 * chapter folds it, tapping a section posts a CoursePlayBean that DrmCourseActivity plays. A
 * section plays when its course is bought (courseStatus 1) or it is a free preview (isshow 1).
 */
public class CoursesChapterFragment extends XFragment<MyCourseDesPresenter> implements IMyCourseDesView {

    private CourseClassModel.DataBean course;
    /**
     * Chapters keyed by course id, filled as replies arrive; a later reply for the same course
     * replaces the earlier one.
     */
    private final Map<String, List<CourseChapterAllListModel.DataBean>> chapters = new HashMap<>();
    /**
     * A flat mix of CourselistBean, chapter DataBean and CourseSectionsBean objects in display
     * order, told apart by instanceof when bound.
     */
    private final List<Object> rows = new ArrayList<>();
    private ChapterAdapter adapter;

    public static CoursesChapterFragment newInstance(CourseClassModel.DataBean course) {
        Bundle args = new Bundle();
        args.putSerializable("COURSE", course);
        CoursesChapterFragment fragment = new CoursesChapterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_courses_chapter;
    }

    @Override
    protected MyCourseDesPresenter createPresenter() {
        return new MyCourseDesPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        course = (CourseClassModel.DataBean) getArguments().getSerializable("COURSE");
        RecyclerView list = view.findViewById(R.id.rv_courses_chapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChapterAdapter();
        list.setAdapter(adapter);
        // With no courses, nothing is requested and the empty label shows, while rows stays empty.
        if (course.getCourselist() == null || course.getCourselist().isEmpty()) {
            view.findViewById(R.id.tv_courses_chapter_empty).setVisibility(View.VISIBLE);
            return;
        }
        for (CourseClassModel.DataBean.CourselistBean item : course.getCourselist()) {
            // The replies arrive separately, one per course, and each triggers its own refresh.
            mPresenter.getMyCourseAllChapter(item.getId());
        }
        // The course rows show straight away, and chapters appear under them as replies come in.
        refresh();
    }

    /**
     * One course's chapters; they name their course, which places them in the list.
     */
    @Override
    public void onMyCourseAllDataSuccess(ArrayList<CourseChapterAllListModel.DataBean> data) {
        // A null or empty reply has no chapter to take a course id from, so it is dropped and that
        // course keeps showing alone.
        if (data != null && !data.isEmpty()) {
            chapters.put(data.get(0).getCourseId(), data);
            refresh();
        }
    }

    /**
     * On failure, that course keeps showing with no chapters beneath it.
     */
    @Override
    public void onMyCourseDataFailed() {
    }

    /**
     * Rebuilds the rows in course order: the course, then its chapters, and the sections of each
     * unfolded chapter.
     */
    private void refresh() {
        // Rows are always rebuilt from scratch, so the order follows the class's course list and
        // not the order of the replies.
        rows.clear();
        for (CourseClassModel.DataBean.CourselistBean item : course.getCourselist()) {
            rows.add(item);
            List<CourseChapterAllListModel.DataBean> list = chapters.get(item.getId());
            // A course whose chapters have not arrived appears as a lone row.
            if (list == null) {
                continue;
            }
            for (CourseChapterAllListModel.DataBean chapter : list) {
                rows.add(chapter);
                // Sections appear only under expanded chapters. The expand flag lives on the
                // chapter objects in chapters, so it lasts across rebuilds until a new reply
                // replaces that course's list.
                if (chapter.isExpand() && chapter.getCourseSections() != null) {
                    rows.addAll(chapter.getCourseSections());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds a section's course by matching its chapter id against the loaded chapters, course by
     * course. It returns null when none match, and then the click handler allows only free
     * previews.
     */
    private CourseClassModel.DataBean.CourselistBean courseOf(CourseChapterAllListModel.DataBean.CourseSectionsBean section) {
        for (CourseClassModel.DataBean.CourselistBean item : course.getCourselist()) {
            List<CourseChapterAllListModel.DataBean> list = chapters.get(item.getId());
            if (list == null) {
                continue;
            }
            for (CourseChapterAllListModel.DataBean chapter : list) {
                if (chapter.getId().equals(section.getCourseChapterId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.courses_chapter_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Object row = rows.get(position);
            // The density converts dp to pixels; at density 3.0, 12dp becomes 36px.
            float dp = holder.itemView.getResources().getDisplayMetrics().density;
            // Holders are recycled, so the listener is cleared first; otherwise a course row could
            // keep a chapter's or a section's click action.
            holder.itemView.setOnClickListener(null);
            if (row instanceof CourseClassModel.DataBean.CourselistBean) {
                CourseClassModel.DataBean.CourselistBean item = (CourseClassModel.DataBean.CourselistBean) row;
                // Indentation shows the level: 12dp for a course, 24dp for a chapter and 40dp for
                // a section.
                holder.itemView.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
                holder.name.setTypeface(Typeface.DEFAULT_BOLD);
                holder.name.setText(item.getCourseName());
                holder.info.setText(item.getCourseStatus() == 1 ? "已购买" : "");
            } else if (row instanceof CourseChapterAllListModel.DataBean) {
                CourseChapterAllListModel.DataBean chapter = (CourseChapterAllListModel.DataBean) row;
                holder.itemView.setPadding((int) (24 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
                holder.name.setTypeface(Typeface.DEFAULT);
                holder.name.setText(chapter.getCourseChapterName());
                holder.info.setText("共" + chapter.getCourseSectionSize() + "节");
                holder.itemView.setOnClickListener(v -> {
                    // The flag is flipped on the chapter object held in chapters, so the rebuild
                    // that follows shows or hides its sections.
                    chapter.setExpand(!chapter.isExpand());
                    refresh();
                });
            } else {
                // Any row that is neither a course nor a chapter is treated as a section, because
                // refresh puts only these three types into rows.
                CourseChapterAllListModel.DataBean.CourseSectionsBean section = (CourseChapterAllListModel.DataBean.CourseSectionsBean) row;
                holder.itemView.setPadding((int) (40 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
                holder.name.setTypeface(Typeface.DEFAULT);
                holder.name.setText(section.getSectionName());
                holder.info.setText(section.getIsshow() == 1 ? "试看" : "");
                holder.itemView.setOnClickListener(v -> {
                    CourseClassModel.DataBean.CourselistBean item = courseOf(section);
                    // A free preview (isshow 1) always plays; otherwise the section's course must
                    // be found and bought. For example, isshow 0 with courseStatus 0 shows the
                    // purchase toast.
                    if (section.getIsshow() == 1 || (item != null && item.getCourseStatus() == 1)) {
                        EventBus.getDefault().post(new CoursePlayBean(section.getSectionName(), section.getVideoId()));
                    } else {
                        Toast.makeText(v.getContext(), "请先购买课程", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            TextView name;
            TextView info;

            RowHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_courses_chapter_name);
                info = itemView.findViewById(R.id.tv_courses_chapter_info);
            }
        }
    }
}
