/* Stand-in for MarqueeView's OnItemClickListener (not served by any registry): told which marquee item
   was clicked, with the data it was made from and its position in the factory's list. */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
