/*
 * Read-only tab that shows a class's name and discount price, then each course's name and discount
 * price, all taken from the class object passed to newInstance. It has no presenter and makes no
 * request.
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
 * 课程简介: the first tab of DrmCourseActivity, showing the class name, its price and the courses
 * it holds.
 */
public class CoursesIntroduceFragment extends XFragment<BasePresenter> {

    public static CoursesIntroduceFragment newInstance(CourseClassModel.DataBean course) {
        Bundle args = new Bundle();
        args.putSerializable("COURSE", course);
        CoursesIntroduceFragment fragment = new CoursesIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_courses_introduce;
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
        ((TextView) view.findViewById(R.id.tv_course_intro_name)).setText(course.getClassName());
        ((TextView) view.findViewById(R.id.tv_course_intro_price)).setText("价格：¥" + course.getClassDiscountPrice());
        StringBuilder courses = new StringBuilder();
        // A null course list leaves the course text blank.
        if (course.getCourselist() != null) {
            for (CourseClassModel.DataBean.CourselistBean item : course.getCourselist()) {
                // Each course adds a line such as "Name    ¥99" plus a newline; the trim below
                // removes the final newline.
                courses.append(item.getCourseName()).append("    ¥").append(item.getCourseDiscountPrice()).append("\n");
            }
        }
        ((TextView) view.findViewById(R.id.tv_course_intro_list)).setText(courses.toString().trim());
    }
}
