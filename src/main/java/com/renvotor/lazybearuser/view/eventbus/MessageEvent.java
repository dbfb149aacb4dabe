/*
 * Event payload for a shopping-cart change. It carries an int type code, the affected
 * SingleShopCartBean, an isAdd flag and a goods id. All fields are public and also reachable
 * through getters and setters, so receivers can read or change them either way.
 */
package com.renvotor.lazybearuser.view.eventbus;

import com.renvotor.lazybearuser.bean.SingleShopCartBean;

public class MessageEvent {
    public int type;
    public SingleShopCartBean singleShopCartBean;
    public boolean isAdd;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String goodsId;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    /**
     * Each field is copied from its argument unchecked, so a null bean or goods id passes straight
     * through to receivers.
     */
    public MessageEvent(int type, SingleShopCartBean singleShopCartBean,boolean isAdd,String goodsId) {
        this.type = type;
        this.singleShopCartBean = singleShopCartBean;
        this.isAdd = isAdd;
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SingleShopCartBean getSingleShopCartBean() {
        return singleShopCartBean;
    }

    public void setSingleShopCartBean(SingleShopCartBean singleShopCartBean) {
        this.singleShopCartBean = singleShopCartBean;
    }
}
