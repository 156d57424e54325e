/*
 * Shows the details of one service. initView reads the "ID" extra set by createIntent and asks
 * ServiceDesPresenter for that service, and the presenter answers through onServiceGoodsSuccess or
 * onServiceGoodsFailed. The success callback loads the cover image, fills the texts, the rating
 * and both horizontal lists, and builds the PayNeedBean that the booking button hands to
 * DateSelectDialogFragment. The expand text toggles the environment image list between shown and
 * hidden.
 */
package com.obnotor.masterblack.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.adapter.ImageAdapter;
import com.obnotor.masterblack.base.XActivity;
import com.obnotor.masterblack.model.ServiceGoodsModel;
import com.obnotor.masterblack.model.bean.PayNeedBean;
import com.obnotor.masterblack.ui.presenter.ServiceDesPresenter;
import com.obnotor.masterblack.ui.view.IServiceDesView;
import com.obnotor.masterblack.widget.bar.BaseRatingBar;
import com.obnotor.masterblack.widget.dialog.DateSelectDialogFragment;

import java.util.List;

public class ServiceDesActivity extends XActivity<ServiceDesPresenter> implements IServiceDesView {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.service_des_bar)
    BaseRatingBar bar;
    @BindView(R.id.service_des_name)
    TextView name;
    @BindView(R.id.tv_service_des_time)
    TextView des;
    @BindView(R.id.tv_service_des_num)
    TextView num;
    @BindView(R.id.tv_service_des_content)
    TextView content;
    @BindView(R.id.tv_service_own_name)
    TextView shopName;
    @BindView(R.id.tv_service_des_address)
    TextView address;
    @BindView(R.id.rv_service_des_env)
    RecyclerView env;
    @BindView(R.id.rv_service_des_yuding)
    RecyclerView yuding;
    @BindView(R.id.tv_expand_shrink)
    TextView expand;
    @BindView(R.id.iv_service_des_cover)
    ImageView cover;
    @BindView(R.id.tv_service_des_price)
    TextView payPrice;
    /**
     * Holds the name, prices, payment type, service id and shop id copied from the loaded service;
     * each success callback replaces it.
     */
    private PayNeedBean payNeedBean;
    @Override
    protected void initView() {
        // A missing extra yields null here, and that null is passed to the presenter unchanged.
        String tag=getIntent().getStringExtra("ID");
        title.setText("服务介绍");
        mvpPresenter.getServiceDes(tag);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_title_back).setOnClickListener((View view)->{
            ServiceDesActivity.this.finish();
        });
        // The label is the only toggle state: if it reads the collapse text, the list is hidden
        // and the label flips to expand; otherwise the list is shown and the label flips to
        // collapse.
        expand.setOnClickListener((View view)->{
            if (expand.getText().toString().equals("收起")){
                expand.setText("展开");
                env.setVisibility(View.GONE);
            }else {
                expand.setText("收起");
                env.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected ServiceDesPresenter createPresenter() {
        return new ServiceDesPresenter(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_des;
    }

    /**
     * Stores the service id under "ID", the key initView reads back.
     */
    public static Intent createIntent(Context context,String tag){
        Intent intent=new Intent(context,ServiceDesActivity.class);
        intent.putExtra("ID",tag);
        return intent;
    }
    @Override
    public void onServiceGoodsSuccess(ServiceGoodsModel.DataBean dataBean) {
        // Center-crops first and then rounds the corners with radius 10, so the rounding applies
        // to the cropped image; DiskCacheStrategy.ALL caches both the source data and the
        // transformed result.
        RequestOptions options= new RequestOptions()
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(ServiceDesActivity.this)
                .load(dataBean.getImgUrl())
                .apply(options)
                .into(cover);
        // payNeedBean is created and filled only here. A booking tap before this succeeds does
        // nothing.
        payNeedBean=new PayNeedBean();
        payNeedBean.setServeName(dataBean.getServeName());
        payNeedBean.setPrice(dataBean.getPrice());
        payNeedBean.setDiscountPrice(dataBean.getDiscountPrice());
        payNeedBean.setPaymentType(dataBean.getPaymentType());
        payNeedBean.setId(dataBean.getId());
        payNeedBean.setShopId(dataBean.getShopId());
        name.setText(dataBean.getServeName());
        // The time line is always cleared; no value from the response is shown in it.
        des.setText("");
        // String concatenation turns the count into text, e.g. a count of 12 shows "12" followed
        // by the booked suffix.
        num.setText(dataBean.getBuyCount()+"人已预定");
        shopName.setText(dataBean.getShopName());
        content.setText(dataBean.getContent());
        bar.setRating(dataBean.getAvgGrade());
        address.setText(dataBean.getAddress());
        // Shows the discount price, not the regular one, after the currency sign, e.g. a discount
        // price of 99 becomes "¥ 99".
        payPrice.setText("¥ "+dataBean.getDiscountPrice());
        // A null image list leaves the environment list without a layout manager or adapter, so it
        // shows nothing; the booking list is set up regardless, and its adapter counts a null list
        // as zero items.
        if (dataBean.getImglist()!=null){
            env.setLayoutManager(new LinearLayoutManager(ServiceDesActivity.this,LinearLayoutManager.HORIZONTAL, false));
            env.setAdapter(new ImageAdapter(dataBean.getImglist()));
        }
        yuding.setLayoutManager(new LinearLayoutManager(ServiceDesActivity.this,LinearLayoutManager.HORIZONTAL, false));
        yuding.setAdapter(new ServiceYudingAdapter(dataBean.getListserve()));
    }

    @Override
    public void onServiceGoodsFailed(String msg) {
        // The presenter's message is shown as is, and payNeedBean keeps its previous value, null
        // on a first failure.
        Toast.makeText(ServiceDesActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.tv_service_yuding)
    void yudingClick(){
        if (payNeedBean!=null){
            // The dialog receives the bean built from the response; "dataroot" is the tag it is
            // added under in the fragment manager.
            DateSelectDialogFragment dialogFragment=DateSelectDialogFragment.newInstance(payNeedBean);
            dialogFragment.show(getSupportFragmentManager(),"dataroot");
        }
    }
    /**
     * Adapter for the related services listed under this one, each row showing a cover, name,
     * price and booked count.
     */
    private class ServiceYudingAdapter extends RecyclerView.Adapter<ServiceYudingAdapter.ServiceYuViewHolder>{
        private List<ServiceGoodsModel.DataBean.ListserveBean> listserve;
        public ServiceYudingAdapter(List<ServiceGoodsModel.DataBean.ListserveBean> listserve){
            this.listserve=listserve;
        }
        @NonNull
        @Override
        public ServiceYuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ServiceYuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate
                    (R.layout.service_des_order_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ServiceYuViewHolder serviceYuViewHolder, int i) {
            // Position i indexes listserve directly; getItemCount keeps it below the list size.
            ServiceGoodsModel.DataBean.ListserveBean bean=listserve.get(i);
            serviceYuViewHolder.yuname.setText(bean.getServeName());
            serviceYuViewHolder.yuprice.setText("¥ "+bean.getPrice());
            serviceYuViewHolder.yucount.setText(bean.getBuyCount()+"人已预订");
            // Uses the same crop-then-round options as the main cover, rebuilt on every bind.
            RequestOptions options= new RequestOptions()
                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide is tied to the row's context, and loading into a recycled ImageView replaces
            // any earlier request on that view, so a reused row does not show an old image.
            Glide.with(serviceYuViewHolder.itemView.getContext())
                    .load(bean.getImgUrl())
                    .apply(options)
                    .into(serviceYuViewHolder.cover);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so a response without related services shows no rows
            // instead of failing.
            return listserve!=null?listserve.size():0;
        }

        /**
         * Caches the row's four child views, looked up once when the row is inflated.
         */
        public class ServiceYuViewHolder extends RecyclerView.ViewHolder{
            ImageView cover;
            TextView yuname;
            TextView yuprice;
            TextView yucount;
            public ServiceYuViewHolder(@NonNull View itemView) {
                super(itemView);
                cover=itemView.findViewById(R.id.iv_sdo_cover);
                yuname=itemView.findViewById(R.id.tv_sdo_name_item);
                yuprice=itemView.findViewById(R.id.tv_sdo_price_item);
                yucount=itemView.findViewById(R.id.tv_sdo_yu_num_item);
            }
        }
    }
}
