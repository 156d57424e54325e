/*
 * Holds the profile fields sent for an update: id, real name, sex, birthday, address and head
 * image, all strings set one at a time. Unset fields stay null, and birthday is free text with no
 * date format enforced here.
 */
package com.obnotor.masterblack.model.bean;

/**
 * Request body for updating the user's profile.
 */
public class UserInfoBean {

    private String id;
    private String realname;
    private String sex;
    private String birthday;
    private String address;
    private String headimg;

    public void setId(String id) {
        this.id = id;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
