/*
 * Carries one double reward value with plain accessors; it reads 0.0 until set.
 */
package com.renvotor.lazybearuser.bean;

public class LiveReBateBean {

    private double orderReward;

    public double getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(double orderReward) {
        this.orderReward = orderReward;
    }
}
