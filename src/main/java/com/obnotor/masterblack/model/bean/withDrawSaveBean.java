package com.obnotor.masterblack.model.bean;

/**
 * A withdrawal request, posted to api/withdraw/save.
 */
public class withDrawSaveBean {

    private String userId;
    private String money;

    public withDrawSaveBean(String userId, String money) {
        this.userId = userId;
        this.money = money;
    }
}
