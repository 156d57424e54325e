package com.obnotor.masterblack.model;

/**
 * Request body for publishing a job.
 */
public class PublishJobModel {
}
