/*
 * Stores one QR code record (owner id and type, code text, image references, shop coordinates) as
 * a mutable object that Java serialization can write and read.
 */
package com.renvotor.lazybearuser.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException. Every field is an int or a String, both of which are serializable.
 */
public class QRCodeBean implements Serializable {

    private int user_type;
    private String create_time;
    private int qrcode_type;
    private String name;
    private int user_id;
    private String qrcode_code;
    private String download_img;
    private String qrcode_img;

    public String getShop_lat() {
        return shop_lat;
    }

    public void setShop_lat(String shop_lat) {
        this.shop_lat = shop_lat;
    }

    /**
     * Declares both coordinates as Strings in one statement, so convert them with
     * Double.parseDouble before any numeric use.
     */
    private String shop_lat,shop_lon;

    public String getQrcode_img() {
        return qrcode_img;
    }

    public void setQrcode_img(String qrcode_img) {
        this.qrcode_img = qrcode_img;
    }

    public String getShop_lon() {
        return shop_lon;
    }

    public void setShop_lon(String shop_lon) {
        this.shop_lon = shop_lon;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getQrcode_type() {
        return qrcode_type;
    }

    public void setQrcode_type(int qrcode_type) {
        this.qrcode_type = qrcode_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getQrcode_code() {
        return qrcode_code;
    }

    public void setQrcode_code(String qrcode_code) {
        this.qrcode_code = qrcode_code;
    }

    public String getDownload_img() {
        return download_img;
    }

    public void setDownload_img(String download_img) {
        this.download_img = download_img;
    }
}
