/* Stand-in for MarqueeView (not served by any registry): a ViewFlipper that flips through the views of its
   MarqueeFactory with the given in/out animations, and reports clicks on the item shown. */
package com.gongwen.marqueen;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Shows the factory's views, one at a time. */
    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attachedTo(this);
        showFactoryViews();
    }

    /** The animations, as anim resource ids, of the item coming in and of the item going out. */
    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResID) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResID);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Flips only when there is another item to flip to. */
    @Override
    public void showNext() {
        if (getChildCount() > 1) {
            super.showNext();
        }
    }

    void showFactoryViews() {
        removeAllViews();
        final List<T> views = factory.getMarqueeViews();
        final List<E> datas = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final T view = views.get(i);
            final int position = i;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(view, datas.get(position), position);
                    }
                }
            });
            addView(view);
        }
        setDisplayedChild(0);
    }
}
