/*
 * Lets the user choose a major from a two-level list: course types on one side and their
 * sub-courses on the other. The type list is requested first. When it arrives, an "all" entry with
 * an empty id is placed at its head and the sub-courses for that entry are loaded. Tapping a type
 * reloads the sub-courses for its id. Tapping a sub-course saves the choice and sends resetPro,
 * and either reply closes the screen; only a successful reply posts a ChangePro event.
 */
package com.obnotor.masterblack.v2.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ChangePro;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.adapter.pro.MyProChildAdapter;
import com.obnotor.masterblack.v2.adapter.pro.MyProTagAdapter;
import com.obnotor.masterblack.v2.presenter.ProfessionPresenter;
import com.obnotor.masterblack.v2.view.IProView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfessionActivity extends XActivity<ProfessionPresenter> implements IProView {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.rv_pro_tag)
    RecyclerView tag;
    @BindView(R.id.rv_pro_child)
    RecyclerView child;
    @BindView(R.id.tv_title_edit)
    TextView edit;
    private MyProTagAdapter tagAdapter;
    private MyProChildAdapter childAdapter;

    /**
     * Builds the Intent that callers use to open this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProfessionActivity.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_profession;
    }

    @Override
    protected void initView() {
        title.setText("选择专业");
        edit.setText("完成");

        mvpPresenter.getCourseTypeList();
        tag.setLayoutManager(new LinearLayoutManager(this));
        tagAdapter = new MyProTagAdapter();
        // Highlights the tapped type row and reloads the right-hand list with that type's
        // sub-courses.
        tagAdapter.setListener((x, id) -> {
            tagAdapter.setPosition(x);
            mvpPresenter.getCourseSub(id);
        });
        tag.setAdapter(tagAdapter);

        child.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new MyProChildAdapter();
        // The choice is stored under "pro", "pro_id", "course_type" and "course_name" before the
        // server call. It stays saved even when resetPro fails.
        childAdapter.setListener((name, id, type, typeName) -> {
            SpUtils.put(this, "pro", name);
            SpUtils.put(this, "pro_id", id);
            SpUtils.put(this, "course_type", type);
            SpUtils.put(this, "course_name", typeName);
            mvpPresenter.resetPro(SpUtils.getString(this, "user_id", ""), name);
        });
        child.setAdapter(childAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        //返回
        findViewById(R.id.iv_title_back).setOnClickListener(v -> {
            finish();
            // This call must follow finish() so that the bottom-dialog animations are used for the
            // closing transition.
            overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit);
        });
        //完成
        findViewById(R.id.tv_title_edit).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.bottom_dialog_enter, R.anim.bottom_dialog_exit);
        });
    }


    @Override
    protected ProfessionPresenter createPresenter() {
        return new ProfessionPresenter(this);
    }

    @Override
    public void onCourseTypeSuccess(List<CoursesType.DataBean> data) {
        // The list from the server gets a leading entry with an empty id. Example: types A and B
        // arrive, and the adapter shows [all, A, B].
        CoursesType.DataBean dataBean = new CoursesType.DataBean();
        dataBean.setId("");
        dataBean.setCourseTypeName("全部专业");
        data.add(0, dataBean);
        tagAdapter.setTagData(data);
        // The empty id matches the prepended entry, so the first sub-course list shown is the one
        // for "all".
        mvpPresenter.getCourseSub("");
    }

    @Override
    public void onCoursetypeFailed() {

    }

    @Override
    public void onCourseSubSuccess(List<CourseSubModel.DataBean> data) {
        childAdapter.setTagData(data);
    }

    @Override
    public void onCourseSubFailed() {

    }

    @Override
    public void onResetProSuccess(String name) {
        // Posts ChangePro(true) on the default EventBus so that subscribers elsewhere can react to
        // the new major before this screen closes.
        EventBus.getDefault().post(new ChangePro(true));
        finish();
    }

    @Override
    public void onResetProFailed() {
        // Closes without posting ChangePro, so subscribers are not told about the change.
        finish();
    }
}
