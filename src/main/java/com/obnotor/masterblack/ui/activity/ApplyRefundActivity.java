/*
 * Takes the id passed in "ID", requests the goods details for it with the stored user id, and
 * shows the name, discount price and first image. The submit button checks that a trimmed reason
 * was typed, builds an ApplyRefundBean with the id as ordersProductId, and sends it through the
 * presenter. A successful answer opens the success page and closes this form. A failed one shows
 * the server message and keeps the form as it is.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.GoodsDesModel;
import com.obnotor.masterblack.model.bean.ApplyRefundBean;
import com.obnotor.masterblack.ui.presenter.ApplyRefundPresenter;
import com.obnotor.masterblack.ui.view.IApplyRefundView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;

/**
 * 申请退款 for the order product passed in "ID": shows the goods, takes a reason and sends the
 * request, then opens RefundSuccessActivity.
 */
public class ApplyRefundActivity extends XActivity<ApplyRefundPresenter> implements IApplyRefundView {

    /**
     * The same id is used for both the goods lookup and the refund request.
     */
    private String id;
    private EditText reason;

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("ID", orderId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("申请退款");
        reason = findViewById(R.id.et_refund_reason);
        // Read before the request below, which needs it.
        id = getIntent().getStringExtra("ID");
        mvpPresenter.getGoodsDes(id, SpUtils.getString(this, "user_id", ""));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_refund_submit).setOnClickListener(v -> {
            // Input made only of whitespace counts as empty.
            if (TextUtils.isEmpty(reason.getText().toString().trim())) {
                toastShow("请填写退款原因");
                return;
            }
            ApplyRefundBean bean = new ApplyRefundBean();
            bean.setOrdersProductId(id);
            bean.setUserId(SpUtils.getString(this, "user_id", ""));
            bean.setRefundReason(reason.getText().toString().trim());
            mvpPresenter.applyRefund(bean);
        });
    }

    @Override
    public void onGoodsDesSuccess(GoodsDesModel.DataBean model) {
        ((TextView) findViewById(R.id.tv_refund_goods_name)).setText(model.getDrugName());
        ((TextView) findViewById(R.id.tv_refund_goods_price)).setText("¥ " + model.getDiscountPrice());
        // Only the first image is shown; a null or empty list leaves the image view as the layout
        // set it.
        if (model.getImgList() != null && !model.getImgList().isEmpty()) {
            Glide.with(this).load(model.getImgList().get(0).getImgUrl()).into((ImageView) findViewById(R.id.iv_refund_goods));
        }
    }

    @Override
    public void onGoodsDesFailed(String message) {
    }

    @Override
    public void onRefundSuccess() {
        // Closing after opening the success page means Back does not return to the filled-in form.
        Navigation.getInstance().startRefundSuccessActivity(this);
        finish();
    }

    @Override
    public void onRefundFailed(String message) {
        toastShow(message);
    }
}
