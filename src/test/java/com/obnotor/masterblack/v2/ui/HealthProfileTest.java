/*
 * Checks that the health profile screen, reached from the home screen's user tab or started
 * directly, refuses incomplete input and saves a complete profile so that a later screen shows it
 * again. Each test stores a new account's id under "user_id", drives the real views and dialogs,
 * and reads results from toasts, the finishing state and the screen's text.
 */
package com.obnotor.masterblack.v2.ui;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.StandIn;

import static com.obnotor.masterblack.v2.ui.login.AccountTest.freshMobile;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.newUser;
import static com.obnotor.masterblack.Screen.tap;
import static com.obnotor.masterblack.v2.ui.login.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health profile, opened from the user tab: prefilled from the account, saved back. */
@RunWith(RobolectricTestRunner.class)
public class HealthProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedHealthProfileIsPrefilledNextTime() {
        // The id from newUser goes under "user_id", the key these tests set to act as a signed-in
        // user; without it the screen works for a guest.
        SpUtils.put(context, "user_id", newUser(freshMobile(), "abc123"));
        VHomeActivity home = Screen.start(VHomeActivity.class);
        tap(home.findViewById(R.id.rb_home_user));
        tap(home.findViewById(R.id.ll_user_health));
        // The tap only records the start intent, so Screen.started fetches it and Screen.start
        // brings up the activity it names.
        UserHealthActivity health = (UserHealthActivity) Screen.start(Screen.started(home));

        Screen.type(health, R.id.et_health_name, "赵敏");
        tap(health.findViewById(R.id.tv_sex_health));
        // The sex picker is a DialogFragment tagged "SEX" whose view holds the wheel; value 1 is
        // what the later check expects to read back as "女".
        View wheel = ((DialogFragment) health.getSupportFragmentManager().findFragmentByTag("SEX")).getView();
        ((NumberPicker) wheel.findViewById(R.id.wv_wheel_dialog)).setValue(1);
        tap(wheel, "确定");
        tap(health.findViewById(R.id.tv_bir_health));
        // The date dialog is confirmed unchanged, so the birthday saved is the picker's initial
        // date, which the second screen must show as "2019-01-10".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dp_ok));
        Screen.type(health, R.id.tv_address_health, "西湖区文三路1号");
        tap(health.findViewById(R.id.tv_health_submit));
        // Saving finishes the screen, so waiting for isFinishing makes the toast check run only
        // after the save has been answered.
        StandIn.await(health::isFinishing);
        assertEquals("保存成功", Screen.toast());

        // A new activity has to load the profile from the account, so a match proves the data was
        // stored and not just left in the old views.
        UserHealthActivity again = Screen.start(UserHealthActivity.class);
        Screen.awaitText(again, "赵敏");
        String shown = Screen.text(again);
        assertTrue(shown, shown.contains("女") && shown.contains("2019-01-10") && shown.contains("西湖区文三路1号"));
    }

    @Test
    public void nameSexAndBirthdayAreRequired() {
        SpUtils.put(context, "user_id", newUser(freshMobile(), "abc123"));
        UserHealthActivity health = Screen.start(UserHealthActivity.class);
        tap(health.findViewById(R.id.tv_health_submit));
        assertEquals("请将信息填写完整之后再提交", Screen.toast());

        Screen.type(health, R.id.et_health_name, "赵敏");
        tap(health.findViewById(R.id.tv_bir_health));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dp_ok));
        // The expected text is the same as before, so the toast list is cleared to prove that this
        // second refusal showed a toast of its own.
        ShadowToast.reset();
        tap(health.findViewById(R.id.tv_health_submit));
        assertEquals("请将信息填写完整之后再提交", Screen.toast());
        // Name and birthday without a sex are still refused, and the screen stays open.
        assertFalse(health.isFinishing());
    }
}
