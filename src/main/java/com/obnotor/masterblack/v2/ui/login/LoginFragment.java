/*
 * Shows a mobile-and-password form whose submit button hands a LoginBean to LoginPresenter, which
 * answers through the ILoginView callbacks. On success two values from the response are written
 * through SpUtils and VHomeActivity is started in a fresh task; on failure the server's message is
 * toasted. The register, code and loading callbacks of ILoginView have no use on this tab and stay
 * empty.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.RegisterModel;
import com.obnotor.masterblack.model.bean.LoginBean;
import com.obnotor.masterblack.ui.presenter.LoginPresenter;
import com.obnotor.masterblack.ui.view.ILoginView;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

/**
 * Tab 登录 of VLoginActivity: mobile and password; on success the session is stored as
 * RegisterFragment stores it and the app returns home.
 */
public class LoginFragment extends XFragment<LoginPresenter> implements ILoginView {

    private EditText phone;
    private EditText pw;

    @Override
    protected int getContentViewId() {
        return R.layout.login_fragment;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phone = view.findViewById(R.id.et_login_phone);
        pw = view.findViewById(R.id.et_login_pw);
        // Both inputs are trimmed, so leading or trailing spaces never reach the request; empty
        // fields go out as empty strings, with no check here.
        view.findViewById(R.id.tv_login_submit).setOnClickListener(v ->
                mPresenter.login(new LoginBean(phone.getText().toString().trim(), pw.getText().toString().trim())));
    }

    @Override
    public void onLoginSuccess(LoginModel.DataBean bean) {
        SpUtils.put(getContext(), "user_id", bean.getToken());
        SpUtils.put(getContext(), "token", bean.getId());
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so Back
        // from the home screen cannot return to this login screen.
        startActivity(new Intent(getContext(), VHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }

    @Override
    public void onLoginFailed(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because this tab sends no register or code requests, so these callbacks are not
     * expected to fire here.
     */
    @Override
    public void onRegisterSuccess(RegisterModel.DataBean model) {
    }

    @Override
    public void onRegisterFailed(String message) {
    }

    @Override
    public void onCodeSuccess() {
    }

    @Override
    public void onCodeFailed(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
