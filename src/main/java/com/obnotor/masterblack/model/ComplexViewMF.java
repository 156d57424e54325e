/*
 * Builds one marquee row view per ComplexItemEntity by inflating the complex_view layout and
 * copying the entity's title and second title into it, reusing one inflater made from the
 * constructor's context.
 */
package com.obnotor.masterblack.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.obnotor.masterblack.R;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, ComplexItemEntity> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(ComplexItemEntity data) {
        // Inflating with no parent returns a new detached view on each call; the cast throws
        // ClassCastException unless the layout's root is a LinearLayout.
        LinearLayout mView= (LinearLayout) inflater.inflate(R.layout.complex_view,null);
        TextView title = (TextView) mView.findViewById(R.id.title);
        TextView secondTitle = (TextView) mView.findViewById(R.id.secondTitle);
        title.setText(data.getTitle());
        secondTitle.setText(data.getSecondTitle());
        return mView;
    }
}
