package com.obnotor.masterblack.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;

/**
 * Asks for the viewer name and password of a CC live or replay room. "进入" closes it and hands
 * both to the caller, which logs in and opens the player.
 */
public class LiveLoginDialog extends BaseDialogFragment {

    private EditText userName, passWord;
    private View cancel, login;
    private ILiveLoginState liveLoginState;

    public interface ILiveLoginState {
        void login(String userName, String passWord);
    }

    public void setLiveLoginState(ILiveLoginState liveLoginState) {
        this.liveLoginState = liveLoginState;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.live_login_dialog;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        userName = view.findViewById(R.id.et_live_login_name);
        passWord = view.findViewById(R.id.et_live_login_pwd);
        cancel = view.findViewById(R.id.tv_live_login_cancel);
        login = view.findViewById(R.id.tv_live_login_enter);
    }

    @Override
    protected void setSubView() {
    }

    @Override
    protected void initEvent() {
        cancel.setOnClickListener(v -> dismiss());
        login.setOnClickListener(v -> {
            String name = userName.getText().toString().trim();
            // The room shows every viewer by name, so a name is required; the password may be empty.
            if (name.isEmpty()) {
                Toast.makeText(activity, "请输入昵称", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            liveLoginState.login(name, passWord.getText().toString().trim());
        });
    }

    @Override
    protected void onCancel() {
    }
}
