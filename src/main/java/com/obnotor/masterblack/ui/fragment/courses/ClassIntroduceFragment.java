/*
 * Read-only tab that shows one class, passed as a serializable argument: its name, teaching
 * school, contact number and number of courses. It has no presenter and makes no request;
 * everything comes from the object handed to newInstance.
 */
package com.obnotor.masterblack.ui.fragment.courses;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.CourseClassModel;

/**
 * 班级介绍: the third tab of DrmCourseActivity, showing the class name, the school that teaches it,
 * its contact number and how many courses it holds.
 */
public class ClassIntroduceFragment extends XFragment<BasePresenter> {

    public static ClassIntroduceFragment newInstance(CourseClassModel.DataBean course) {
        Bundle args = new Bundle();
        args.putSerializable("COURSE", course);
        ClassIntroduceFragment fragment = new ClassIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_class_introduce;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be made through newInstance, which stores the class under "COURSE".
        CourseClassModel.DataBean course = (CourseClassModel.DataBean) getArguments().getSerializable("COURSE");
        // A null course list counts as 0, so the label reads "共0门课程" instead of failing.
        int count = course.getCourselist() != null ? course.getCourselist().size() : 0;
        ((TextView) view.findViewById(R.id.tv_class_intro_name)).setText(course.getClassName());
        ((TextView) view.findViewById(R.id.tv_class_intro_logo)).setText("授课机构：" + course.getLogos());
        ((TextView) view.findViewById(R.id.tv_class_intro_mobile)).setText("咨询电话：" + course.getMobile());
        ((TextView) view.findViewById(R.id.tv_class_intro_count)).setText("共" + count + "门课程");
    }
}
