package com.obnotor.masterblack.model;

/**
 * Course section list response (courseSectionList); no caller in this tree reads it.
 */
public class SeactionModel {
}
