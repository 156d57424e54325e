/*
 * Shows the courses being bought, lets the user choose Alipay or WeChat Pay, and sends an order to
 * the presenter. When the server answers, it launches the chosen payment SDK. initView reads the
 * price, course list and a state flag from the Intent that createIntent builds. The radio listener
 * fills payType and payTypeCode, submit copies them into an OrderItemBean, and onPayActionSuccess
 * branches on payType. The Alipay call runs on a worker thread and hands its result to mHandler on
 * the main thread, which opens the pay state screen. A PayStateBean event finishes the activity.
 */
package com.obnotor.masterblack.ui.activity.college;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.BaseAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.CourseClassModel;
import com.obnotor.masterblack.model.PayModel;
import com.obnotor.masterblack.model.bean.OrderItemBean;
import com.obnotor.masterblack.model.bean.PayStateBean;
import com.obnotor.masterblack.ui.presenter.PayPresenter;
import com.obnotor.masterblack.ui.view.IPayView;
import com.obnotor.masterblack.utils.MD5;
import com.obnotor.masterblack.utils.Navigation;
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

import org.greenrobot.eventbus.Subscribe;

public class CoursePayActivity extends XActivity<PayPresenter> implements IPayView {

    private static final String TAG = "CoursePayActivity";
    @BindView(R.id.et_course_pay_phone)
    EditText payPhone;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @BindView(R.id.rv_course_content)
    RecyclerView content;
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * Read from the "PRICE" extra and defaulting to 0. It is sent only as the order's total, not
     * summed from the course list.
     */
    private double price;
    /**
     * Backs the adapter's rows. Unless state is 1, it also supplies the course ids attached to the
     * order, in list order.
     */
    private ArrayList<CourseClassModel.DataBean.CourselistBean> courses;
    /**
     * Display name of the chosen method. It stays empty until a radio button is checked, and while
     * empty onPayActionSuccess shows a prompt instead of starting any payment.
     */
    private String payType = "";

    //支付方式
    private String payTypeCode = "";
    /**
     * Read from the "STATE" extra with default 0. It is sent as classStatus, and the value 1 means
     * no course ids are attached to the order.
     */
    private int state = 0;

