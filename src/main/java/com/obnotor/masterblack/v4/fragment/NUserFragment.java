/*
 * Profile tab: on each resume it reads the stored user_id and either shows guest text or asks
 * UserStatePresenter for the user's info. The presenter answers through onStateSuccess or
 * onStateFailed. Success stores role, doctor data and nickname through SpUtils and loads the
 * avatar with Glide. Failure writes an empty user_id, which logs the user out for every later
 * check. Feature rows and the login label read user_id from preferences again on each click.
 */
package com.obnotor.masterblack.v4.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.base.XFragment;
import com.obnotor.masterblack.model.UserInfoModel;
import com.obnotor.masterblack.ui.activity.AddressManagerActivity;
import com.obnotor.masterblack.ui.activity.MyCollectActivity;
import com.obnotor.masterblack.v2.ui.login.VUserInfoActivity;
import com.obnotor.masterblack.ui.activity.askdoc.DocCheckActivity;
import com.obnotor.masterblack.ui.activity.shop.OpenShopActivity;
import com.obnotor.masterblack.ui.activity.usermodule.HistoryActivity;
import com.obnotor.masterblack.ui.presenter.UserStatePresenter;
import com.obnotor.masterblack.ui.view.IUserStateView;
import com.obnotor.masterblack.utils.Navigation;
import com.obnotor.masterblack.utils.SpUtils;
import com.obnotor.masterblack.v2.ui.MyPublishActivity;
import com.obnotor.masterblack.v2.ui.UserHealthActivity;
import com.obnotor.masterblack.v2.ui.set.SettingActivity;

public class NUserFragment extends XFragment<UserStatePresenter> implements IUserStateView {
    @BindView(R.id.iv_user_icon)
    ImageView icon;
    @BindView(R.id.tv_user_login)
    TextView login;
    @BindView(R.id.tv_user_jf)
    TextView jf;
    @BindView(R.id.tv_login_sub)
    TextView loginSub;

    /**
     * Refreshed only in onResume. The click handlers read preferences directly instead of this
     * field.
     */
    private String user_id;

    @Override
    protected UserStatePresenter createPresenter() {
        return new UserStatePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.n_user_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "" default means user_id is never null here, so an empty string alone marks a guest.
        user_id = SpUtils.getString(getContext(), "user_id", "");

        if (user_id.equals("")) {
            login.setText("登录/注册");
            loginSub.setText("立即登录,解锁更多使用功能");
            icon.setImageResource(R.mipmap.user);
        } else {
            mPresenter.getUserInitInfo(user_id);
            // The nickname and avatar for a stored id are filled in later, by state(), once the
            // request succeeds.
            loginSub.setText("示例应用欢迎您");
        }


        // Runs for any non-empty id, so each resume with a stored id sends getUserInitInfo from
        // both branches.
        if (user_id != null && !user_id.equals("")) {
            mPresenter.getUserInitInfo(user_id);
        }
    }

    @Override
    protected void attachView() {
    }

    /**
     * 用户功能点击
     */
    @OnClick({R.id.ll_user_order, R.id.ll_user_release, R.id.ll_user_health, R.id.ll_user_collect,
            R.id.ll_user_join, R.id.ll_user_dr, R.id.ll_user_address, R.id.ll_user_class_course,
            R.id.ll_user_history, R.id.ll_user_discount})
    void userClick(View view) {
        // All ten rows are gated on the same stored id. A guest only sees a toast, and no row
        // navigates.
        if (SpUtils.getString(getContext(), "user_id", "").equals("")) {
            Toast.makeText(getContext(), "请登录", Toast.LENGTH_SHORT).show();
        } else {
            switch (view.getId()) {
                case R.id.ll_user_order:
                    // 全部订单
                    Navigation.getInstance().startAllOrderActivity(getContext(), 0);
                    break;
                case R.id.ll_user_release:
                    // 我的发布
                    toClass(getContext(), MyPublishActivity.class);
                    break;
                case R.id.ll_user_health:
                    toClass(getContext(), UserHealthActivity.class);
                    break;
                case R.id.ll_user_collect:
                    // 我的收藏
                    toClass(getContext(), MyCollectActivity.class);
                    break;
                case R.id.ll_user_join:
                    toClass(getContext(), OpenShopActivity.class);
                    break;
                case R.id.ll_user_dr:
                    toClass(getContext(), DocCheckActivity.class);
                    break;
                case R.id.ll_user_address:
                    // 收货地址
                    toClass(getContext(), AddressManagerActivity.class);
                    break;
                case R.id.ll_user_class_course:
                    // 我的课表
                    Navigation.getInstance().startMyCourseActivity(getContext(), 1);
                    break;
                case R.id.ll_user_history:
                    // 浏览历史
                    toClass(getContext(), HistoryActivity.class);
                    break;
                case R.id.ll_user_discount:
                    // 优惠券
                    Navigation.getInstance().startEmptyActivity(getContext(), "优惠券");
                    break;
            }

        }
    }

    @OnClick({R.id.tv_user_login, R.id.iv_user_iconv, R.id.iv_user_msg, R.id.ll_user_set})
    void loginClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_login:
            // The label and the icon share one path: a guest goes to login, and a stored user goes
            // to the user info screen.
            case R.id.iv_user_iconv:
                if (SpUtils.getString(getContext(), "user_id", "").equals("")) {
                    Navigation.getInstance().startLoginActivity(getContext());
                } else {
                    toClass(getContext(), VUserInfoActivity.class);
                }
                break;
            case R.id.iv_user_msg:
                // 消息
                Navigation.getInstance().startMsgActivity(getContext());
                break;
            case R.id.ll_user_set:
                // 设置
                toClass(getContext(), SettingActivity.class);
                break;
        }

    }

    @Override
    public void onStateSuccess(UserInfoModel userInfoModel) {
        // Only the data part of the response is used, and it drives both the saved preferences and
        // the header.
        state(userInfoModel.getData());
    }

    @Override
    public void onStateFailed(String msg) {
        // A failed fetch resets user_id to "" and the nickname to the guest label, so the next
        // resume and every click check treat the user as logged out.
        SpUtils.put(getContext(), "user_id", "");
        SpUtils.put(getContext(), "user_nice", "游客");
        login.setText("登录/注册");
        loginSub.setText("立即登录,解锁更多使用功能");
        icon.setImageResource(R.mipmap.user);
    }

    /**
     * Saves the role, doctor flag and doctor id to preferences on every successful fetch.
     */
    private void state(UserInfoModel.DataBean data) {

        SpUtils.put(getContext(), "userrole", data.getUserrole());
        // Prepending "" stores the doctor flag as a string whatever type getIsdoctor returns.
        SpUtils.put(getContext(), "is_doctor", "" + data.getIsdoctor());
        SpUtils.put(getContext(), "doctor_id", data.getDoctorId());

        // An empty id in the response shows the guest label, but the avatar keeps whatever image
        // it already had.
        if (data.getId().equals("")) {
            login.setText("登录/注册");
            SpUtils.put(getContext(), "user_nice", "游客");
        } else {
            login.setText(data.getNickname());
            SpUtils.put(getContext(), "user_nice", data.getNickname());

            // Glide ties the request to this fragment's lifecycle and shows the default user image
            // while loading and if the load fails.
            Glide.with(this)
                    .load(data.getHeadimg())
                    .apply(new RequestOptions().placeholder(R.mipmap.user).error(R.mipmap.user))
                    .into(icon);
        }

    }
}
