/*
 * Drives the phone registration screen. Text watchers on the phone, code and password fields
 * switch the submit button between two background images. The code button sends a signed
 * verification-code request through the LoginPresenter, and the submit button sends a RegisterBean
 * once both agreement checkboxes are ticked. The presenter answers through the ILoginView
 * callbacks; only the code and register ones act here, while the login and loading ones are empty.
 * A successful code request starts a 50-second countdown, and a successful registration saves
 * values to shared preferences and opens the home activity in a fresh task.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.YszcActivity;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.RegisterModel;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.ui.presenter.LoginPresenter;
import com.obnotor.masterblack.ui.view.ILoginView;
import com.obnotor.masterblack.utils.AppUtils;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.ProtocolActivity;
import com.obnotor.masterblack.v2.VHomeActivity;
import com.obnotor.masterblack.widget.downtime.view.CountdownListener;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextView;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends XFragment<LoginPresenter> implements ILoginView {
    @BindView(R.id.et_register_phone)
    EditText phone;
    @BindView(R.id.tv_downtime)
    CountdownTextView downtime;
    @BindView(R.id.et_register_input_code)
    EditText inputCode;
    @BindView(R.id.et_register_input_pw)
    EditText pw;
    @BindView(R.id.tv_register_create_count)
    TextView submit;
    @BindView(R.id.tv_register_code)
    TextView getCode;
    /**
     * Guards the countdown. It is true while no countdown runs, set false once one starts in
     * onCodeSuccess, and set back to true in onStopTick, so a second success during the countdown
     * does not restart it.
     */
    private boolean isCode=true;
    @BindView(R.id.cb_yhxy)
    CheckBox yhxy;
    @BindView(R.id.cb_yszc)
    CheckBox yszc;

    @Override
    public void initView() {
        super.initView();
        // All three fields share the same watcher class, so a change in any of them re-runs the
        // same three-field check in setLoginButton.
        phone.addTextChangedListener(new MyTextChanged());
        inputCode.addTextChangedListener(new MyTextChanged());
        pw.addTextChangedListener(new MyTextChanged());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.tv_register_code, R.id.tv_register_create_count, R.id.tv_register_protocol, R.id.tv_register_yszc})
    void registerClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register_code:
                //先请求验证码
                String etphone = phone.getText().toString().trim();
                // One timestamp string feeds both the timestamp parameter and the signature input;
                // reading the clock twice could make the two differ.
                String timeStamp = String.valueOf(System.currentTimeMillis());
                Map<String, String> params = new HashMap<>();
                params.put("mobile", etphone);
                params.put("types", "2");
                params.put("companyId", "youmei");
                params.put("timestamp", timeStamp);
                // The sign is the MD5 of the trimmed phone number followed directly by the
                // timestamp, with no separator; for phone P and timestamp T the hashed text is
                // P+T.
                params.put("sign", MD5.Md5(etphone + timeStamp));
                // No phone format check is done here, so an empty field is still sent.
                mPresenter.getCode(params);
                break;
            case R.id.tv_register_create_count:
                // Both checkboxes must be ticked; if either is clear, a toast asks the user to
                // read the agreements and nothing is sent.
                if (!yszc.isChecked()||!yhxy.isChecked())
                {
                    Toast.makeText(getContext(), "请查阅用户协议及隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone_number = phone.getText().toString().trim();
                String pw_ = pw.getText().toString().trim();
                String code = inputCode.getText().toString().trim();
                // Device token and the pro value come from shared preferences and fall back to
                // empty strings if never stored; the field values are trimmed before they are
                // sent.
                mPresenter.registerUser(new RegisterBean(AppUtils.getPhoneModel(), SpUtils.getString(getContext(), "device_token", ""),
                        AppUtils.getDevicedID(getContext()), 1, phone_number, pw_, code,
                        SpUtils.getString(getContext(), "pro", ""), "youmei"));
                break;
            case R.id.tv_register_protocol:
                toClass(getContext(), ProtocolActivity.class);
                break;
            case R.id.tv_register_yszc:
                toClass(getContext(), YszcActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.phone_register;
    }


    @Override
    protected void attachView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCodeSuccess() {
        Toast.makeText(getContext(), getString(R.string.code_success), Toast.LENGTH_SHORT).show();
        if (isCode) {
            // Shows a suffix beside the countdown view, which the next line makes visible; the
            // button text is greyed while the countdown runs.
            getCode.setText("s后重试");
                downtime.setVisibility(View.VISIBLE);
                getCode.setTextColor(Color.parseColor("#a8a8a8"));
                // The deadline is now plus 50 * 1000 = 50,000 ms, so the countdown ends 50 seconds
                // after the success callback.
                downtime.setCountdownDeadineTime(System.currentTimeMillis() + 50 * 1000).setCountdownListener(new CountdownListener() {
                    @Override
                    public void onStartTick() {

                    }

                    @Override
                    public void onTick(CountdownTextView textView, long deltaTime, long totalTime) {
                    }

                    @Override
                    public void onStopTick() {
                        // When the countdown finishes, this restores the original label and orange
                        // colour, hides the countdown and clears the guard, so a new code request
                        // can start another countdown.
                        getCode.setText("获取验证码");
                        getCode.setTextColor(Color.parseColor("#FF791A"));
                        downtime.setVisibility(View.GONE);
                        isCode=true;
                    }
                }).start();
            isCode=false;
        }
    }

    @Override
    public void onCodeFailed(String code) {
        // The failure text from the presenter is shown unchanged.
        Toast.makeText(getContext(), code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoginSuccess(LoginModel.DataBean bean) {

    }

    @Override
    public void onLoginFailed(String code) {

    }

    @Override
    public void onRegisterSuccess(RegisterModel.DataBean bean) {
        SpUtils.put(getContext(), "user_id", bean.getToken());
        SpUtils.put(getContext(), "token", bean.getId());
        startActivity(new Intent(getContext(), VHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        getActivity().finish();
    }

    @Override
    public void onRegisterFailed(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    private class MyTextChanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checking on every change keeps the button look in step with the fields; the other
            // two hooks do nothing.
            setLoginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Uses the untrimmed length, so a field holding only spaces counts as filled; for example,
     * phone "  " has length 2 and passes. Only the background changes: the button stays clickable
     * either way, and registerClick does not repeat this check.
     */
    private void setLoginButton() {
        if (phone.getText().toString().length() > 0 && pw.getText().toString().length() > 0 &&
                inputCode.getText().toString().length() > 0) {
            submit.setBackgroundResource(R.mipmap.anniu);
        } else {
            submit.setBackgroundResource(R.mipmap.anniu2);
        }
    }
}
