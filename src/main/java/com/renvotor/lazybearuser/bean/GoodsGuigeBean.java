package com.renvotor.lazybearuser.bean;

/**
 * One spec (guige) of a goods item (getGoodsGuige). Keys are camelCase here.
 */
public class GoodsGuigeBean {

    private int id;
    private int productId;
    private double productPrice;
    private String productFormatName;
    /**
     * Client-side only: the dialog marks the chosen spec. Not sent by the server, so it starts
     * false.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductFormatName() {
        return productFormatName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
