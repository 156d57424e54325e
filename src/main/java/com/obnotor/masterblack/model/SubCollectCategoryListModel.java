package com.obnotor.masterblack.model;

/**
 * Response of the user's collected second-level question categories (no fields are read yet).
 */
public class SubCollectCategoryListModel {
}
