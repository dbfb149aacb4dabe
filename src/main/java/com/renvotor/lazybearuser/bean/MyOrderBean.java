/*
 * Declares no members, so each instance carries only what Object provides.
 */
package com.renvotor.lazybearuser.bean;

public class MyOrderBean {
}
