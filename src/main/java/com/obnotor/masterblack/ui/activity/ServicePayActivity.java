/*
 * Shows a service booking form filled from a PayNeedBean passed in the intent, lets the user pick
 * a head count and a payment method, and turns the form into an order sent through PayPresenter.
 * The presenter answers on onPayActionSuccess with the payment data, or on onPayActionFailed,
 * which shows a toast. On success the data goes to the Alipay SDK on a worker thread, or is signed
 * and sent as a WeChat pay request. The count, the discount price and the chosen payment code are
 * kept in fields between the listeners and submit.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.bean.OrderItemBean;
import com.obnotor.masterblack.model.bean.PayNeedBean;
import com.obnotor.masterblack.ui.presenter.PayPresenter;
import com.obnotor.masterblack.ui.view.IPayView;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.utils.pay.PayResult;
import com.obnotor.masterblack.widget.NumberButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class ServicePayActivity extends XActivity<PayPresenter> implements IPayView {
  private static final String TAG = "ServicePayActivity";
  @BindView(R.id.tv_name_service_pay)
  TextView serviceName;
  @BindView(R.id.tv_time_service_pay)
  TextView serviceTime;
  @BindView(R.id.tv_disprice_service_pay)
  TextView discountPrice;
  @BindView(R.id.tv_price_service_pay)
  TextView price;
  @BindView(R.id.et_service_pay_phone)
  EditText payPhone;
  @BindView(R.id.et_pay_name)
  EditText payName;
  @BindView(R.id.rg_pay_sex)
  RadioGroup sex;
  @BindView(R.id.rg_pay_type)
  RadioGroup rgPayType;
  @BindView(R.id.number_person) NumberButton person;
  @BindView(R.id.price_z)
  TextView payPrice;
  @BindView(R.id.tv_title_name)
  TextView title;
  /**
   * Booking data from the DATA extra. initView and submit both read it, so the intent from
   * createIntent must carry it.
   */
  private PayNeedBean dataBean;
  private int count = 1;
  private String payType = "";
  private String payTypeCode = "";
  /**
   * Unit price after discount, copied in initView and multiplied by the count for the total shown.
   */
  private int discount = 0;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_service_pay;
  }

  @Override
  protected void initView() {
    title.setText("在线预订");
    Intent intent = getIntent();
    if (intent != null) {
      dataBean = (PayNeedBean) intent.getSerializableExtra("DATA");
    }
    serviceName.setText(dataBean.getServeName());
    price.setText("¥ " + dataBean.getPrice());
    discount = dataBean.getDiscountPrice();
    discountPrice.setText("¥ "+dataBean.getDiscountPrice());
    // Strikes through the original price so it reads as the pre-discount figure next to
    // discountPrice.
    price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    serviceTime.setText(dataBean.getTime());
    // The total starts at one unit, matching count's start value of 1.
    payPrice.setText("¥"+dataBean.getDiscountPrice());
  }

  @Override
  public void initListener() {
    super.initListener();
    findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    person.setOnWarnListener(new NumberButton.OnWarnListener() {
      @Override public void onWarningForInventory(int sNumber) {

      }

      @Override public void onWarningForBuyMax(int sNumber) {

      }

      @Override public void onNumberCount(int number) {
        Log.e(TAG, "onNumberCount: "+number);
        count = number;
        // The total is recomputed from the unit price; for example, 3 people at a discount of 50
        // shows " 150".
        payPrice.setText(" "+number*discount);
      }
    });

    // Only the two pay buttons set a method; until one is checked, both fields stay empty.
    rgPayType.setOnCheckedChangeListener((radioGroup, i) -> {
      switch (i) {
        case R.id.rb_wx_pay:
          payType = "微信";
          payTypeCode = "WXPAY";
          break;
        case R.id.rb_zfb_pay:
          payType = "支付宝";
          payTypeCode = "ALIPAY";
          break;
      }
    });
  }

  @Override
  protected PayPresenter createPresenter() {
    return new PayPresenter(this);
  }

  @OnClick(R.id.tv_pay_submit)
  void submit() {
    OrderItemBean bean = new OrderItemBean();
    bean.setUserId(SpUtils.getString(this, "user_id", ""));
    bean.setOrdersType(2);
    bean.setMuserId(dataBean.getShopId());
    bean.setPayTypeName(payType);
    bean.setPayTypeCode(payTypeCode);
    // The total is taken from the shown text with the currency sign stripped, so the initial "¥50"
    // is sent as "50".
    bean.setTotalPayout(payPrice.getText().toString().replace("¥", ""));
    bean.setProductId(dataBean.getId());
    bean.setCount(count+"");
    bean.setPaymentType(dataBean.getPaymentType());
    bean.setPresetTime(dataBean.getTime());
    bean.setMobile(payPhone.getText().toString());
    bean.setReceiver(payName.getText().toString());
    // The presenter replies through onPayActionSuccess or onPayActionFailed.
    mvpPresenter.submitPay(bean);
  }

  /** The booking is made (unpaid): pay it as OidPayActivity pays an order. */
  @Override
  public void onPayActionSuccess(PayModel.DataBean result) {
    // Any code other than ALIPAY, the empty one included, goes to the WeChat branch.
    if ("ALIPAY".equals(payTypeCode)) {
      // 必须异步调用
      new Thread(() -> {
        // payV2 blocks until the Alipay flow ends and returns the result as a map. The toast is
        // posted back because views can only be touched on the main thread.
        Map<String, String> pay = new PayTask(ServicePayActivity.this).payV2(result.getAlibody(), true);
        // resultStatus 9000 is a payment made; the order itself is settled by the server's notice.
        runOnUiThread(() -> toastShow(TextUtils.equals(new PayResult(pay).getResultStatus(), "9000") ? "支付成功" : "支付失败"));
      }).start();
    } else {
      IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
      api.registerApp("YOUR_WECHAT_APP_ID");
      PayReq request = new PayReq();
      request.appId = result.getAppid();
      request.partnerId = result.getMch_id();
      request.prepayId = result.getPrepay_id();
      request.nonceStr = result.getNonce_str();
      // WeChat wants the timestamp in seconds, so the millisecond clock is divided by 1000.
      request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
      request.packageValue = "Sign=WXPay";
      // 签名: the fields in key order, as OidPayActivity signs them
      request.sign = MD5.Md5("appid=" + request.appId + "&noncestr=" + request.nonceStr + "&package=" + request.packageValue
          + "&partnerid=" + request.partnerId + "&prepayid=" + request.prepayId + "&timestamp=" + request.timeStamp
          + "&key=YOUR_WXPAY_API_KEY").toUpperCase();
      // No result is read here; the request only hands the signed order to the WeChat app.
      api.sendReq(request);
    }
  }

  @Override
  public void onPayActionFailed() {
    toastShow("支付失败,请稍后重试");
  }

  /**
   * Stores the bean under DATA, the key initView reads it back from.
   */
  public static Intent createIntent(Context context, PayNeedBean dataBean) {
    Intent intent =new Intent(context,ServicePayActivity.class);
    intent.putExtra("DATA",dataBean);
    return intent;
  }
}
