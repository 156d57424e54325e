/*
 * Pays for an existing order. The launching intent supplies the order id, number and total, and
 * the radio group records the chosen payment method. The submit button sends a CartPayBean to
 * PayPresenter. When the presenter reports success, the returned body goes one of two ways. Either
 * it goes to the Alipay SDK on a worker thread, whose result comes back to mHandler on the main
 * thread. Or it is signed locally and sent to the WeChat SDK. payCode and payName are shared
 * between the radio listener, payClick and the success callback.
 */
package com.obnotor.masterblack.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.bean.CartPayBean;
import com.obnotor.masterblack.ui.presenter.PayPresenter;
import com.obnotor.masterblack.ui.view.IPayView;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OidPayActivity extends XActivity<PayPresenter> implements IPayView{
    @BindView(R.id.tv_order_code)
    TextView code;
    @BindView(R.id.tv_order_total)
    TextView total;
    @BindView(R.id.rg_pay_type)
    RadioGroup payType;
    //中间变量
    private String oid;
    /**
     * Both stay null until a radio button is checked; payClick sends whatever they hold at that
     * moment.
     */
    private String payCode;
    private String payName;
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The extra keys here must match the ones createIntent writes.
        code.setText(intent.getStringExtra("ORDERNO"));
        total.setText(intent.getStringExtra("TOTAL"));
        oid = intent.getStringExtra("OID");
    }

    @OnClick(R.id.tv_pay_submit)
    void payClick(){
        CartPayBean cartPayBean = new CartPayBean();
        cartPayBean.setUserId(SpUtils.getString(this, "user_id", ""));
        cartPayBean.setOrdersType(0);
        cartPayBean.setPaytypeCode(payCode);
        cartPayBean.setPaytypeName(payName);
        cartPayBean.setOid(oid);
        // The amount sent is the text currently shown, which came from the TOTAL extra; it is not
        // recomputed.
        cartPayBean.setTotalPayout(total.getText().toString());
        mvpPresenter.cartPay(cartPayBean);
    }

    public static Intent createIntent(Context context, String oid, String total, String orderno){
        Intent intent = new Intent(context, OidPayActivity.class);
        intent.putExtra("OID", oid);
        intent.putExtra("TOTAL", total);
        intent.putExtra("ORDERNO", orderno);
        return intent;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void onPayActionSuccess(PayModel.DataBean alibody) {
        // payCode is read again when the response arrives, so the choice held at that time decides
        // which SDK receives the body.
        if(TextUtils.isEmpty(payCode)){
            toastShow("请选择支付方式");
        } else if ("ALIPAY".equals(payCode)) {
            // 必须异步调用
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OidPayActivity.this);
                    // payV2 blocks until the Alipay flow ends. The result map is then posted as
                    // message 1, so the toast is shown by mHandler rather than on this worker
                    // thread.
                    Map<String, String> result = alipay.payV2(alibody.getAlibody(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            // Any non-empty code other than ALIPAY reaches WeChat; the radio listener can only set
            // the other value, WXPAY.
            wxpay(alibody);
        }
    }

    // 获取支付宝 支付结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handles messages on the main thread, because the handler is created together with the
        // activity.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toastShow("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toastShow("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Builds the WeChat pay request from the server's prepay data, then hands it to the WeChat app
     * through the SDK.
     */
    private void wxpay(PayModel.DataBean wxbody){
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        // appId, partnerId, prepayId and nonceStr come from the server response; only the
        // timestamp and the signature are produced on the device.
        request.appId = wxbody.getAppid();
        request.partnerId = wxbody.getMch_id();
        request.prepayId= wxbody.getPrepay_id();
        request.nonceStr= wxbody.getNonce_str();
        request.timeStamp= getTimeStamp();
        request.packageValue = "Sign=WXPay";
        // The signature is computed last because getSign reads every other field of the request,
        // including the fixed package value.
        request.sign= getSign(request);
        api.sendReq(request);
    }
    //签名
    private String getSign(PayReq payReq){
        // Joins six request fields as key=value pairs with & in ascending key order, appends the
        // key parameter, and returns MD5.Md5 of that text in upper case.
        Map map = new HashMap<>();
        map.put("appid", payReq.appId);
        map.put("partnerid", payReq.partnerId);
        map.put("prepayid", payReq.prepayId);
        map.put("package", payReq.packageValue);
        map.put("noncestr", payReq.nonceStr);
        map.put("timestamp", payReq.timeStamp);
        List<String> keys = new ArrayList();
        keys.add("appid");
        keys.add("partnerid");
        keys.add("prepayid");
        keys.add("package");
        keys.add("noncestr");
        keys.add("timestamp");
        //对keys进行字典序排序
        Collections.sort(keys);
        String content = "";
        // Only the first pair is written without a leading &.
        for(int i=0;i<keys.size();i++){
            if(i == 0){
                content += keys.get(i)+"="+map.get(keys.get(i));
            }else{
                content += "&"+keys.get(i)+"="+map.get(keys.get(i));
            }

        }
        //加上密钥
        content += "&key=YOUR_WXPAY_API_KEY";
        String sign = MD5.Md5(content);
        return  sign.toUpperCase() ;
    }
    private String getTimeStamp(){
        // Milliseconds since the epoch divided by 10. For example, 1,700,000,000,000 ms becomes
        // the string 170000000000.
        long time = new Date().getTime()/10;
        return time+"";
    }

    @Override
    public void onPayActionFailed() {
        toastShow("支付失败,请稍后重试");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oid_pay;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the two known ids change the choice; any other checked id leaves the previous
        // payCode and payName in place.
        payType.setOnCheckedChangeListener((radioGroup1, checkID) -> {
            if (checkID == R.id.rb_zfb_pay) {
                payCode = "ALIPAY";
                payName = "支付宝支付";
            }else if(checkID == R.id.rb_wx_pay){
                payCode = "WXPAY";
                payName = "微信支付";
            }
        });
    }
}
