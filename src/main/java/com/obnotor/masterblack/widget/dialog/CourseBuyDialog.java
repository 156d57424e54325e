/*
 * Bottom sheet that lets the user pick courses from the list passed in its arguments, then reports
 * a price, the picked courses and a sale mode when they pay. initView builds one label per course
 * and wires the label clicks and the select-all click. Both handlers keep mTemp, price,
 * classStatus and the label selection in step, and they refresh the pay button text. initEvent
 * then wires cancel and pay, and pay hands those three values to the listener set through
 * setListener.
 */
package com.obnotor.masterblack.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class CourseBuyDialog extends BaseDialogFragment {
    LabelsView labelsView;
    TextView cancel;
    TextView buy;
    TextView all;
    /**
     * Course names in the same order as beans, so a label position is also an index into beans.
     */
    private List<String> tags = new ArrayList<>();
    private ArrayList<CourseClassModel.DataBean.CourselistBean> beans;
    private tagClickListener listener;
    /**
     * Courses the user has picked, in click order; this list object itself is what the pay click
     * passes to the listener.
     */
    private ArrayList<CourseClassModel.DataBean.CourselistBean> mTemp = new ArrayList<>();
    private int classStatus = 0;//0 散售 1 打包
    private double price;//报名以后的总额
    /**
     * While true, the next click on the all view selects everything. Clicks on the all view flip
     * it, and label clicks set it from whether every label is selected.
     */
    private boolean isChecked = true;

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom edge and stretches it to the full screen width, keeping
        // the height from the layout.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setSubView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.course_buy_pop;
    }

    @Override
    protected void initView(View view) {
        labelsView = (LabelsView) view.findViewById(R.id.labels_course);
        cancel = (TextView) view.findViewById(R.id.tv_select_cancel);
        buy = (TextView) view.findViewById(R.id.tv_course_pay);
        all = (TextView) view.findViewById(R.id.cb_course_all);
        tags.clear();
        mTemp.clear();
        // Needs a CourseClassModel.DataBean under the key COURSE in the arguments; without it the
        // cast or the getCourselist call fails.
        CourseClassModel.DataBean dataBean = (CourseClassModel.DataBean) getArguments().getSerializable("COURSE");
        beans = dataBean.getCourselist();
        for (int i = 0; i < beans.size(); i++) {
            tags.add(beans.get(i).getCourseName());
        }
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setLabels(tags);
        // Toggles the clicked course in mTemp, then rebuilds price as the sum of the discount
        // prices of the picked courses. When the view reports every label selected, the class
        // discount price replaces the sum and classStatus becomes 1. For example, with courses at
        // 10, 20 and 30, picking the first two gives 30, but picking the third gives the class
        // price rather than 60.
        labelsView.setOnLabelClickListener((label, data, position) -> {
            CourseClassModel.DataBean.CourselistBean bean = beans.get(position);
            if (mTemp.contains(bean)) {
                mTemp.remove(bean);
            } else {
                mTemp.add(bean);
            }
            classStatus = 0;
            price = 0;
            for (int i = 0; i < mTemp.size(); i++) {
                price += mTemp.get(i).getCourseDiscountPrice();
            }
            if (labelsView.getSelectLabels().size() == tags.size()) {
                classStatus = 1;
                setAll(true);
                isChecked = false;
                price = dataBean.getClassDiscountPrice();
            } else {
                setAll(false);
                isChecked = true;
                classStatus = 0;

            }
            // Price is a double, so a total of 30 shows as 30.0 in the button text.
            buy.setText("¥ " + price + "   立即支付");
        });
        all.setOnClickListener(v -> {
                    // isChecked still holds its old value here, so the all view is styled as
                    // selected exactly when this click selects everything.
                    setAll(isChecked);
                    if (isChecked) {
                        List<Integer> list = new ArrayList<>();
                        for (int i = 0; i < tags.size(); i++) {
                            list.add(i);
                        }
                        labelsView.setSelects(list);
                        classStatus = 1;
                        price = dataBean.getClassDiscountPrice();
                        mTemp.clear();
                        mTemp.addAll(beans);
                    } else {
                        mTemp.clear();
                        labelsView.clearAllSelect();
                        price = 0;
                        classStatus = 0;
                    }
                    // Flipped after both branches so the next click does the opposite.
                    isChecked = !isChecked;
                    buy.setText("¥ " + price + "   立即支付");
                }
        );
    }

    /**
     * true gives white text on the normal tag background, and false gives the gray style.
     */
    private void setAll(boolean flag) {
        if (flag) {
            all.setTextColor(getResources().getColor(R.color.white));
            all.setBackground(getResources().getDrawable(R.drawable.tag_normal));
        } else {
            all.setTextColor(getResources().getColor(R.color.tv_112));
            all.setBackground(getResources().getDrawable(R.drawable.tag_grayl));

        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void initEvent() {
        cancel.setOnClickListener(v -> dismiss());
        buy.setOnClickListener(v -> {
            // An empty pick shows a toast and keeps the dialog open; with no listener set, the
            // click does nothing and the dialog also stays open.
            if (mTemp.size() == 0) {
                Toast.makeText(activity, "请选择课程", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.tagClick(price, mTemp, classStatus);
                dismiss();
            }
        });

    }

    public tagClickListener getListener() {
        return listener;
    }

    public void setListener(tagClickListener listener) {
        this.listener = listener;
    }

    public interface tagClickListener {
        void tagClick(double price, ArrayList<CourseClassModel.DataBean.CourselistBean> beans, int courseStatus);
    }
}
