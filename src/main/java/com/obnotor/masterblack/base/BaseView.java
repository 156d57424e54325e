/*
 * Screen contract for showing and hiding a loading indicator.
 */
package com.obnotor.masterblack.base;

public interface BaseView {

    void showLoading();

    void hideLoading();
}
