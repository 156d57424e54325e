/*
 * Hosts an AddressSelector in an untitled dialog pinned to the bottom, full width and three fifths
 * of the screen high. The setters pass styling straight through to the selector. The pick listener
 * is wrapped so that the dialog dismisses itself after the caller has been told.
 */
package com.obnotor.masterblack.widget.address.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog at the bottom of the screen holding an AddressSelector; it closes itself once a
 * district is picked.
 */
public class BottomDialog extends Dialog {

    private final AddressSelector selector;

    public BottomDialog(Context context) {
        super(context);
        // Must come before setContentView, as Dialog rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selector = new AddressSelector(context);
        setContentView(selector);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(Gravity.BOTTOM);
        // The height is derived from the screen: for example, a 1920 px tall display gives a 1152
        // px dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels * 3 / 5);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        // The caller's listener runs first and the dialog then dismisses; listener is called
        // without a null check, so it must be non-null.
        selector.setOnAddressSelectedListener((province, city, district) -> {
            listener.onAddressSelected(province, city, district);
            dismiss();
        });
    }

    /**
     * Forwarded to the selector's close button, which does not dismiss this dialog on its own.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setTextSize(int sp) {
        selector.setTextSize(sp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
