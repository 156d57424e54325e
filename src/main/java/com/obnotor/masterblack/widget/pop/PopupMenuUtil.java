/*
 * Shows a full-width, white, focusable popup whose bottom edge sits at the top of the given
 * button, with three entries that each close the popup and then open one screen through
 * Navigation. One shared instance is reached through getInstance; _show inflates a fresh layout
 * and window on every call.
 */
package com.obnotor.masterblack.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obnotor.masterblack.R;
import com.obnotor.masterblack.utils.Navigation;

/**
 * The home screen's "+" menu: a bar above the button that opens the publish-experience,
 * record-video and publish-job screens.
 */
public class PopupMenuUtil {

    private static final PopupMenuUtil INSTANCE = new PopupMenuUtil();

    public static PopupMenuUtil getInstance() {
        return INSTANCE;
    }

    public void _show(Context context, ImageView anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_menu_util, null);
        // The trailing true makes the window focusable; together with the background and
        // outside-touchable flag, a touch outside the bar dismisses it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // Each entry dismisses before navigating so the bar is gone when the new screen appears.
        view.findViewById(R.id.pop_publish_exper).setOnClickListener(v -> {
            popup.dismiss();
            Navigation.getInstance().startPublishExperActivity(context);
        });
        view.findViewById(R.id.pop_record_video).setOnClickListener(v -> {
            popup.dismiss();
            Navigation.getInstance().startRecordActivity(context);
        });
        view.findViewById(R.id.pop_publish_job).setOnClickListener(v -> {
            popup.dismiss();
            Navigation.getInstance().startPublishJobActivity(context);
        });
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The y offset is measured up from the bottom of the root view, so root height minus the
        // anchor's top puts the popup's bottom at that top; e.g. root 1920 and anchor top 1800
        // give 120.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getRootView().getHeight() - location[1]);
    }
}
