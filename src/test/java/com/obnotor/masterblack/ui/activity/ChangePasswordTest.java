/*
 * Checks the password-change screen: AccountTest's helpers register a fresh account, the form is
 * filled through Screen, and the outcome is read from toasts and from a new login through the API.
 * The passing case requests a code first, so StandIn can return the one it sent. The failing case
 * never requests one, so the code it types is refused once the passwords match.
 */
package com.obnotor.masterblack.ui.activity;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.StandIn;

import static com.obnotor.masterblack.v2.ui.login.AccountTest.freshMobile;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.newUser;
import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Change the password with an SMS code, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void newPasswordIsSetWithTheSmsCode() {
        String mobile = freshMobile();
        newUser(mobile, "abc123");
        ChangePassWordActivity change = Screen.start(ChangePassWordActivity.class);
        Screen.type(change, R.id.et_change_pw_phone, mobile);
        tap(change.findViewById(R.id.tv_change_pw_code));
        // The countdown text appears only after the code request, so the code read next exists by
        // then.
        Screen.awaitText(change, "s后重试");
        Screen.type(change, R.id.et_change_pw_code, StandIn.smsCode(mobile));
        Screen.type(change, R.id.et_change_new_pw, "xyz789");
        Screen.type(change, R.id.et_change_pw_again, "xyz789");
        tap(change.findViewById(R.id.tv_change_pw_submit));
        StandIn.await(change::isFinishing);

        assertEquals("密码修改成功", Screen.toast());
        // A login with the new password returning status "0" shows the change reached the server
        // and not only the screen.
        assertEquals("0", HttpManager.getHttpManager().getHttpService()
                .userLogin(new LoginBean(mobile, "xyz789")).blockingFirst().getStatus());
    }

    @Test
    public void passwordsMustMatchAndTheCodeMustBeTheOneSent() {
        String mobile = freshMobile();
        newUser(mobile, "abc123");
        ChangePassWordActivity change = Screen.start(ChangePassWordActivity.class);
        Screen.type(change, R.id.et_change_pw_phone, mobile);
        Screen.type(change, R.id.et_change_pw_code, "123456");
        Screen.type(change, R.id.et_change_new_pw, "xyz789");
        Screen.type(change, R.id.et_change_pw_again, "xyz788");
        // The password match is checked first, so mismatched passwords are refused before the code
        // matters.
        tap(change.findViewById(R.id.tv_change_pw_submit));
        assertEquals("请确认是否输入密码相同", Screen.toast());

        Screen.type(change, R.id.et_change_pw_again, "xyz789");
        tap(change.findViewById(R.id.tv_change_pw_submit));
        // No code was requested for this mobile, so "123456" is refused and the screen stays open.
        StandIn.await(() -> "验证码错误或已过期".equals(Screen.toast()));
        assertFalse(change.isFinishing());
    }
}
