/*
 * A bottom-sheet rating dialog for a doctor. The arguments fill the title and the tag list, the
 * stars and the multi-select tags are read only when submit is tapped, and both go to the listener
 * after the dialog is dismissed.
 */
package com.obnotor.masterblack.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.List;

/**
 * Bottom dialog rating the doctor named under "DR_NAME": stars and any of the tags passed under
 * "DATA". Submitting closes it and reports both.
 */
public class CommentDrFragment extends BaseDialogFragment {

    private TextView name, submit;
    private RatingBar ratingBar;
    private LabelsView labelsView;
    private tagClickListener listener;

    public interface tagClickListener {
        void tagClick(float stars, List<String> tags);
    }

    public void setListener(tagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; it pins the dialog to the
        // bottom at full screen width and keeps the height the window already has.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.comment_dr_fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        name = view.findViewById(R.id.tv_comment_dr_name);
        ratingBar = view.findViewById(R.id.rb_comment_dr);
        labelsView = view.findViewById(R.id.labels_comment_dr);
        submit = view.findViewById(R.id.tv_comment_dr_submit);
        // Reads the title, e.g. "评价 " followed by the name stored under "DR_NAME".
        name.setText("评价 " + bundle.getString("DR_NAME"));
        // The caller must put a Serializable List of String, such as an ArrayList, under "DATA";
        // the cast is unchecked.
        labelsView.setLabels((List<String>) bundle.getSerializable("DATA"));
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        submit.setOnClickListener(v -> {
            // setListener must have been called before submit can be tapped, since listener is
            // used without a check.
            dismiss();
            // Reports the bar's current rating as a float (e.g. 3.5 on a half-step bar) together
            // with the labels selected in the tag view.
            listener.tagClick(ratingBar.getRating(), labelsView.getSelectLabelDatas());
        });
    }

    @Override
    protected void onCancel() {
    }
}
