/* Stand-in for MarqueeView's MarqueeFactory (not served by any registry): turns each data item into the
   view that MarqueeView shows for it, through the subclass's generateMarqueeItemView. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<E> datas = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    /** Makes the view that shows one data item. */
    public abstract T generateMarqueeItemView(E data);

    /** Replaces the items; a MarqueeView already using this factory shows the new ones. */
    public void setData(List<E> datas) {
        this.datas.clear();
        this.views.clear();
        if (datas != null) {
            for (E data : datas) {
                this.datas.add(data);
                this.views.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) {
            marqueeView.showFactoryViews();
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }

    List<E> getData() {
        return datas;
    }

    void attachedTo(MarqueeView<T, E> view) {
        if (marqueeView != null && marqueeView != view) {
            marqueeView.removeAllViews();
        }
        marqueeView = view;
    }
}
