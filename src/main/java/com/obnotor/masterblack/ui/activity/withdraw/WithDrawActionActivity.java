/*
 * Withdrawal form. On start it asks WithDrawActionPresenter for the user's account summary and
 * shows the amount that can be withdrawn. The submit button sends the entered amount with the
 * stored user id. A successful submission shows a toast and closes the screen; a failed one shows
 * the message the presenter passes back. The remaining callbacks do nothing here.
 */
package com.obnotor.masterblack.ui.activity.withdraw;

import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.UserBookModel;
import com.obnotor.masterblack.model.bean.withDrawSaveBean;
import com.obnotor.masterblack.ui.presenter.WithDrawActionPresenter;
import com.obnotor.masterblack.ui.view.IWithDrawActionView;
import com.obnotor.masterblack.utils.SpUtils;

/**
 * 提现: shows the amount the user may withdraw and submits the amount entered.
 */
public class WithDrawActionActivity extends XActivity<WithDrawActionPresenter> implements IWithDrawActionView {

    private TextView book;
    private EditText money;
    private String userId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_with_draw_action;
    }

    @Override
    protected WithDrawActionPresenter createPresenter() {
        return new WithDrawActionPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("提现");
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
        book = findViewById(R.id.tv_with_draw_book);
        money = findViewById(R.id.et_with_draw_money);
        // The user id is read once here and reused by every submit tap.
        userId = SpUtils.getString(this, "user_id", "");
        mvpPresenter.getUserBook(userId);
        // The amount goes out as the trimmed text as typed, empty included. The screen closes only
        // through onWithDrawSaveSuccess, so on failure the user can edit the amount and try again.
        findViewById(R.id.tv_with_draw_submit).setOnClickListener(view ->
                mvpPresenter.submitWd(new withDrawSaveBean(userId, money.getText().toString().trim())));
    }

    @Override
    public void onBookSuccess(UserBookModel.DataBean data) {
        book.setText("可提现金额：¥ " + data.getCanWithdraw());
    }

    /**
     * If the account summary cannot be loaded, the amount label keeps its layout text.
     */
    @Override
    public void onBookFailed() {
    }

    @Override
    public void onWithDrawSaveSuccess() {
        toastShow("提现申请已提交");
        finish();
    }

    @Override
    public void onWithDrawSaveFailed(String msg) {
        toastShow(msg);
    }

    @Override
    public void onWxState(String status) {
    }
}
