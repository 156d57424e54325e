/*
 * Shows a bottom dialog, sized to the screen width, that displays the strings passed in under
 * "TAG_DATA" as multi-select labels. The confirm button closes the dialog and sends the selected
 * labels' data to the listener. The cancel button only closes it. The tags are read in onCreate,
 * which the Fragment lifecycle runs before the view is created and handed to initView.
 */
package com.obnotor.masterblack.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.widget.LabelsView;

import java.util.List;

public class DrTagFragment extends BaseDialogFragment {
    LabelsView labelsView;
    private TextView tvLeft, tvRight;
    private tagClickListener listener;
    private List<String> tag;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // The width is set to the screen width from AppUtils, and the height stays at whatever the
        // window's current layout attributes hold.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited bundle must carry a List<String> under this key, because the cast is
        // unchecked.
        tag = (List<String>) bundle.getSerializable("TAG_DATA");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dr_tag_item;
    }

    @Override
    protected void initView(View view) {
        labelsView = view.findViewById(R.id.labels);
        tvLeft = view.findViewById(R.id.tv_wheel_dialog_left);
        tvRight = view.findViewById(R.id.tv_wheel_dialog_right);
        labelsView.setLabels(tag);
        // Multi-select mode lets several labels be chosen at once, and getSelectLabelDatas later
        // returns the chosen ones.
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);

    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void initEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, then the selected label data is handed to the listener
                // if one is set. Without a listener the dialog still closes.
                dismiss();
                if (listener != null)
                    listener.tagClick(labelsView.getSelectLabelDatas());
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
     * Callback receiving the data of the labels selected when confirm was tapped.
     */
    public interface tagClickListener {
        void tagClick(List<String> value);

    }

}
