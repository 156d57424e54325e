/*
 * Callbacks for a view that receives category lists, collected-category lists and a list of exam
 * data beans, plus signals for a delete's failure or success.
 */
package com.obnotor.masterblack.v4.hpra;

import com.obnotor.masterblack.model.CategoryListModel;
import com.obnotor.masterblack.model.CollectCategoryListModel;
import com.obnotor.masterblack.qb.model.VExamModel;

import java.util.ArrayList;
import java.util.List;

public interface IPraRecodeView {

    void onCateListSuccess(List<CategoryListModel.DataBean> bean);
    void onCollectCateSuccess(List<CollectCategoryListModel.DataBean> bean);

    void onWrongData(ArrayList<VExamModel.DataBean> bean);

    void onDeleteError();

    void onDeleteSuccess();
}
