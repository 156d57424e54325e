/*
 * A bottom dialog with one text wheel, filled from the String array under "dialog_wheel" and
 * starting at its first entry. Neither button dismisses the dialog. Each button and every wheel
 * change hand the fragment itself and the shown text to the listener, which decides whether to
 * close it. The listener must be set through setWheelDialogListener before the view is interacted
 * with.
 */
package com.obnotor.masterblack.widget.dialog;

import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.utils.AppUtils;

/**
 * Bottom dialog with one wheel of the strings passed under "dialog_wheel". The buttons and the
 * wheel report the value shown; the listener decides when to dismiss.
 */
public class WheelDialogFragment extends BaseDialogFragment {

    private WheelView wheelView;
    private TextView left, right;
    private OnWheelDialogListener listener;

    public interface OnWheelDialogListener {
        void onClickLeft(DialogFragment dialog, String value);

        void onClickRight(DialogFragment dialog, String value);

        void onValueChanged(DialogFragment dialog, String value);
    }

    public void setWheelDialogListener(OnWheelDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Same bottom, full-width placement as the other sheets, applied in onStart once the
        // window exists.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.wheel_dialog_fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        wheelView = view.findViewById(R.id.wv_wheel_dialog);
        left = view.findViewById(R.id.tv_wheel_dialog_left);
        right = view.findViewById(R.id.tv_wheel_dialog_right);
        // The argument must be a String array. An empty array shows a single blank entry, so the
        // listener would receive "".
        wheelView.refreshByNewDisplayedValues((String[]) bundle.getSerializable("dialog_wheel"));
        // The wheel stops at its ends: scrolling past the last value does not come back to the
        // first.
        wheelView.setWrapSelectorWheel(false);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        // Passes this so the listener can dismiss the dialog; the value is the text shown, not its
        // index.
        left.setOnClickListener(v -> listener.onClickLeft(this, wheelView.getContentByCurrValue()));
        right.setOnClickListener(v -> listener.onClickRight(this, wheelView.getContentByCurrValue()));
        wheelView.setOnValueChangedListener(new WheelView.OnValueChangeListener() {
            @Override
            public void onValueChange(WheelView wheel, int oldValue, int newValue) {
                // WheelDialogFragment.this is needed because a plain this here is the anonymous
                // listener. The indexes are dropped and only the new text is reported.
                listener.onValueChanged(WheelDialogFragment.this, wheel.getContentByCurrValue());
            }
        });
    }

    @Override
    protected void onCancel() {
    }
}