    @Override
    protected void initView() {
        title.setText("支付订单");

        Intent intent = getIntent();
        // These extra keys must match the ones createIntent writes, or the defaults 0, null and 0
        // are used.
        price = intent.getDoubleExtra("PRICE", 0);
        courses = (ArrayList<CourseClassModel.DataBean.CourselistBean>) intent.getSerializableExtra("STRINGS");
        state = intent.getIntExtra("STATE",0);

        content.setLayoutManager(new LinearLayoutManager(this));
        content.setAdapter(new CoursePayAdapter(courses));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        // Ids other than the two buttons fall to default and leave the previous name and code in
        // place.
        rgPayType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_zfb_pay:
                    payType = "支付宝";
                    payTypeCode = "ALIPAY";

                    break;
                case R.id.rb_wx_pay:
                    payType = "微信";
                    payTypeCode = "WXPAY";

                    break;
                default:
                    break;
            }
        });
    }

    @OnClick(R.id.tv_pay_submit)
    void submit() {
        // The order combines fields fixed here with the current payTypeCode, payType, price, phone
        // text and state, so it reflects whatever the user chose before tapping.
        OrderItemBean bean = new OrderItemBean();
        bean.setUserId(SpUtils.getString(this, "user_id", ""));
        bean.setOrdersType(1);
        bean.setMuserId("1");

        bean.setPayTypeCode(payTypeCode);
        bean.setPayTypeName(payType);

        // Concatenation uses Double.toString, so 12.5 becomes "12.5" and 12 becomes "12.0".
        bean.setTotalPayout(price + "");

        bean.setProductId("");
        bean.setCount("1");

        bean.setLeaveMessage("");
        bean.setSex("");
        bean.setPaymentType("");
        bean.setPresetTime("");
        bean.setMobile(payPhone.getText().toString());
        bean.setReceiver("");
        bean.setClassStatus(state);


        // For state 1, courseId is left unset on the bean. For any other state, each course's id
        // is added in list order.
        if (state!=1){
            ArrayList<String> strings = new ArrayList<>();
            for (CourseClassModel.DataBean.CourselistBean course : courses) {
                strings.add(course.getId());
            }
            bean.setCourseId(strings);
        }

        // The presenter answers through onPayActionSuccess with the server's payment data, or
        // through onPayActionFailed.
        mvpPresenter.submitPay(bean);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_course_pay;
    }

    /**
     * Builds the Intent this activity expects; the three keys are the ones initView reads back.
     */
    public static Intent createIntent(Context context,
                                      double price,
                                      ArrayList<CourseClassModel.DataBean.CourselistBean> courses,
                                      int state) {
        Intent intent = new Intent(context, CoursePayActivity.class);
        intent.putExtra("PRICE", price);
        intent.putExtra("STRINGS", courses);
        intent.putExtra("STATE",state);
        return intent;
    }

    @Override
    public void onPayActionSuccess(PayModel.DataBean data) {
        // The order has already been submitted by now. This check only decides whether a payment
        // SDK is started.
        if (payType.equals("")){
            toastShow("请选择支付方式");
        }else {
            if (payType.equals("支付宝")){
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result map is posted as what=1, the only value mHandler acts on.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(CoursePayActivity.this);
                        Map<String,String> result = alipay.payV2(data.getAlibody(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else {
                wxpay(data);
            }

        }
    }

    /**
     * Fills a PayReq from the server's prepay fields plus a local timestamp and fixed package
     * value, signs it with getSign, and hands it to the WeChat API.
     */
    private void wxpay(PayModel.DataBean item) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxapi.registerApp("YOUR_WX_APP_ID");


        PayReq payReq = new PayReq();
        payReq.appId = item.getAppid();
        payReq.partnerId = item.getMch_id();
        payReq.prepayId = item.getPrepay_id();
        payReq.nonceStr = item.getNonce_str();
        payReq.timeStamp = getTimeStamp();
        payReq.packageValue = "Sign=WXPay";
        // Must run after every other field is set, because getSign reads them back from payReq.
        payReq.sign = getSign(payReq);
        wxapi.sendReq(payReq);
    }

    /**
     * Signs the six request fields as sorted key=value pairs joined by "&", followed by a key
     * pair, then hashes with MD5 and uppercases the hex.
     */
    private String getSign(PayReq payReq){
        Map map = new HashMap();
        map.put("appid",payReq.appId);
        map.put("partnerid",payReq.partnerId);
        map.put("prepayid",payReq.prepayId);
        map.put("package",payReq.packageValue);
        map.put("noncestr",payReq.nonceStr);
        map.put("timestamp",payReq.timeStamp);

        //排序
        List<String> keysList = new ArrayList<>();
        keysList.add("appid");
        keysList.add("partnerid");
        keysList.add("prepayid");
        keysList.add("package");
        keysList.add("noncestr");
        keysList.add("timestamp");

        // Sorting gives appid, noncestr, package, partnerid, prepayid, timestamp. With appid A and
        // nonce N, the string starts "appid=A&noncestr=N&package=Sign=WXPay&partnerid=…".
        Collections.sort(keysList);

        //生成
        String  result = "";
        // The first pair has no leading "&"; every later pair is prefixed with one.
        for (int i = 0,len = keysList.size();i<len;i++){
            if (i==0){
                result += keysList.get(i) + "=" + map.get(keysList.get(i));
            }else {
                result += ("&" + keysList.get(i) + "=" + map.get(keysList.get(i)));
            }
        }

        //MD5加密
        result = result + "&key=YOUR_WXPAY_API_KEY";

        result = MD5.Md5(result).toUpperCase();

        return result;
    }

    //获取发起请求的时间戳
    private String getTimeStamp() {
        return (new Date().getTime()/10) + "";
    }

    @Override
    public void onPayActionFailed() {
        toastShow("支付失败,请稍后重试");
    }

    /**
     * Any PayStateBean delivered through EventBus closes this screen, whatever its content.
     */
    @Subscribe
    public void payState(PayStateBean PayStateBean) {
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what==1){
                PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //处理跳转
                    toastShow("支付成功");
                    // Success passes "1" to the pay state screen and closes this one. Any other
                    // status passes "0" and leaves this screen open for another try.
                    Navigation.getInstance().startPayStateActivity(CoursePayActivity.this,"1");
                    finish();
                } else {
                    Navigation.getInstance().startPayStateActivity(CoursePayActivity.this,"0");
                    toastShow("支付失败");
                }
            }
        }
    };


    /**
     * Lists the courses being paid for, one row each, without any click handling.
     */
    private class CoursePayAdapter extends BaseAdapter<CoursePayAdapter.CoursePayViewHolder> {

        ArrayList<CourseClassModel.DataBean.CourselistBean> courses;

        public CoursePayAdapter(ArrayList<CourseClassModel.DataBean.CourselistBean> courses) {
            this.courses = courses;
        }

        @NonNull
        @Override
        public CoursePayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CoursePayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pay_show_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CoursePayViewHolder holder, int position) {

            CourseClassModel.DataBean.CourselistBean course = courses.get(position);

            holder.name.setText(course.getCourseName());
            holder.chapter.setText(course.getCourseTypeName());
            // Shows each course's discount price, prefixed with the yuan sign.
            holder.price.setText("¥ " + course.getCourseDiscountPrice());

            // Loads the course image through BaseAdapter's setImage, with holder_cover as the
            // placeholder.
            setImage(holder.itemView.getContext(), course.getCourseImg(), holder.cover, R.mipmap.holder_cover);

        }

        @Override
        public int getItemCount() {
            // A null course list shows as an empty list instead of failing.
            return courses != null ? courses.size() : 0;
        }

        public class CoursePayViewHolder extends RecyclerView.ViewHolder {

            ImageView cover;
            TextView name;
            TextView chapter;
            TextView price;


            public CoursePayViewHolder(@NonNull View itemView) {
                super(itemView);

                cover = (ImageView) itemView.findViewById(R.id.iv_course_pay_cover);
                name = (TextView) itemView.findViewById(R.id.tv_course_pay_name);
                chapter = (TextView) itemView.findViewById(R.id.tv_course_pay_count);
                price = (TextView) itemView.findViewById(R.id.tv_course_pay_price);


            }
        }
    }
}
