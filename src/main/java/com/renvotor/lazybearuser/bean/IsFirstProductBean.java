package com.renvotor.lazybearuser.bean;

/**
 * The first-order price of a goods item (isFirstProduct).
 */
public class IsFirstProductBean {

    /**
     * 0 when there is none.
     */
    private double price;

    public double getPrice() {
        return price;
    }
}
