package com.obnotor.masterblack.model.bean;

/**
 * Request body for saving or updating an address.
 */
public class SaveAddressBean {
}
