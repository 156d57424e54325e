/* Stand-in for RxBanner (not served by any registry): a ViewPager banner that shows its items through
 * the given loader, rotates every few seconds and reports taps. */
package cn.levey.bannerlib;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.levey.bannerlib.data.RxBannerConfig;
import cn.levey.bannerlib.impl.RxBannerClickListener;
import cn.levey.bannerlib.impl.RxBannerLoaderInterface;

public class RxBanner extends FrameLayout {

    private static final long ROTATE_DELAY_MS = 3000;

    private final ViewPager pager;
    private final TextView emptyView;
    private final List<Object> datas = new ArrayList<>();
    private RxBannerLoaderInterface loader;
    private RxBannerConfig config = new RxBannerConfig();
    private RxBannerClickListener clickListener;
    private boolean started;
    private boolean paused;

    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            scheduleRotation();
        }
    };

    public RxBanner(Context context) {
        this(context, null);
    }

    public RxBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(RxBannerLoaderInterface loader) {
        this.loader = loader;
    }

    public void setConfig(RxBannerConfig config) {
        this.config = config != null ? config : new RxBannerConfig();
        emptyView.setText(this.config.getEmptyViewText());
    }

    /** Sets the items to show (copied, so the caller may reuse its list). */
    public RxBanner setDatas(List<?> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        return this;
    }

    public RxBanner setOnBannerClickListener(RxBannerClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Shows the items from the first one and starts rotating. */
    public void start() {
        emptyView.setVisibility(datas.isEmpty() ? VISIBLE : GONE);
        pager.setAdapter(new BannerAdapter(new ArrayList<>(datas)));
        started = true;
        scheduleRotation();
    }

    public void onResume() {
        paused = false;
        scheduleRotation();
    }

    public void onPause() {
        paused = true;
        removeCallbacks(rotate);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(rotate);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleRotation();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rotate);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRotation();
    }

    private void scheduleRotation() {
        removeCallbacks(rotate);
        if (started && !paused && datas.size() > 1) {
            postDelayed(rotate, ROTATE_DELAY_MS);
        }
    }

    private final class BannerAdapter extends PagerAdapter {

        private final List<Object> items;

        BannerAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final Object item = items.get(position);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (loader != null) {
                loader.show(container.getContext(), item, imageView);
            }
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            });
            imageView.setOnLongClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemLongClick(position, item);
                    return true;
                }
                return false;
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
