/*
 * Loads course types, loads the sub list for one course id, and sends a course id with a sub id to
 * switchCourseType, each through the inherited addSubscription. Every reply maps status "0" to the
 * view's success call and anything else to its failed call; the two list loads also require
 * non-null data before reporting success.
 */
package com.obnotor.masterblack.v2.presenter;

import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.CourseSubModel;
import com.obnotor.masterblack.model.CoursesType;
import com.obnotor.masterblack.model.SwitchProModel;
import com.obnotor.masterblack.v2.view.IProView;

public class ProfessionPresenter extends BasePresenter<IProView> {
	public ProfessionPresenter(IProView view) {
		attachView(view);
	}

	public void getCourseTypeList() {
		addSubscription(apiStores.courseType(), new ApiCallback<CoursesType>() {

			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CoursesType courseType) {
				if (courseType.getStatus().equals("0")) {
					if (courseType.getData() != null) {
						mView.onCourseTypeSuccess(courseType.getData());
					} else {
						mView.onCoursetypeFailed();
					}
				} else {
					mView.onCoursetypeFailed();
				}
			}
		});
	}

	/**
	 * Null data with status "0" is reported as onCourseSubFailed, the same as a non-"0" status.
	 */
	public void getCourseSub(String courseId) {
		addSubscription(apiStores.courseSubList(courseId), new ApiCallback<CourseSubModel>() {

			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(CourseSubModel model) {
				if (model.getStatus().equals("0")) {
					if (model.getData() != null) {
						mView.onCourseSubSuccess(model.getData());
					} else {
						mView.onCourseSubFailed();
					}
				} else {
					mView.onCourseSubFailed();
				}
			}
		});
	}

	public void resetPro(String courseId, String sourseSubId) {
		addSubscription(apiStores.switchCourseType(courseId, sourseSubId), new ApiCallback<SwitchProModel>() {
			@Override
			public void onFailure(String msg) {

			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onSuccess(SwitchProModel model) {
				if (model.getStatus().equals("0")) {
					// Unlike the two list loads, data is forwarded without a null check, so
					// onResetProSuccess gets whatever data the model holds.
					mView.onResetProSuccess(model.getData());
				} else {
					mView.onResetProFailed();
				}
			}
		});
	}
}
