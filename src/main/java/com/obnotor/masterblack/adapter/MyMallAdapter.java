/*
 * Fills one section of a mall screen from a single MallModel.DataBean. The type passed to the
 * constructor never changes, and it picks which of four lists, layouts and holders every row uses.
 * getItemCount sizes the list named by type. onCreateViewHolder inflates the matching layout into
 * the matching holder. onBindViewHolder casts that holder back and fills it from the same list at
 * the same position, so all three switches must agree case by case. Types 1 and 4 load a cover
 * image through setImage and open goods details on tap, and type 3 opens a shop by its id.
 */
package com.obnotor.masterblack.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.MallModel;
import com.obnotor.masterblack.model.bean.ImgListBean;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

public class MyMallAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Fixed for the adapter's lifetime, with 1 to 4 selecting the section. The viewType argument
     * is ignored because every row of one adapter shares this value.
     */
    private int type;
    /**
     * Shared source for counting and binding. Positions index straight into one of its four lists,
     * so a list must not change size without the adapter being notified.
     */
    private MallModel.DataBean data;

    public MyMallAdapter(Context c, int type, MallModel.DataBean data) {
        this.context = c;
        this.type = type;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 4 inflate different layouts, but their holders look up the same view ids.
        switch (type) {
            case 1:
                return new MallDiscountViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.home_brand_item, parent, false));
            case 2:
                return new MallBrandViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.mall_brand_item, parent, false));
            case 3:
                return new MallShopViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.mall_shop_item, parent, false));
            case 4:
                return new MallLikeViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.mall_lick_item, parent, false));
        }
        // Reached only for a type outside 1 to 4. getItemCount returns 0 for such a type, so
        // RecyclerView never asks for a holder in that case.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 1:
                // The cast holds because onCreateViewHolder built a MallDiscountViewHolder for the
                // same type.
                MallDiscountViewHolder holder1 = (MallDiscountViewHolder) holder;
                MallModel.DataBean.TimeListBean bean = data.getTimeList().get(position);
                holder1.name.setText(bean.getDrugName());
                // The value is prefixed with the yuan sign and a space, so a discount price of
                // 12.5 shows as "¥ 12.5".
                holder1.price.setText("¥ " + bean.getDiscountPrice());
                List<ImgListBean> imgList = bean.getImgList();
                // Only the first image is used. A null or empty list still goes through setImage
                // with an empty url, so the launcher icon, set as both placeholder and error
                // image, replaces whatever picture a recycled row still showed.
                if (imgList != null && imgList.size() > 0) {
                    setImage(holder1.itemView.getContext(), imgList.get(0).getImgUrl(), holder1.cover, R.mipmap.ic_launcher);
                } else {
                    setImage(holder1.itemView.getContext(), "", holder1.cover, R.mipmap.ic_launcher);
                }
                // Set again on every bind and capturing this row's bean, so a recycled view opens
                // the goods id of the item it now shows.
                holder1.itemView.setOnClickListener(v ->
                        Navigation.getInstance().startGoodsDesActivity(holder1.itemView.getContext(), bean.getId()));
                break;
            case 2:
                MallBrandViewHolder holder2 = (MallBrandViewHolder) holder;
                MallModel.DataBean.HotlistBean hList = data.getHotlist().get(position);
                break;
            case 3:
                MallShopViewHolder holder3 = (MallShopViewHolder) holder;
                MallModel.DataBean.ShoplistBean sBean = data.getShoplist().get(position);
                holder3.shopName.setText(sBean.getShopName());
                // Opens the shop screen with this row's shop id, captured when the row is bound.
                holder3.itemView.setOnClickListener(view -> Navigation.getInstance().startMallActvity(holder3.itemView.getContext(), sBean.getId()));
                break;
            case 4:
                MallLikeViewHolder holder4 = (MallLikeViewHolder) holder;
                // Reads the drug list, the same list getItemCount sizes for type 4.
                MallModel.DataBean.DruglistBean dBean = data.getDruglist().get(position);
                holder4.des.setText(dBean.getDrugName());
                holder4.price.setText("¥ " + dBean.getDiscountPrice());
                List<ImgListBean> imgList1 = dBean.getImgList();
                if (imgList1 != null && imgList1.size() > 0) {
                    setImage(holder4.itemView.getContext(), imgList1.get(0).getImgUrl(), holder4.cover, R.mipmap.ic_launcher);
                } else {
                    setImage(holder4.itemView.getContext(), "", holder4.cover, R.mipmap.ic_launcher);
                }
                holder4.itemView.setOnClickListener(v ->
                        Navigation.getInstance().startGoodsDesActivity(holder4.itemView.getContext(), dBean.getId()));
                break;
        }
    }

    /**
     * Center-crop runs before the 10-pixel rounded corners, so the corners are cut from the
     * cropped image. icon serves as both placeholder and error image, and DiskCacheStrategy.ALL
     * caches the source data as well as the transformed result.
     */
    private void setImage(Context context, String url, ImageView cover, Integer icon) {
        RequestOptions options = new RequestOptions().apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                .error(icon).placeholder(icon).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).into(cover);
    }

    @Override
    public int getItemCount() {
        // Each case null-checks its list, so a response without that section gives an empty
        // section instead of a crash. Any type outside 1 to 4 also counts 0.
        switch (type) {
            case 1:
                List<MallModel.DataBean.TimeListBean> timeList = data.getTimeList();
                if (timeList != null) {
                    return timeList.size();
                }
                return 0;
            case 2:
                List<MallModel.DataBean.HotlistBean> hotlist = data.getHotlist();
                if (hotlist != null) {
                    return hotlist.size();
                }
                return 0;
            case 3:
                List<MallModel.DataBean.ShoplistBean> shoplist = data.getShoplist();
                if (shoplist != null) {
                    return shoplist.size();
                }
                return 0;
            case 4:
                List<MallModel.DataBean.DruglistBean> druglist = data.getDruglist();
                if (druglist != null) {
                    return druglist.size();
                }
                return 0;
        }
        return 0;
    }

    private class MallDiscountViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView name;
        TextView price;

        public MallDiscountViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.brand_bg_item);
            name = view.findViewById(R.id.brand_name_item);
            price = view.findViewById(R.id.brand_price_item);
        }
    }

    /**
     * The lookups go through itemView, which super(view) has just set to the same view.
     */
    private class MallBrandViewHolder extends RecyclerView.ViewHolder {
        ImageView goods;
        ImageView icon;
        TextView bname;

        public MallBrandViewHolder(View view) {
            super(view);
            goods = itemView.findViewById(R.id.iv_brand_goods);
            icon = itemView.findViewById(R.id.iv_shop_icon);
            bname = itemView.findViewById(R.id.tv_brand_name);
        }
    }

    private class MallShopViewHolder extends RecyclerView.ViewHolder {
        ImageView tag;
        TextView shopName;
        ImageView shopShowa;
        ImageView shopShowb;
        ImageView shopShowc;

        public MallShopViewHolder(View view) {
            super(view);
            tag = view.findViewById(R.id.iv_shop_top_item);
            shopName = view.findViewById(R.id.tv_shop_mallname_item);
            shopShowa = view.findViewById(R.id.iv_shop_covera_item);
            shopShowb = view.findViewById(R.id.iv_shop_coverb_item);
            shopShowc = view.findViewById(R.id.iv_shop_coverc_item);
        }
    }

    /**
     * Uses the same ids as MallDiscountViewHolder, with the name view held as des.
     */
    private class MallLikeViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView des;
        TextView price;


        public MallLikeViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.brand_bg_item);
            des = view.findViewById(R.id.brand_name_item);
            price = view.findViewById(R.id.brand_price_item);
        }
    }
}
