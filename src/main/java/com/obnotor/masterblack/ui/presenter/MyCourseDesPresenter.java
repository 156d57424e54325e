/*
 * Fetches the full chapter list for the given ywid through apiStores.courseChapterAllList and
 * gives it to the view.
 */
package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CourseChapterAllListModel;
import com.obnotor.masterblack.ui.view.IMyCourseDesView;

public class MyCourseDesPresenter extends BasePresenter<IMyCourseDesView> {
    public MyCourseDesPresenter(IMyCourseDesView view) {
        attachView(view);
    }

    public void getMyCourseAllChapter(String ywid){
        addSubscription(apiStores.courseChapterAllList(ywid), new ApiCallback<CourseChapterAllListModel>() {
            @Override
            public void onSuccess(CourseChapterAllListModel model) {
                // Unlike the other data loads here, only the status is checked, so
                // onMyCourseAllDataSuccess can be handed null data; any other status calls
                // onMyCourseDataFailed, which gets no server message.
                if(model.getStatus().equals("0")){
                    mView.onMyCourseAllDataSuccess(model.getData());
                }else{
                    mView.onMyCourseDataFailed();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
