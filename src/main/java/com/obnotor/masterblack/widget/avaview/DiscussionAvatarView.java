/*
 * Lays out one ImageView per URL in a FrameLayout, each shifted right so it overlaps the one
 * before. Glide loads each URL with a circle crop and a placeholder. Later avatars are added later
 * and so draw over earlier ones.
 */
package com.obnotor.masterblack.widget.avaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnotor.masterblack.R;

import java.util.List;

/**
 * A row of round avatars, each overlapping the one before it.
 */
public class DiscussionAvatarView extends FrameLayout {

    public DiscussionAvatarView(Context context) {
        super(context);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDatas(List<String> headImgUrls) {
        // Clears the previous avatars so repeated calls replace the row instead of adding to it.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Avatars are 30 dp wide but step only 20 dp, so neighbours overlap by 10 dp; the third
        // avatar, for example, starts at 40 dp.
        int size = (int) (30 * density);
        int step = (int) (20 * density);
        for (int i = 0; i < headImgUrls.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            addView(avatar, params);
            // Loads asynchronously into the view already placed, showing the user placeholder
            // until the image arrives or if it fails.
            Glide.with(getContext())
                    .load(headImgUrls.get(i))
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.user))
                    .into(avatar);
        }
    }
}
