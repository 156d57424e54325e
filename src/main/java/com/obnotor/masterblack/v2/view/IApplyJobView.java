/*
 * Reports an apply-job outcome: success carries no data, and failure carries a message.
 */
package com.obnotor.masterblack.v2.view;

public interface IApplyJobView {
    void onApplyJobSuccess();
    void onApplyJobFailed(String msg);
}
