/*
 * Declares an empty class: no fields, no methods, only the implicit constructor.
 */
package com.obnotor.masterblack.model;

public class CmShopListBean {
}
