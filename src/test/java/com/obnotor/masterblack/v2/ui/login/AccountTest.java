/*
 * Drives the account screens under Robolectric: registering with an SMS code, logging in with a
 * password and being refused, and filling in and then editing the profile. Results are checked in
 * toasts, in the user_id preference and in the user record the app's own HTTP service returns.
 * Screens are started through Screen, and asynchronous replies are awaited with StandIn.await.
 * Taps go through tap, which re-enables ButterKnife clicks and drains the main looper so each
 * click's work is done before the next step. SettingTest imports freshMobile, newUser and tap from
 * here.
 */
package com.obnotor.masterblack.v2.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, complete the profile, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registerWithAnSmsCodeLogsInAndReturnsHome() {
        // Opens home, switches to the user tab and taps its login/register entry, then starts the
        // intent home recorded to reach the login screen.
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.rb_home_user));
        Screen.tap(home.getWindow().getDecorView(), "登录/注册");
        Activity login = Screen.start(Screen.started(home));
        Screen.tap(login.getWindow().getDecorView(), "注册");

        String mobile = freshMobile();
        Screen.type(login, R.id.et_register_phone, mobile);
        // A code is requested first; the test waits for the countdown label and the confirmation
        // toast before reading the code for this number from StandIn.smsCode.
        tap(login.findViewById(R.id.tv_register_code));
        Screen.awaitText(login, "s后重试");
        assertEquals("验证码已发送", Screen.toast());
        Screen.type(login, R.id.et_register_input_code, StandIn.smsCode(mobile));
        Screen.type(login, R.id.et_register_input_pw, "abc123");
        // Both agreement boxes are ticked; the next test shows the create tap is refused while
        // either is missing.
        tap(login.findViewById(R.id.cb_yhxy));
        tap(login.findViewById(R.id.cb_yszc));
        tap(login.findViewById(R.id.tv_register_create_count));
        // Registration is asynchronous, so the login screen finishing marks its end before the
        // started intent is checked.
        StandIn.await(login::isFinishing);

        Intent next = Screen.started(login);
        assertEquals(VHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity newHome = Screen.start(next);
        tap(newHome.findViewById(R.id.rb_home_user));
        // The expected name is 用户 plus the number's last four digits: for 13956789012,
        // substring(7) gives 9012.
        Screen.awaitText(newHome, "用户" + mobile.substring(7));
    }

    @Test
    public void registerNeedsBothTermsAndTheCodeThatWasSent() {
        // No code is requested here, so 123456 was never sent, and only the user agreement box
        // gets ticked.
        Activity login = Screen.start(VLoginActivity.createIntent(context));
        String mobile = freshMobile();
        Screen.type(login, R.id.et_register_phone, mobile);
        Screen.type(login, R.id.et_register_input_code, "123456");
        Screen.type(login, R.id.et_register_input_pw, "abc123");
        tap(login.findViewById(R.id.cb_yhxy));
        tap(login.findViewById(R.id.tv_register_create_count));
        assertEquals("请查阅用户协议及隐私政策", Screen.toast());

        // With both boxes ticked the create tap goes further, but the unsent code is refused,
        // nothing is stored under user_id and the screen stays open.
        tap(login.findViewById(R.id.cb_yszc));
        tap(login.findViewById(R.id.tv_register_create_count));
        StandIn.await(() -> "验证码错误或已过期".equals(Screen.toast()));
        assertEquals("", SpUtils.getString(context, "user_id", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInStoresTheUserAndReturnsHome() {
        Activity login = Screen.start(VLoginActivity.createIntent(context));
        // The fixed number and password that the assertions below tie to user id 1.
        Screen.type(login, R.id.et_login_phone, "13800000000");
        Screen.type(login, R.id.et_login_pw, "123456");
        tap(login.findViewById(R.id.tv_login_submit));
        StandIn.await(login::isFinishing);

        assertEquals("1", SpUtils.getString(context, "user_id", ""));
        assertEquals(VHomeActivity.class.getName(), Screen.started(login).getComponent().getClassName());
    }

    @Test
    public void logInShowsTheRefusalOfAWrongPasswordOrAnUnknownNumber() {
        Activity login = Screen.start(VLoginActivity.createIntent(context));
        Screen.type(login, R.id.et_login_phone, "13800000000");
        // Same number, wrong password: the refusal comes back as a toast.
        Screen.type(login, R.id.et_login_pw, "654321");
        tap(login.findViewById(R.id.tv_login_submit));
        StandIn.await(() -> "密码错误，请重新输入".equals(Screen.toast()));

        // Only the number changes and the wrong password stays typed; an unused number gets the
        // unregistered message, and neither refusal stores a user or closes the screen.
        Screen.type(login, R.id.et_login_phone, freshMobile());
        tap(login.findViewById(R.id.tv_login_submit));
        StandIn.await(() -> "该手机号尚未注册".equals(Screen.toast()));
        assertEquals("", SpUtils.getString(context, "user_id", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void profileIsCompletedWithAvatarSexBirthdayAndArea() throws Exception {
        // The account is created through the API, and the test logs in by writing its id straight
        // to the preference.
        String userId = newUser(freshMobile(), "abc123");
        SpUtils.put(context, "user_id", userId);
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.rb_home_user));
        tap(home.findViewById(R.id.iv_user_iconv));
        VUserInfoActivity info = (VUserInfoActivity) Screen.start(Screen.started(home));

        // Tapping the avatar starts a picker for a result; the test writes the Base64 bytes to a
        // temporary .png file and hands its Uri back as that result.
        tap(info.findViewById(R.id.iv_vuserinfo_icon));
        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(avatar)));
        // The screen's headImg field stays empty until the chosen image's upload has answered, so
        // the submit below carries it.
        StandIn.await(() -> !"".equals(ReflectionHelpers.getField(info, "headImg")));

        Screen.type(info, R.id.et_vuser_name, "李明");
        tap(info.findViewById(R.id.tv_vuser_sex));
        // The sex wheel lives in the DialogFragment tagged SEX; value 1 confirmed here is saved as
        // 女.
        View wheel = ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("SEX")).getView();
        ((NumberPicker) wheel.findViewById(R.id.wv_wheel_dialog)).setValue(1);
        Screen.tap(wheel, "确定");
        tap(info.findViewById(R.id.et_vuser_bir));
        // The birthday dialog is confirmed unchanged, so the date it opens with is the one the
        // assertion expects.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dp_ok));
        tap(info.findViewById(R.id.tv_vuser_address));
        // Province, city and district are picked in turn, each waiting for its level to load; only
        // the district is saved as the address.
        Dialog area = ShadowDialog.getLatestDialog();
        pick(area, "广东省");
        pick(area, "深圳市");
        pick(area, "南山区");
        tap(info.findViewById(R.id.tv_user_submit));
        StandIn.await(info::isFinishing);

        assertEquals(VHomeActivity.class.getName(), Screen.started(info).getComponent().getClassName());
        // The record is read back through the same HTTP service the app uses and joined into one
        // string, so a single comparison covers every field.
        UserInfoModel.DataBean saved = HttpManager.getHttpManager().getHttpService().getUserInfo(userId).blockingFirst().getData();
        assertEquals("李明|女|2019-01-10|南山区", saved.getRealname() + "|" + saved.getSex() + "|" + saved.getBirthday() + "|" + saved.getAddress());
        assertTrue(saved.getHeadimg(), saved.getHeadimg().endsWith(".png"));

        // editing later: what the person leaves untouched is kept
        VUserInfoActivity edit = Screen.start(VUserInfoActivity.class);
        // A second profile screen for the same user changes only the name; the joined string then
        // shows sex, birthday, address and avatar came back unchanged.
        Screen.type(edit, R.id.et_vuser_name, "李明明");
        tap(edit.findViewById(R.id.tv_user_submit));
        StandIn.await(edit::isFinishing);
        UserInfoModel.DataBean edited = HttpManager.getHttpManager().getHttpService().getUserInfo(userId).blockingFirst().getData();
        assertEquals("李明明|女|2019-01-10|南山区|" + saved.getHeadimg(), edited.getRealname() + "|" + edited.getSex() + "|"
                + edited.getBirthday() + "|" + edited.getAddress() + "|" + edited.getHeadimg());
    }

    /** Taps the view as a person does, a frame after any earlier tap (ButterKnife takes one click per frame). */
    public static void tap(View view) {
        // ButterKnife's listener turns this static flag off after a click until a posted task
        // turns it back on; setting it here lets the tap count even if that task has not run yet.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        // Runs the main looper's queued tasks so the click's effects are in place before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the address picker that shows the name, once the stand-in has listed it. */
    private static void pick(Dialog dialog, String name) {
        ListView list = dialog.findViewById(R.id.as_list);
        // Each level fills in after the previous pick, so the row is awaited and then looked up
        // again for its position at that moment.
        StandIn.await(() -> position(list, name) >= 0);
        int at = position(list, name);
        // Clicks through the list's item-click path with a view made by the adapter, passing the
        // position as the id as well.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
    }

    /**
     * Compares String.valueOf of each item with the name in order; returns the first match, or -1
     * when none matches or the adapter is empty.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** A mobile number that no account uses yet. */
    public static String freshMobile() {
        // floorMod keeps the remainder within 0..99,999,999 even for a negative nanoTime, and %08d
        // pads it to eight digits, so the result always has eleven digits: nanoTime 123456789012
        // gives 56789012, so the number is 13956789012.
        return String.format("139%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
    }

    /** Registers an account through the app's own requests and returns its user id (as the app stores it). */
    public static String newUser(String mobile, String password) {
        // StandIn.start runs before the service is used, and the code request comes first so
        // StandIn.smsCode can supply the code for this number to the registration.
        StandIn.start();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        HttpManager.getHttpManager().getHttpService().getMobilecode(params).blockingFirst();
        // The value returned is the token field of the registration reply; the profile and
        // settings tests store it as user_id.
        return HttpManager.getHttpManager().getHttpService().registerUser(new RegisterBean("test", "", "test", 1,
                mobile, password, StandIn.smsCode(mobile), "", "youmei")).blockingFirst().getData().getToken();
    }
}
