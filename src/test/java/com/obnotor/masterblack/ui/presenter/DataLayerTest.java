package com.obnotor.masterblack.ui.presenter;

import com.obnotor.masterblack.model.LoginModel;
import com.obnotor.masterblack.model.RegisterModel;
import com.obnotor.masterblack.ui.view.ILoginView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import apistandin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A presenter's request goes through Retrofit to the API stand-in and its answer reaches the view. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final StringBuilder result = new StringBuilder();

    @BeforeClass
    public static void startServer() {
        StandIn.start();
    }

    @Test
    public void codeRequestAnswersTheViewByStatus() {
        LoginPresenter presenter = new LoginPresenter(new View());
        presenter.getCode(codeParams("13800000001"));
        StandIn.await(() -> result.length() > 0);
        assertEquals("code sent", result.toString());
        assertNotNull(StandIn.smsCode("13800000001"));

        result.setLength(0);
        presenter.getCode(codeParams("12"));
        StandIn.await(() -> result.length() > 0);
        assertEquals("failed: 请输入正确的手机号", result.toString());
    }

    private static Map<String, String> codeParams(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("types", "2");
        return params;
    }

    private class View implements ILoginView {
        @Override
        public void onCodeSuccess() {
            result.append("code sent");
        }

        @Override
        public void onCodeFailed(String message) {
            result.append("failed: ").append(message);
        }

        @Override
        public void onLoginSuccess(LoginModel.DataBean model) {
        }

        @Override
        public void onLoginFailed(String message) {
        }

        @Override
        public void onRegisterSuccess(RegisterModel.DataBean model) {
        }

        @Override
        public void onRegisterFailed(String message) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
