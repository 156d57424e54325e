/*
 * Bottom confirmation dialog used either to delete the account or to log out, chosen by an int
 * argument under DUTAG. initView finds the two title views and the two buttons, and setSubView
 * fills in the texts. initEvent wires submit to dismiss and then call the listener with true,
 * while cancel only dismisses.
 */
package com.obnotor.masterblack.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;

public class DeleteUserDialog extends BaseDialogFragment {

    public static final String DUTAG = "du_tag";
    private TextView cancel;
    private TextView submit;
    private ICheckSubmitClickListener listener;
    private TextView title, title1;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        Window window = getDialog().getWindow();
        // Full width, with the height taken from the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setSubView() {
        // Needs the arguments and the views from initView. A missing DUTAG counts as 1, which
        // gives the delete texts, and any other value gives the logout texts.
        if (getArguments().getInt(DUTAG, 1) == 1) {
            title.setText("注销用户");
            title1.setText("注销当前账号之后,您的数据将会消失,请确认是否继续当前操作?");
        } else {
            title.setText("退出登录");
            title1.setText("是否确认退出?");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.delete_dialog;
    }

    @Override
    protected void initView(View view) {
        cancel = (TextView) view.findViewById(R.id.tv_handin_cancel);
        submit = (TextView) view.findViewById(R.id.tv_handin_submit);
        title = (TextView) view.findViewById(R.id.tv_handin);
        title1 = (TextView) view.findViewById(R.id.tv_handin1);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void initEvent() {

        // Without a listener the submit click does nothing and the dialog stays open; with one,
        // the dialog is dismissed before the callback runs.
        submit.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.checkListener(true);
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();

        });
    }

    public ICheckSubmitClickListener getListener() {
        return listener;
    }

    public void setListener(ICheckSubmitClickListener listener) {
        this.listener = listener;
    }

    public interface ICheckSubmitClickListener {
        void checkListener(boolean isSubmit);
    }
}
