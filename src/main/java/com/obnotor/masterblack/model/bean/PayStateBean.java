package com.obnotor.masterblack.model.bean;

/**
 * EventBus event that closes CoursePayActivity once a payment has finished.
 */
public class PayStateBean {
}
