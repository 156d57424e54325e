package com.obnotor.masterblack.model.bean;

/**
 * A withdrawal request, posted to api/withdraw/save.
 */
public class withDrawSaveBean {
}
