/*
 * Registers a fresh user through the app's API client, walks the doctor-certification form reached
 * from the home screen's user tab, and checks the outcome both on screen and on the server.
 * newUser must run before certification so the login is already stored when the home screen
 * starts. choose relies on wheel to find the picker dialog that each field opens. The @Before
 * method resets static ButterKnife and EventBus state that both tests would otherwise share.
 */
package com.obnotor.masterblack.ui.activity.askdoc;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.Screen;
import com.obnotor.masterblack.http.ApiStores;
import com.obnotor.masterblack.http.HttpManager;
import com.obnotor.masterblack.model.bean.RegisterBean;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.VHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import apistandin.StandIn;
import butterknife.internal.DebouncingOnClickListener;

import static com.obnotor.masterblack.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doctor certification from the user tab: the profile, then the ID, then the review notice. */
@RunWith(RobolectricTestRunner.class)
public class DocCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** ButterKnife drops every click while a click's re-enable is still queued, even one left by an earlier test. */
    @Before
    public void clicksAreEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests stay registered on EventBus; a fresh default bus keeps their pages out of this test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void idle() {
        // Runs whatever a test left queued on the main looper, so it cannot spill into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A newly registered user (through the app's API client), logged in. */
    private String newUser() {
        StandIn.start();
        ApiStores api = HttpManager.getHttpManager().getHttpService();
        // Eleven digits built from the clock: a nanoTime ending in 0123456789 gives 13723456789,
        // so repeated runs rarely reuse a number.
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // The code is requested first; registration then sends the code that StandIn.smsCode gives
        // for this same number.
        api.getMobilecode(Collections.singletonMap("mobile", mobile)).blockingFirst();
        String user = api.registerUser(new RegisterBean("test", "", "", 1, mobile, "123456", StandIn.smsCode(mobile),
                "临床执业医师", "youmei")).blockingFirst().getData().getToken();
        SpUtils.put(context, "user_id", user);
        return user;
    }

    /** Taps the field, then turns the wheel dialog it opens to the value and confirms it. */
    private static void choose(FragmentActivity activity, int field, String value) {
        activity.findViewById(field).performClick();
        // The dialog opens asynchronously, so the search is polled until a showing wheel dialog
        // exists.
        StandIn.await(() -> wheel(activity.getSupportFragmentManager()) != null);
        View dialog = wheel(activity.getSupportFragmentManager()).getDialog().getWindow().getDecorView();
        NumberPicker picker = dialog.findViewById(R.id.wv_wheel_dialog);
        // Picker values are offset by the minimum: with a minimum of 0 and the text third among
        // the displayed values, the value set is 2.
        picker.setValue(picker.getMinValue() + Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        tap(dialog, "确定");
    }

    /**
     * Searches depth first through the manager and the child managers of attached fragments for a
     * showing dialog that holds the wheel picker. It returns null while none is open yet.
     */
    private static DialogFragment wheel(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()
                    && ((DialogFragment) fragment).getDialog().findViewById(R.id.wv_wheel_dialog) != null) {
                return (DialogFragment) fragment;
            }
            if (fragment.isAdded()) {
                DialogFragment child = wheel(fragment.getChildFragmentManager());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Taps the user tab and then its doctor row on the home screen, then launches the activity
     * that tap started. The title check fails early if the row led elsewhere.
     */
    private static FragmentActivity certification() {
        VHomeActivity home = Screen.start(VHomeActivity.class);
        home.findViewById(R.id.rb_home_user).performClick();
        home.findViewById(R.id.ll_user_dr).performClick();
        FragmentActivity check = (FragmentActivity) Screen.start(Screen.started(home));
        assertTrue(Screen.text(check).contains("医师认证"));
        return check;
    }

    @Test
    public void aDoctorSendsProfileAndIdForReview() {
        String user = newUser();
        FragmentActivity check = certification();
        // The name row is a group whose second child is the text field.
        ViewGroup name = check.findViewById(R.id.doc_check_name);
        ((TextView) name.getChildAt(1)).setText("周明");
        check.findViewById(R.id.rb_woman).performClick();
        choose(check, R.id.tv_check_xueli, "硕士");
        Screen.type(check, R.id.et_check_doc_byyx, "复旦大学");
        Screen.type(check, R.id.et_check_yy, "华山医院");
        choose(check, R.id.tv_check_ks, "儿科");
        choose(check, R.id.tv_check_zc, "主治医师");
        Screen.type(check, R.id.tv_check_sc, "小儿哮喘");
        // The ID number field and the submit button are on the page this tap opens.
        tap(check.getWindow().getDecorView(), "下一步");

        Screen.type(check, R.id.et_check_sfzh, "110101199001011234");
        tap(check.getWindow().getDecorView(), "提交认证");
        // The confirmation is the dialog fragment tagged SUBMIT; its window is read only once the
        // wait sees that fragment.
        StandIn.await(() -> check.getSupportFragmentManager().findFragmentByTag("SUBMIT") != null);
        View notice = ((DialogFragment) check.getSupportFragmentManager().findFragmentByTag("SUBMIT")).getDialog().getWindow().getDecorView();
        assertTrue(Screen.texts(notice).contains("提交成功，请耐心等待审核"));
        tap(notice, "确定");
        assertTrue(check.isFinishing());
        // On the server, the submitted user's isdoctor field now reads "2".
        assertEquals("2", HttpManager.getHttpManager().getHttpService().getUserInfo(user).blockingFirst().getData().getIsdoctor());
    }

    @Test
    public void anIncompleteCertificationIsSentBackWithTheReason() {
        newUser();
        FragmentActivity check = certification();
        tap(check.getWindow().getDecorView(), "下一步");
        tap(check.getWindow().getDecorView(), "提交认证");
        // Blank fields yield this toast instead of the SUBMIT dialog, and the screen stays open.
        StandIn.await(() -> "请将信息填写完整".equals(Screen.toast()));
        assertNull(check.getSupportFragmentManager().findFragmentByTag("SUBMIT"));
        assertFalse(check.isFinishing());
    }
}
