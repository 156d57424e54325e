/*
 * The callbacks the answer-card screen implements to receive results: a loaded question list, a
 * list of UserFinishModel entries, and bookmark success or failure with a message.
 */
package com.obnotor.masterblack.qb;

import com.obnotor.masterblack.base.BaseView;
import com.obnotor.masterblack.model.UserFinishModel;
import com.obnotor.masterblack.qb.model.VExamModel;

import java.util.ArrayList;
import java.util.List;

public interface IVAnswerCardView extends BaseView {

    void onExamSuccess (ArrayList<VExamModel.DataBean> data);
    void onExamFailed ();

    void onNextSuccess(List<UserFinishModel.DataBean> data);
    void onNextFailed();

    void onCollectSuccess ();
    void onCollectFailed (String msg);
}
