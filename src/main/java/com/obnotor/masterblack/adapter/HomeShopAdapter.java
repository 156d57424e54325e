/*
 * Shows one section of the home screen in a RecyclerView, chosen once by the type code given to
 * the constructor: 1 shops, 2 drugs, 3 classes, 4 news. onCreateViewHolder, onBindViewHolder and
 * getItemCount all switch on that same field, so it picks the layout and holder class, the list
 * and fields read for each row, and the list that is counted. Every row in one adapter therefore
 * has the same holder class. Each bound row loads its picture through setImage, and a click passes
 * the row's id to the Navigation singleton to open the matching screen.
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
import com.obnotor.masterblack.model.HomeModel;
import com.obnotor.masterblack.utils.Navigation;

import java.util.List;

/**
 * 描述：首页数据适配器
 */
public class HomeShopAdapter extends RecyclerView.Adapter {

    /**
     * 数据表示上下文
     */
    private Context context;

    /**
     * 数据元素对应的类型 1、药堂，2、品牌，3、课堂，4、头条
     */
    private int type = 1;

    /**
     * 数据源
     */
    private HomeModel.DataBean data;

    /**
     * The type is stored here and no shown code changes it later, so it decides the kind of every
     * row. data must be non-null for types 1 to 4, because getItemCount and onBindViewHolder call
     * its getters directly.
     */
    public HomeShopAdapter(Context context, int type, HomeModel.DataBean data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so the adapter-wide type alone picks the layout. Each
        // case inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        switch (type) {
            case 1:
                return new HomeShopViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_shop_item, parent, false));
            case 2:
                return new HomeBrandViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_brand_item, parent, false));
            case 3:
                return new HomeClassViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_class_item, parent, false));
            case 4:
                return new HomeNewsViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_news_item, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class that onCreateViewHolder made for the same type;
        // the cast holds because both methods switch on the same field.
        switch (type) {
            case 1: {
                HomeShopViewHolder payholder = (HomeShopViewHolder) holder;
                // position runs from 0 to size-1 of the shop list, because getItemCount sized the
                // list from that same list.
                HomeModel.DataBean.ShoplistBean itemData = data.getShoplist().get(position);
                payholder.name.setText(itemData.getShopName());
                // The recommend tag is cleared on every bind, so a recycled view never keeps text
                // from an earlier row.
                payholder.tag.setText("");
                setImage(payholder.itemView.getContext(), itemData.getDoorHeadUrl(), payholder.cover, R.mipmap.ic_launcher);
                // The listener is replaced on every bind and captures this row's itemData, so a
                // recycled view opens the shop of the row it now shows.
                payholder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startMallActvity(payholder.itemView.getContext(), itemData.getId());
                });
                break;
            }
            case 2: {
                List<HomeModel.DataBean.DruglistBean> dData = this.data.getDruglist();
                HomeBrandViewHolder brandviewholder = (HomeBrandViewHolder) holder;
                HomeModel.DataBean.DruglistBean druglistBean = dData.get(position);
                brandviewholder.bName.setText(druglistBean.getDrugName());
                // Only the first image of the drug is shown. With a null or empty image list an
                // empty URL is still loaded, so the view gets a new request that replaces any
                // picture left from a recycled row.
                if (druglistBean.getImgList() != null && druglistBean.getImgList().size() > 0) {
                    setImage(brandviewholder.itemView.getContext(), druglistBean.getImgList().get(0).getImgUrl(), brandviewholder.bCover, R.mipmap.ic_launcher);
                } else {
                    setImage(brandviewholder.itemView.getContext(), "", brandviewholder.bCover, R.mipmap.ic_launcher);
                }

                // The discount price follows a yen sign and a space, so a value of 12.5 shows as
                // "¥ 12.5".
                brandviewholder.bContent.setText("¥ " + druglistBean.getDiscountPrice());
                brandviewholder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startGoodsDesActivity(brandviewholder.itemView.getContext(), druglistBean.getId());
                });
                break;
            }
            case 3: {
                HomeClassViewHolder homeClassViewHolder = (HomeClassViewHolder) holder;
                HomeModel.DataBean.ClasslistBean classlistBean = this.data.getClasslist().get(position);
                homeClassViewHolder.cName.setText(classlistBean.getClassName());
                setImage(homeClassViewHolder.itemView.getContext(), classlistBean.getImgUrl(), homeClassViewHolder.cCover, R.mipmap.ic_launcher);
                // The lecturer's name fills the content line under the class name.
                homeClassViewHolder.cContent.setText(classlistBean.getCourseLecturer());
                homeClassViewHolder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startCoursesActivity(homeClassViewHolder.itemView.getContext(), classlistBean.getId(), 0);
                });
                break;
            }
            case 4: {
                HomeNewsViewHolder newsViewHolder = (HomeNewsViewHolder) holder;
                HomeModel.DataBean.NewlistBean newlistBean = this.data.getNewlist().get(position);
                setImage(newsViewHolder.itemView.getContext(), newlistBean.getImgUrl(), newsViewHolder.nCover, R.mipmap.ic_launcher);
                newsViewHolder.nName.setText(newlistBean.getTitle());
                // The news type text goes in the content line and the show time in the time line.
                newsViewHolder.nContent.setText(newlistBean.getTypes());
                newsViewHolder.nTime.setText(newlistBean.getShowtime());
                newsViewHolder.itemView.setOnClickListener(v -> {
                    Navigation.getInstance().startWebActivity(newsViewHolder.itemView.getContext(), newlistBean.getId());
                });
                break;
            }
            default:
        }
    }

    /**
     * Each known type counts its own list and treats a null list as empty, so a section with no
     * data shows no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        switch (type) {
            case 1:
                return data.getShoplist() != null ? data.getShoplist().size() : 0;
            case 2:
                return data.getDruglist() != null ? data.getDruglist().size() : 0;
            case 3:
                return data.getClasslist() != null ? data.getClasslist().size() : 0;
            case 4:
                return data.getNewlist() != null ? data.getNewlist().size() : 0;
            default:
                return 6;
        }
    }

    /**
     * 药堂ViewHolder
     */
    private class HomeShopViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView tag;
        TextView name;

        /**
         * The child views are looked up once when the row is inflated, so binding does not search
         * the view tree again.
         */
        public HomeShopViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_home_shop_bg);
            tag = itemView.findViewById(R.id.tv_home_shop_recommend);
            name = itemView.findViewById(R.id.tv_home_shop_name);
        }
    }

    /**
     * 品牌推荐ViewHolder
     */
    private class HomeBrandViewHolder extends RecyclerView.ViewHolder {
        ImageView bCover;
        TextView bName;
        TextView bContent;

        public HomeBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            bCover = itemView.findViewById(R.id.brand_bg_item);
            bName = itemView.findViewById(R.id.brand_name_item);
            bContent = itemView.findViewById(R.id.brand_price_item);
        }
    }

    /**
     * 课堂ViewHolder
     */
    private class HomeClassViewHolder extends RecyclerView.ViewHolder {
        ImageView cCover;
        TextView cName;
        TextView cContent;

        public HomeClassViewHolder(@NonNull View itemView) {
            super(itemView);
            cCover = itemView.findViewById(R.id.iv_class_bg_item);
            cName = itemView.findViewById(R.id.iv_class_name_item);
            cContent = itemView.findViewById(R.id.tv_class_tag_item);
        }
    }

    /**
     * 头条ViewHolder
     */
    private class HomeNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView nCover;
        TextView nName;
        TextView nContent;
        TextView nTime;

        public HomeNewsViewHolder(View itemView) {
            super(itemView);
            nCover = itemView.findViewById(R.id.iv_news_bg_item);
            nName = itemView.findViewById(R.id.tv_news_title_item);
            nContent = itemView.findViewById(R.id.tv_news_sign_item);
            nTime = itemView.findViewById(R.id.tv_news_time_item);
        }
    }

    /**
     * 使用Glide 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 显示容器
     * @param holder    占位图
     */
    private void setImage(Context context, String url, ImageView imageView, Integer holder) {
        /**
         * 借助RequestOptions加载圆角图片
         */
        RequestOptions options =
                new RequestOptions()
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .error(holder.intValue())
                        .placeholder(holder.intValue())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The center crop runs before 10-pixel rounded corners, so the rounding applies to the
        // cropped picture. The given resource serves as both placeholder and error image, and
        // DiskCacheStrategy.ALL caches both the source data and the transformed result.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
