package com.obnotor.masterblack.model.bean;

/**
 * Refund request body sent by applyRefund; no caller in this tree sets any field.
 */
public class ApplyRefundBean {
}
