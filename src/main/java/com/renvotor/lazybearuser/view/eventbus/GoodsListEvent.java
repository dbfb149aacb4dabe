/*
 * Event payload holding a buy-count array, stored by reference without copying.
 */
package com.renvotor.lazybearuser.view.eventbus;

public class GoodsListEvent {
    public int[] buyNums;

    public GoodsListEvent(int[] buyNums) {
        this.buyNums = buyNums;
    }
}
