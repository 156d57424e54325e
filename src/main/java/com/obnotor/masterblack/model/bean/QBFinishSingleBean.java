package com.obnotor.masterblack.model.bean;

/**
 * Request body for saving question bank progress; no caller sets any member.
 */
public class QBFinishSingleBean {
}
