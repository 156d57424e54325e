/*
 * Shows a two-column grid of course types that the presenter supplies, and after the user picks
 * one it either closes or opens CourseSubActivity. initView sets up the adapter and asks
 * ProfessionPresenter for the type list. It then adds two listeners that share courseId and
 * courseName: a tap on a cell fills them and lights up the next button, and the next button reads
 * them back. The presenter answers through the IProView callbacks, and of these only
 * onCourseTypeSuccess does any work here.
 */
package com.obnotor.masterblack.v3;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.presenter.ProfessionPresenter;
import com.obnotor.masterblack.v2.view.IProView;
import com.obnotor.masterblack.v3.adapter.CoursesTypeApdater;

import java.util.List;

/**
 * Screen for picking one course type from a two-column grid. The picked id and name are saved
 * under "course_type" and "course_name" before this screen closes or moves on.
 */
public class SelectSubActivity extends XActivity<ProfessionPresenter> implements IProView {

    @BindView(R.id.rv_select_content)
    RecyclerView select;
    @BindView(R.id.sub_next)
    TextView next;
    @BindView(R.id.iv_select_sub_back)
    ImageView back;
    private CoursesTypeApdater coursesTypeApdater;
    private String courseId;
    private String courseName;
    /**
     * Comes from the BKD extra. When it is true, the next button only finishes this screen instead
     * of opening the subclass screen. It stays false when the intent has no such extra.
     */
    private boolean finishOnNext = false;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            finishOnNext = intent.getBooleanExtra("BKD", false);
        }
        back.setVisibility(View.INVISIBLE);
        next.setText("下一步");
        select.setLayoutManager(new GridLayoutManager(this, 2));
        // Type 0 makes the adapter bind its rows from the course-type list passed to setData.
        coursesTypeApdater = new CoursesTypeApdater(0);
        select.setAdapter(coursesTypeApdater);
        // The request goes out before the click listener is set. The adapter reads its listener
        // only when a cell is tapped, so any tap on rows that arrive later still reaches this
        // listener.
        mvpPresenter.getCourseTypeList();
        coursesTypeApdater.setListener((position, id, name) -> {
            courseId = id;
            courseName = name;
            // Stores the tapped index and redraws every row, so only this cell shows its check
            // mark.
            coursesTypeApdater.setPosition(position);
            next.setBackgroundResource(R.drawable.next_selected);
            next.setTextColor(Color.parseColor("#ffffff"));
        });
        next.setOnClickListener(v -> {
            // courseId is null until a cell has been tapped, so a press before any pick does
            // nothing.
            if (courseId == null) {
                return;
            }
            SpUtils.put(this, "course_type", courseId);
            SpUtils.put(this, "course_name", courseName);
            if (finishOnNext) {
                SelectSubActivity.this.finish();
            } else {
                // The chosen type id is passed on as the TYPE extra.
                Intent intent1 = new Intent(SelectSubActivity.this, CourseSubActivity.class);
                intent1.putExtra("TYPE", courseId);
                startActivity(intent1);
            }
        });
    }

    @Override
    protected ProfessionPresenter createPresenter() {
        return new ProfessionPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_sub;
    }

    @Override
    public void onResetProSuccess(String id) {

    }

    @Override
    public void onResetProFailed() {
    }

    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> data) {
        // A null or empty list leaves the grid as it was, so rows shown earlier stay on screen.
        if (data == null || data.size() == 0) {
            return;
        }
        coursesTypeApdater.setData(data);
    }

    @Override
    public void onCoursetypeFailed() {
    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> data) {
    }

    @Override
    public void onCourseSubFailed() {
    }
}
