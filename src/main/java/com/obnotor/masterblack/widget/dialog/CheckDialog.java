package com.obnotor.masterblack.widget.dialog;

import android.view.View;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;

/**
 * Tells the doctor that the certification was submitted and waits for review; "确定" closes it and
 * runs the listener.
 */
public class CheckDialog extends BaseDialogFragment {

    private View confirm;
    private ICheckListener listener;

    public interface ICheckListener {
        void confirm();
    }

    public void setListener(ICheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.check_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        confirm = view.findViewById(R.id.tv_check_dialog_confirm);
        // Only "确定" closes it, so the listener always runs.
        setCancelable(false);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
    }

    @Override
    protected void onCancel() {
    }
}
