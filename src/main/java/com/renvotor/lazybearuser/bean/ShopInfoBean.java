/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.renvotor.lazybearuser.bean;

public class ShopInfoBean {
}
