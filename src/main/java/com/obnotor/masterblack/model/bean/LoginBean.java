package com.obnotor.masterblack.model.bean;

/**
 * Login request body.
 */
public class LoginBean {
}
