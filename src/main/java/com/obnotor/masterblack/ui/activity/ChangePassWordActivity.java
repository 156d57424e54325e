/*
 * Lets a user reset a password using an SMS verification code. Each of the four input fields
 * (phone, code, new password, repeated password) has a watcher that changes the submit button's
 * background once all four are non-empty. Clicks are routed through changeClick. Requesting a code
 * builds a signed parameter map for the presenter; its onCodeSuccess callback starts a 50-second
 * countdown and uses the isCode flag to refuse further requests until the countdown stops.
 * Submitting checks that the two passwords match and passes phone, password and code to the
 * presenter, which answers through onUpdatePwSuccess or onUpdatePwFailed.
 */
package com.obnotor.masterblack.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.bean.ChangePwBean;
import com.obnotor.masterblack.ui.presenter.UpdatePresenter;
import com.obnotor.masterblack.ui.view.IUpdateView;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.widget.downtime.view.CountdownListener;
import com.obnotor.masterblack.widget.downtime.view.CountdownTextView;

import java.util.HashMap;
import java.util.Map;

public class ChangePassWordActivity extends XActivity<UpdatePresenter> implements IUpdateView {

    @BindView(R.id.et_change_pw_phone)
    EditText phone;
    @BindView(R.id.tv_change_pw_code)
    TextView code;
    @BindView(R.id.et_change_pw_code)
    EditText inputCode;
    @BindView(R.id.et_change_new_pw)
    EditText pw;
    @BindView(R.id.et_change_pw_again)
    EditText pwAdagin;
    @BindView(R.id.tv_change_pw_submit)
    TextView submit;
    @BindView(R.id.tv_downtime)
    CountdownTextView downtime;
    /**
     * Controls whether a code may be requested: true allows a new request, onCodeSuccess sets it
     * false when the countdown starts, and onStopTick sets it back to true.
     */
    private boolean isCode = true;


    @Override
    protected void initView() {
        // Each field gets its own watcher instance, but all of them call setLoginButton, which
        // rereads all four fields, so the order in which fields are edited does not matter.
        phone.addTextChangedListener(new MyTextChanged());
        inputCode.addTextChangedListener(new MyTextChanged());
        pw.addTextChangedListener(new MyTextChanged());
        pwAdagin.addTextChangedListener(new MyTextChanged());
    }

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.change_password;
    }

    @OnClick({R.id.iv_change_pw_back, R.id.tv_change_pw_submit, R.id.tv_change_pw_code})
    void changeClick(View view) {

        // Routing by view id works because the binding class attaches this same handler to the
        // back image, the submit button and the code text.
        switch (view.getId()) {
            case R.id.iv_change_pw_back:
                finish();
                break;
            case R.id.tv_change_pw_code:
                //获取验证码
                if (isCode) {
                    String mobile = phone.getText().toString().trim();
                    // The timestamp string is both sent and signed, so it must be created once and
                    // reused: the sign is the MD5 of the trimmed mobile followed by that same
                    // string, e.g. mobile "123" and timestamp "456" are signed as MD5 of "123456".
                    String timest = String.valueOf(System.currentTimeMillis());
                    Map<String, String> sendMap = new HashMap<>();
                    sendMap.put("mobile", mobile);
                    sendMap.put("types", "2");
                    sendMap.put("companyId", "youmei");
                    sendMap.put("timestamp", timest);
                    sendMap.put("sign", MD5.Md5(mobile + timest));
                    // Only the request is sent here; isCode stays true until the presenter reports
                    // success, so the countdown does not start when sending fails.
                    mvpPresenter.getCode(sendMap);
                    break;
                }else {
                    toastShow("验证码已发送，请勿多次点击");
                }
                break;
            case R.id.tv_change_pw_submit:
                String phone1 = phone.getText().toString().trim();
                String code1 = inputCode.getText().toString().trim();
                String pw1 = pw.getText().toString().trim();
                String pwAgain = pwAdagin.getText().toString().trim();
                // The checks before submitting are a non-empty trimmed new password and an exact
                // match with the trimmed repeated entry; no length or format rule is applied.
                if (pw1 == null || pw1.isEmpty()) {
                    Toast.makeText(this, "请输入正确格式的密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!pw1.equals(pwAgain)) {
                    Toast.makeText(this, "请确认是否输入密码相同", Toast.LENGTH_SHORT).show();
                    break;
                }
                // ChangePwBean receives phone, new password and then code, in that order.
                mvpPresenter.changePassWord(new ChangePwBean(phone1, pw1, code1));
                break;
        }
    }

    @Override
    public void onCodeSuccess() {
        // The text and countdown change only while isCode is true, so a success callback that
        // arrives during a running countdown shows the toast without restarting the timer.
        Toast.makeText(this, getString(R.string.code_success), Toast.LENGTH_SHORT).show();
        if (isCode) {
            code.setText("s后重试");
            downtime.setVisibility(View.VISIBLE);
            code.setTextColor(Color.parseColor("#a8a8a8"));
            // The deadline is now plus 50000 ms, i.e. 50 seconds. When the countdown view reports
            // onStopTick, the code text and its orange color are restored, the countdown is hidden
            // and isCode is set back to true.
            downtime.setCountdownDeadineTime(System.currentTimeMillis() + 50000).setCountdownListener(new CountdownListener() {
                @Override
                public void onStartTick() {
                }

                @Override
                public void onStopTick() {
                    code.setText("获取验证码");
                    code.setTextColor(Color.parseColor("#FF791A"));
                    downtime.setVisibility(View.GONE);
                    isCode = true;
                }

                @Override
                public void onTick(CountdownTextView countdownTextView, long l, long l1) {

                }
            }).start();
            isCode = false;
        }

    }

    @Override
    public void onCodeFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdatePwSuccess() {
        Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
        // The screen closes only on success; on failure it stays open with the entries kept.
        finish();
    }

    @Override
    public void onUpdatePwFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private class MyTextChanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            setLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Lengths are checked without trimming, so a field holding only spaces counts as filled. The
     * background is only a visual cue: submit clicks reach changeClick whether or not every field
     * is filled.
     */
    private void setLoginButton() {
        if (phone.getText().toString().length() > 0 &&
                pw.getText().toString().length() > 0
                && inputCode.getText().toString().length() > 0
                && pwAdagin.getText().toString().length() > 0) {
            submit.setBackgroundResource(R.mipmap.anniu);
        } else {
            submit.setBackgroundResource(R.mipmap.anniu2);
        }
    }
}
