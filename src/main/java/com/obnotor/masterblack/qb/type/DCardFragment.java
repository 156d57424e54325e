package com.obnotor.masterblack.qb.type;

import android.support.v4.app.Fragment;

import com.obnotor.masterblack.qb.model.AnswerBean;
import com.obnotor.masterblack.qb.model.VExamModel;

import java.util.List;

/**
 * Page of a shared-stem question (共用题干) in the qb answer card: the question's title is the
 * stem, and each sub-question picks one of its own options. Otherwise it works as CCardFragment
 * (the twin of v2 DCardItemFragment).
 */
public class DCardFragment extends CCardFragment {

    public static Fragment newInstance(VExamModel.DataBean bean, String examType, String categoryId, String subId, String isFrom) {
        return ACardFragment.withArgs(new DCardFragment(), bean, examType, categoryId, subId);
    }

    @Override
    protected List<AnswerBean> options(VExamModel.DataBean bean, VExamModel.DataBean.UnitListBean unit) {
        return unit.getAnswer();
    }
}
