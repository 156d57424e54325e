/*
 * Rows from TopicSqureModel, or a failure with no details.
 */
package com.obnotor.masterblack.ui.view;

import com.obnotor.masterblack.model.TopicSqureModel;

import java.util.List;

public interface ITopicSqureView{
    void onSqureSuccess(List<TopicSqureModel.DataBean> rows);

    void onSqureFailed();
}
