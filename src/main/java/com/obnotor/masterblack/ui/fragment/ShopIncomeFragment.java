/*
 * Shows the merchant's income account. initView asks the presenter for the account book of the
 * stored user id, and onBookSuccess fills five amount labels. Two clickable views open the
 * withdrawal record list and the withdrawal screen.
 */
package com.obnotor.masterblack.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.UserBookModel;
import com.obnotor.masterblack.ui.activity.withdraw.WithDrawActionActivity;
import com.obnotor.masterblack.ui.activity.withdraw.WithDrawListActivity;
import com.obnotor.masterblack.ui.presenter.ShopIncomePresenter;
import com.obnotor.masterblack.ui.view.IShopIncomeView;
import com.obnotor.masterblack.utils.SpUtils;

/**
 * 商家收益 收益账户
 *
 */
public class ShopIncomeFragment extends XFragment<ShopIncomePresenter> implements IShopIncomeView {

    @BindView(R.id.tv_shop_income_mx)
    TextView mx;
    @BindView(R.id.tv_shop_income_count)
    TextView income;
    @BindView(R.id.tv_income_bk)
    TextView bk;
    @BindView(R.id.customer_phone)
    TextView phone;
    @BindView(R.id.tv_income_count)
    TextView incomeCount;
    @BindView(R.id.tv_shop_ytx)
    TextView ytx;
    @BindView(R.id.tv_income_txz)
    TextView txz;

    @BindView(R.id.tv_account_book)
    TextView account;


    @Override
    protected void attachView() {

    }

    @Override
    protected ShopIncomePresenter createPresenter() {
        return new ShopIncomePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_shop_income;
    }


    @Override
    public void initView() {
        super.initView();
        // The user id comes from shared preferences with an empty default, and is cast to String
        // for the presenter.
        mPresenter.getUserBook((String) SpUtils.get(getContext(), "user_id", ""));
    }

    /**
     * Both ids share one handler; the switch on the clicked view's id picks the screen to open.
     */
    @OnClick({R.id.tv_shop_income_mx, R.id.tv_pickup})
    void incomeClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_income_mx: {
                //提现记录
                toClass(getContext(), WithDrawListActivity.class);
                break;
            }
            //提现
            case R.id.tv_pickup: {
                toClass(getContext(), WithDrawActionActivity.class);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBookSuccess(UserBookModel.DataBean data) {
        // The account total goes into a text label, and the other four amounts each get a ¥
        // prefix.
        account.setText("账户累计金额：" + data.getAccountMoney());
        income.setText("¥ " + data.getCanWithdraw());
        ytx.setText("¥ " + data.getFinishMoney());
        incomeCount.setText("¥ " + data.getFortheMoney());
        txz.setText("¥ " + data.getOnMoney());
    }

    /**
     * On failure, the labels stay as they are.
     */
    @Override
    public void onBookFailed() {

    }
}
