package com.obnotor.masterblack.ui.view;

/**
 * Count changes of a product in the cart, by shop (group) and product (child) position.
 */
public interface ModifyCountInterface {

    void doIncrease(int groupPosition, int childPosition, boolean isDelete);

    void doDecrease(int groupPosition, int childPosition, boolean isDelete);
}
