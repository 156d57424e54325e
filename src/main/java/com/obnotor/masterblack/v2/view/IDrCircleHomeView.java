/*
 * Covers three result pairs: deleting a publish, an AskExModel list and a TopicSqureModel list.
 * Only the delete failure carries a message; CirCleActivity acts only on the list pair.
 */
package com.obnotor.masterblack.v2.view;

import com.obnotor.masterblack.model.AskExModel;
import com.obnotor.masterblack.model.TopicSqureModel;

import java.util.List;

public interface IDrCircleHomeView {
    void onDeletePublishSuccess();
    void onDeletePublishFailed(String msg);
    void onDrCircleSuccess(List<AskExModel> mDatas);
    void onDrCircleFailed();
    void onSqureSuccess(List<TopicSqureModel.DataBean> mDatas);
    void onSqureFailed();
}
