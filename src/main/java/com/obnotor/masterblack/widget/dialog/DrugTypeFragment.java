/*
 * Shows a two-wheel picker dialog for drug categories and their subcategories. onCreate requests
 * the category list, fills the first wheel with category names, and then requests the
 * subcategories of the selected category for the second wheel. Each change on the first wheel
 * sends a new subcategory request. The field drugList ties wheel positions to category ids.
 * Confirm closes the dialog and reports the texts shown on both wheels.
 */
package com.obnotor.masterblack.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.DrugListModel;
import com.obnotor.masterblack.model.SubDrugTypeModel;
import com.obnotor.masterblack.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DrugTypeFragment extends BaseDialogFragment {
    private WheelView wheelViewa, wheelViewb;
    private TextView left, right;
    private tagClickListener listener;
    /**
     * Category names in the same order as drugList, so a position on the first wheel maps to the
     * entry at the same index in drugList.
     */
    private String[] dialogWheel;
    private List<DrugListModel.DataBean> drugList;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HttpManager.getHttpManager().getHttpService().getDrugList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DrugListModel>() {
                    @Override
                    public void accept(DrugListModel model) throws Exception {
                        List<String> list = new ArrayList<>();
                        // Kept so that getSub can turn the first wheel's position into a category
                        // id.
                        drugList = model.getData();
                        for (int i = 0; i < model.getData().size(); i++) {
                            list.add(model.getData().get(i).getCategoryName());
                        }
                        // The array is sized exactly to the list, so toArray fills it in place.
                        // For example, three category names give an array of length 3.
                        dialogWheel = new String[list.size()];
                        list.toArray(dialogWheel);
                        wheelViewa.refreshByNewDisplayedValues(dialogWheel);
                        // Wrapping is turned off, so scrolling stops at the first and last
                        // category instead of cycling.
                        wheelViewa.setWrapSelectorWheel(false);
                        // The subcategory request runs only when at least one category came back,
                        // since getSub reads the category the first wheel shows.
                        if (dialogWheel.length != 0) {
                            getSub();
                        }
                    }
                }, Throwable::printStackTrace);
    }

    //获取所选分类的二级分类
    private void getSub() {
        // The first wheel's current value is used directly as an index into drugList, matching the
        // order in which the names were added to the wheel.
        HttpManager.getHttpManager().getHttpService().getDrugChild(drugList.get(wheelViewa.getValue()).getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubDrugTypeModel>() {
                    @Override
                    public void accept(SubDrugTypeModel model) throws Exception {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < model.getData().size(); i++) {
                            list.add(model.getData().get(i).getSubName());
                        }
                        // This local array shadows the field, so the subcategory names exist only
                        // on the second wheel and are not stored in a field.
                        String[] dialogWheel = new String[list.size()];
                        list.toArray(dialogWheel);
                        wheelViewb.refreshByNewDisplayedValues(dialogWheel);
                        wheelViewb.setWrapSelectorWheel(false);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.drug_type_dialog;
    }

    @Override
    protected void initView(View view) {
        wheelViewa = view.findViewById(R.id.WheelView_dialog_a);
        wheelViewb = view.findViewById(R.id.WheelView_dialog_b);
        left = view.findViewById(R.id.tv_wheel_dialog_left);
        right = view.findViewById(R.id.tv_wheel_dialog_right);

    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void initEvent() {
        wheelViewa.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView wheel, int oldValue, int newValue) {
                // Each change on the first wheel requests the subcategories of the newly selected
                // category, and the reply replaces all values on the second wheel.
                getSub();
            }
        });
        left.setOnClickListener(v -> DrugTypeFragment.this.dismiss());
        // Confirm acts only when a listener is set; without one the dialog stays open. The
        // listener receives the displayed texts of both wheels, not the ids.
        right.setOnClickListener(v -> {
            if (listener != null) {
                DrugTypeFragment.this.dismiss();
                listener.tagClick(wheelViewa.getContentByCurrValue(), wheelViewb.getContentByCurrValue());
            }
        });
    }

    public tagClickListener getListener() {
        return listener;
    }

    public void setListener(tagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback receiving the selected category text and subcategory text.
     */
    public interface tagClickListener {
        void tagClick(String valueA, String valueB);
    }

}
