/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.obnotor.masterblack.model;

public class SplashModel {
}
