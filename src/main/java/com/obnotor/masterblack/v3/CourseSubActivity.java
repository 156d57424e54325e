/*
 * Lets the user pick one course sub-item from a two-column grid and carry it into login. initView
 * requests the sub-list for the intent's "TYPE" extra, and onCourseSubSuccess fills the adapter
 * from the first returned bean. A tap records the item's id and name and highlights the next
 * button. Pressing next stores both values under "pro" and "pro_id" with SpUtils and opens
 * VLoginActivity; it does nothing before any tap.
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
import com.obnotor.masterblack.v2.ui.login.VLoginActivity;
import com.obnotor.masterblack.v2.view.IProView;
import com.obnotor.masterblack.v3.adapter.CoursesTypeApdater;

import java.util.List;

public class CourseSubActivity extends XActivity<ProfessionPresenter> implements IProView{
    @BindView(R.id.rv_select_content)
    RecyclerView select;
    @BindView(R.id.sub_next)
    TextView next;
    @BindView(R.id.iv_select_sub_back)
    ImageView back;
    /**
     * Constructed with the argument 1.
     */
    private CoursesTypeApdater coursesTypeApdater;
    /**
     * Stays null until an item is tapped; the next button checks it to decide whether to act.
     */
    private String courseId;
    private String courseName;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_sub;
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        next.setText("选好了");
        select.setLayoutManager(new GridLayoutManager(this, 2));
        coursesTypeApdater = new CoursesTypeApdater(1);
        select.setAdapter(coursesTypeApdater);
        mvpPresenter.getCourseSub(getIntent().getStringExtra("TYPE"));

        // Each tap overwrites the stored id and name, and the button styling is never reverted.
        coursesTypeApdater.setListener(new CoursesTypeApdater.ICourseTypeClickListener() {
            @Override
            public void clickListener(int position, String id, String name) {
                courseId = id;
                courseName = name;
                coursesTypeApdater.setPosition(position);
                next.setBackgroundResource(R.drawable.next_selected);
                next.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        back.setOnClickListener(view -> finish());
        next.setOnClickListener(view -> {
            // Before any tap, courseId is null and the click is ignored.
            if (courseId == null) {
                return;
            }else {
                SpUtils.put(this, "pro", courseName);
                SpUtils.put(this, "pro_id", courseId);

                // This screen is not finished, so going back returns to the grid.
                startActivity(new Intent(this, VLoginActivity.class));
                return;
            }
        });
    }

    @Override
    protected ProfessionPresenter createPresenter() {
        return new ProfessionPresenter(this);
    }

    /**
     * The type and reset callbacks take no action on this screen.
     */
    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> datas) {

    }

    @Override
    public void onCoursetypeFailed() {

    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> bean) {
        // A null or empty reply leaves the grid unchanged; otherwise only bean 0's sublist is
        // shown, so with three beans the other two are ignored.
        if (bean == null || bean.size() == 0) {
            return;
        }else {
            coursesTypeApdater.setSubData(bean.get(0).getSublist());
        }
    }

    @Override
    public void onCourseSubFailed() {

    }

    @Override
    public void onResetProSuccess(String msg) {

    }

    @Override
    public void onResetProFailed() {

    }
}
