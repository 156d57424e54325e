/*
 * Takes the bank's id and price from the launching intent, shows them, and on submit posts an
 * Alipay order for that price. When the server accepts the order, the order string it returns
 * (alibody) goes to the Alipay SDK on a worker thread. The SDK's result is then brought back to
 * the UI thread, where it decides which state PayStateActivity is opened with.
 */
package com.obnotor.masterblack.v4.hpra;

import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BasePresenter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.http.ApiCallback;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.bean.OrderBean;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.pay.PayResult;

import java.util.Map;

/**
 * 解锁题库: submits an order for the question bank's price ("id", "price" from HPraFragment) and
 * pays it with Alipay, then shows the result. HPraFragment re-checks access when it resumes.
 */
public class PayBankActivity extends XActivity {

    private String id;
    /**
     * Defaults to 0 when the intent has no "price". It is shown and sent in Java's double form, so
     * a price of 30 appears as "30.0".
     */
    private double price;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_bank;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        price = getIntent().getDoubleExtra("price", 0);
        ((TextView) findViewById(R.id.tv_title_name)).setText("解锁题库");
        ((TextView) findViewById(R.id.tv_pay_bank_course)).setText("题库：" + SpUtils.getString(this, "pro", ""));
        ((TextView) findViewById(R.id.tv_pay_bank_price)).setText("¥ " + price);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay_bank_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        OrderBean bean = new OrderBean();
        // If no user_id is stored, an empty string is sent.
        bean.setUserId(SpUtils.getString(this, "user_id", ""));
        bean.setOrdersType(1);
        bean.setPayTypeCode("ALIPAY");
        bean.setPayTypeName("支付宝支付");
        bean.setTotalPayout(price + "");
        bean.setProductId(id);
        addSubscription(apiStores().PayCagetory(bean), new ApiCallback<PayModel>() {
            @Override
            public void onSuccess(PayModel model) {
                // Any status other than "0" gets a fixed message instead of the server's.
                if (model.getStatus().equals("0")) {
                    alipay(model.getData().getAlibody());
                } else {
                    toastShow("支付失败,请稍后重试");
                }
            }

            @Override
            public void onFailure(String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 必须异步调用
    private void alipay(String alibody) {
        // payV2 does not return until the payment flow ends, so it runs off the UI thread.
        // runOnUiThread then brings the result back to the thread where toasts and activity starts
        // belong.
        new Thread(() -> {
            Map<String, String> result = new PayTask(PayBankActivity.this).payV2(alibody, true);
            runOnUiThread(() -> showResult(new PayResult(result)));
        }).start();
    }

    private void showResult(PayResult payResult) {
        // resultStatus 9000 is a payment made; the order itself is settled by the server's notice.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            toastShow("支付成功");
            Navigation.getInstance().startPayStateActivity(this, "1");
            // On success this screen is finished so Back skips it; on failure it stays open and
            // the user can submit again.
            finish();
        } else {
            Navigation.getInstance().startPayStateActivity(this, "0");
            toastShow("支付失败");
        }
    }
}
