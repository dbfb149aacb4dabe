/*
 * Holds one order's detail as plain mutable data: an order record, the list of product lines in
 * it, and two amounts at the top level. The outer object only links the nested ShopOrderBean and
 * ShopProductBean instances and computes nothing; each getter returns what its setter last stored.
 * Both nested classes are static, so they can be built and filled without an outer instance and
 * attached afterwards through setShopOrder and setShopProduct. No method validates input, so unset
 * references read null and unset numbers read zero.
 */
package com.renvotor.lazybearuser.bean;

import java.util.List;

public class OrderDeatilBean {

    /**
     * A primitive double, so it reads 0.0 until set, and a real zero cannot be told apart from a
     * value that was never supplied; fullReducAmount behaves the same way.
     */
    private double couponAmount;
    private ShopOrderBean shopOrder;
    private double fullReducAmount;
    /**
     * Stores the list reference as given, and getShopProduct returns that same list, so a caller's
     * later edits to it show up here. It stays null, not empty, until setShopProduct runs, so
     * check for null before iterating.
     */
    private List<ShopProductBean> shopProduct;

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public ShopOrderBean getShopOrder() {
        return shopOrder;
    }

    public void setShopOrder(ShopOrderBean shopOrder) {
        this.shopOrder = shopOrder;
    }

    public double getFullReducAmount() {
        return fullReducAmount;
    }

    public void setFullReducAmount(double fullReducAmount) {
        this.fullReducAmount = fullReducAmount;
    }

    public List<ShopProductBean> getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(List<ShopProductBean> shopProduct) {
        this.shopProduct = shopProduct;
    }

    /**
     * A flat order record whose getX_y and setX_y accessors pair with a field x_y. Fields are
     * declared between the accessors in no order, which Java allows, so their position has no
     * effect. Renaming a field or accessor changes the property name that any name-based mapper
     * would look for.
     */
    public static class ShopOrderBean {

        /**
         * coupon_id, customer_id and id are ints, while product_id, kill_id and cart_id are
         * Strings. The int ids compare with ==, and the String ids need equals.
         */
        private int coupon_id;
        /**
         * Times in this record (create_time, go_time, pay_time, update_time, enter_day) are raw
         * Strings that nothing here parses, so comparing two of them compares text, not instants.
         */
        private String create_time;
        private int customer_id;
        private String customer_phone;
        private String product_id;

        public String getGo_time() {
            return go_time;
        }

        public void setGo_time(String go_time) {
            this.go_time = go_time;
        }

        private String go_time;

        public int getOrder_state() {
            return order_state;
        }
        /**
         * This is a String, while ShopProductBean.formatId is an int, so matching an order to a
         * product line needs a conversion, such as Integer.parseInt("12") == 12. That call throws
         * NumberFormatException on null or non-numeric text.
         */
        private String format_id;
        public String getFormat_id() {
            return format_id;
        }

        public void setFormat_id(String format_id) {
            this.format_id = format_id;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        /**
         * An int code with no range check: setOrder_state accepts any int, including negatives.
         */
        private int order_state;
        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        private String product_name;
        private String order_remark;
        /**
         * Flag-like fields such as is_delete, is_qrcode and is_read are ints, not booleans. Their
         * setters accept any value, and an unset flag reads 0.
         */
        private int is_delete;
        private String kill_id;
        /**
         * order_price, result_price, init_price and shop_money are independent doubles, and no
         * method derives one from another. Any relation between them must be kept by whoever sets
         * them.
         */
        private double order_price;
        private int is_qrcode;
        private int is_read;
        private String order_code;
        private double result_price;
        private int order_receive;
        private int id;
        private String cart_id;
        private String shop_reply;
        private int pay_type;
        private double init_price;
        /**
         * A count held as a String, so arithmetic needs parsing first; for example,
         * Integer.parseInt("3") gives 3.
         */
        private String people_num;
        private String enter_day;
        private int shop_id;
        private double shop_money;


        private String customer_name;
        /**
         * This is a String, although the other money-like values in this record are doubles.
         */
        private String order_reward;
        private String shop_name;
        private String update_time;

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        private String pay_time;



        public double getShop_money() {
            return shop_money;
        }

        public void setShop_money(double shop_money) {
            this.shop_money = shop_money;
        }


        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getKill_id() {
            return kill_id;
        }

        public void setKill_id(String kill_id) {
            this.kill_id = kill_id;
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public int getIs_qrcode() {
            return is_qrcode;
        }

        public void setIs_qrcode(int is_qrcode) {
            this.is_qrcode = is_qrcode;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public double getResult_price() {
            return result_price;
        }

        public void setResult_price(double result_price) {
            this.result_price = result_price;
        }

        public int getOrder_receive() {
            return order_receive;
        }

        public void setOrder_receive(int order_receive) {
            this.order_receive = order_receive;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getShop_reply() {
            return shop_reply;
        }

        public void setShop_reply(String shop_reply) {
            this.shop_reply = shop_reply;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public double getInit_price() {
            return init_price;
        }

        public void setInit_price(double init_price) {
            this.init_price = init_price;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getEnter_day() {
            return enter_day;
        }

        public void setEnter_day(String enter_day) {
            this.enter_day = enter_day;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getOrder_reward() {
            return order_reward;
        }

        public void setOrder_reward(String order_reward) {
            this.order_reward = order_reward;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }


        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }


        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }
    }

    /**
     * One product line of the order. It uses camelCase property names, unlike the snake_case names
     * of ShopOrderBean, so related data such as the format id is spelled and typed differently in
     * the two classes.
     */
    public static class ShopProductBean {

        private int formatId;
        private String formatName;
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        private String productName;
        /**
         * No line total is stored. Computing one as productNum * productPrice on doubles, for
         * example 3 * 0.1, gives 0.30000000000000004, so round the result before showing it.
         */
        private int productNum;
        private double productPrice;

        public String getFormatName() {
            return formatName;
        }

        public void setFormatName(String formatName) {
            this.formatName = formatName;
        }

        public int getFormatId() {
            return formatId;
        }

        public void setFormatId(int formatId) {
            this.formatId = formatId;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
