/*
 * Shows a row of pictures from a list of image beans, and opens a full-screen preview of all of
 * them when one is tapped. The constructor copies each bean's URL into a parallel ImageInfo list,
 * using it as both original and thumbnail. The preview pages through that list, starting at the
 * tapped position. Rows load their picture with Glide, using center crop, rounded corners and a
 * cover image as placeholder and error.
 */
package com.obnotor.masterblack.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;
import com.obnotor.masterblack.model.bean.ImgListBean;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyImageViewHolder> {

    /**
     * Filled once in the constructor in the same order as imgList, so index i in both lists names
     * the same picture, and setIndex(position) opens the tapped one.
     */
    final List<ImageInfo> imageInfoList = new ArrayList<>();

    private List<ImgListBean> imgList;

    /**
     * imgList must be non-null because the loop reads its size. An empty list gives no rows and an
     * empty preview list.
     */
    public ImageAdapter(List<ImgListBean> imgList) {
        this.imgList = imgList;
        for (int i = 0; i < imgList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(imgList.get(i).getImgUrl());
            imageInfo.setThumbnailUrl(imgList.get(i).getImgUrl());
            imageInfoList.add(imageInfo);
        }
    }

    @NonNull
    @Override
    public MyImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_img_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyImageViewHolder holder, int position) {
        ImgListBean imgListBean = imgList.get(position);
        RequestOptions options =
                new RequestOptions()
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)))
                        .error(R.mipmap.holder_cover)
                        .placeholder(R.mipmap.holder_cover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading into the holder's view replaces any earlier request on that view, so a recycled
        // row does not show an older picture.
        Glide.with(holder.itemView.getContext()).load(imgListBean.getImgUrl()).apply(options).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            // The preview is given the whole image list and opens at the tapped image.
            ImagePreview
                    .getInstance()
                    // 上下文
                    .setContext(holder.itemView.getContext())
                    // 包含所有要显示图片的数据源；
                    .setImageInfoList(imageInfoList)
                    // 从点击的图片开始
                    .setIndex(position)
                    // 开启下拉关闭效果
                    .setEnableDragClose(true)
                    // 显示顶部关闭按钮
                    .setShowCloseButton(true)
                    // 开启预览；
                    .start();
        });
    }

    @Override
    public int getItemCount() {
        return imgList != null ? imgList.size() : 0;
    }

    public class MyImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_upload_more_item);
        }
    }
}
