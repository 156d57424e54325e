package com.obnotor.masterblack.model.bean;

/**
 * Selected and unselected icon resource ids of one nearby tab.
 */
public class NearByModel {

    private int selected;
    private int unselected;

    public NearByModel(int selected, int unselected) {
        this.selected = selected;
        this.unselected = unselected;
    }

    public int getSelected() {
        return selected;
    }

    public int getUnselected() {
        return unselected;
    }
}
