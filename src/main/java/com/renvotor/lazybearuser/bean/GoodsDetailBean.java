/*
 * Describes one product: its own ids, name, image and detail text, the shop that sells it as a
 * nested SlakothShopBean, and its selectable formats as a list of ShopProductFormatListBean. The
 * outer class and both nested classes implement Serializable, so Java serialization can write and
 * read a whole product, with its shop and formats, as one object graph. Apart from the selection
 * flag on each format, every member is a stored field with a plain getter and setter and no
 * checks.
 */
package com.renvotor.lazybearuser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to load with
 * InvalidClassException. The same holds for both nested classes.
 */
public class GoodsDetailBean implements Serializable  {

    private int categoryId;
    private String imgUrl;
    private String productDetail;
    private int productId;
    private String productName;
    private int shopId;
    /**
     * slakothShop is null until set, so callers that read shop fields through getSlakothShop must
     * check it first or get a NullPointerException.
     */
    private SlakothShopBean slakothShop;
    /**
     * The declared type List is not itself Serializable, so serializing this bean succeeds only
     * when the list assigned here is a serializable implementation such as ArrayList and every
     * element is serializable; a null list serializes without error.
     */
    private List<ShopProductFormatListBean> shopProductFormatList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }



    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }



    /**
     * shopId is held apart from slakothShop, so nothing keeps it equal to the nested shop's id;
     * each is set on its own.
     */
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public SlakothShopBean getSlakothShop() {
        return slakothShop;
    }

    public void setSlakothShop(SlakothShopBean slakothShop) {
        this.slakothShop = slakothShop;
    }




    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reselecting entries
     * through the returned reference changes this bean's state.
     */
    public List<ShopProductFormatListBean> getShopProductFormatList() {
        return shopProductFormatList;
    }

    /**
     * Stores the caller's list reference as passed, so later changes the caller makes to that list
     * show up here too.
     */
    public void setShopProductFormatList(List<ShopProductFormatListBean> shopProductFormatList) {
        this.shopProductFormatList = shopProductFormatList;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing GoodsDetailBean; a
     * non-static inner class would hold a reference to its outer object and pull that object into
     * serialization.
     */
    public static class SlakothShopBean implements Serializable{

        /**
         * Each int flag or counter here starts at 0 and each string at null, so a shop whose data
         * lacked a field cannot be told apart from one where that field was 0.
         */
        private int auto_order;
        private int authentication_state;
        private String business_time;
        private int category_id;
        private int category_two_id;
        private String consumption_per_person;
        private String create_time;
        private int id;
        private int is_license;
        private int is_promote;
        private int like_num;
        private int owner_coupons;
        private int popularity_num;
        private String shop_address;
        private String shop_img;
        /**
         * shop_lat and shop_lon are strings, so any distance or map use has to parse them first;
         * the setters do not check their content.
         */
        private String shop_lat;
        private String shop_license;
        private String shop_lon;
        private String shop_name;
        private String update_time;
        private String shop_phone;
        private int type;
        private String user_id;

        private String shop_city;

        /**
         * The accessors for shop_bonus come before the field is declared further down, which Java
         * allows because a method may use any field of its class.
         */
        public double getShop_bonus() {
            return shop_bonus;
        }

        public void setShop_bonus(double shop_bonus) {
            this.shop_bonus = shop_bonus;
        }

        private String shop_province;


        private String environment_img; /*商铺环境图片*/

        private String front_identity_card;/*身份证正面*/



        /**
         * residue_day is a plain int with no bound enforced, so a negative count passed to the
         * setter is stored unchanged.
         */
        private int residue_day;


        private String reverse_identity_card;/*身份证反面*/

        private String collect_qrcode;/*收款凭证*/

        private int recommend_star;/*推荐星级*/

        private int browse_num;/*浏览数量*/

        /**
         * shop_balance, shop_bonus, total_bonus, coupon_amount and full_reduc_amount are doubles;
         * each reads 0.0 until set and accepts any value, including negatives.
         */
        private double coupon_amount;/*优惠券数量*/

        /**
         * status is a raw int with no named constants here, so callers compare it against their
         * own codes.
         */
        private int status;/*状态*/

        private String shop_qrcode;/*商铺二维码*/

        private double shop_balance;/*商铺余额*/

        private double shop_bonus;/*商铺奖金*/

        private double full_reduc_amount;/*满减数量*/



        private int is_apply;/*是否申请*/

        private int is_delete;


        private double total_bonus;

        private String withdraw_password;/*提现密码*/

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getShop_lat() {
            return shop_lat;
        }

        public void setShop_lat(String shop_lat) {
            this.shop_lat = shop_lat;
        }

        public double getShop_balance() {
            return shop_balance;
        }

        public void setShop_balance(double shop_balance) {
            this.shop_balance = shop_balance;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public int getRecommend_star() {
            return recommend_star;
        }

        public void setRecommend_star(int recommend_star) {
            this.recommend_star = recommend_star;
        }

        public String getCollect_qrcode() {
            return collect_qrcode;
        }

        public void setCollect_qrcode(String collect_qrcode) {
            this.collect_qrcode = collect_qrcode;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public double getFull_reduc_amount() {
            return full_reduc_amount;
        }

        public void setFull_reduc_amount(double full_reduc_amount) {
            this.full_reduc_amount = full_reduc_amount;
        }

        public int getPopularity_num() {
            return popularity_num;
        }

        public void setPopularity_num(int popularity_num) {
            this.popularity_num = popularity_num;
        }

        public int getOwner_coupons() {
            return owner_coupons;
        }

        public void setOwner_coupons(int owner_coupons) {
            this.owner_coupons = owner_coupons;
        }

        public String getFront_identity_card() {
            return front_identity_card;
        }

        public void setFront_identity_card(String front_identity_card) {
            this.front_identity_card = front_identity_card;
        }

        public double getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(double total_bonus) {
            this.total_bonus = total_bonus;
        }

        public int getAuto_order() {
            return auto_order;
        }

        public void setAuto_order(int auto_order) {
            this.auto_order = auto_order;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShop_qrcode() {
            return shop_qrcode;
        }

        public void setShop_qrcode(String shop_qrcode) {
            this.shop_qrcode = shop_qrcode;
        }

        public String getReverse_identity_card() {
            return reverse_identity_card;
        }

        public void setReverse_identity_card(String reverse_identity_card) {
            this.reverse_identity_card = reverse_identity_card;
        }

        public String getEnvironment_img() {
            return environment_img;
        }

        public void setEnvironment_img(String environment_img) {
            this.environment_img = environment_img;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public int getResidue_day() {
            return residue_day;
        }

        public void setResidue_day(int residue_day) {
            this.residue_day = residue_day;
        }

        public String getShop_img() {
            return shop_img;
        }

        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAuthentication_state() {
            return authentication_state;
        }

        public void setAuthentication_state(int authentication_state) {
            this.authentication_state = authentication_state;
        }

        public int getIs_license() {
            return is_license;
        }

        public void setIs_license(int is_license) {
            this.is_license = is_license;
        }

        public int getIs_promote() {
            return is_promote;
        }

        public void setIs_promote(int is_promote) {
            this.is_promote = is_promote;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getConsumption_per_person() {
            return consumption_per_person;
        }

        public void setConsumption_per_person(String consumption_per_person) {
            this.consumption_per_person = consumption_per_person;
        }

        public String getWithdraw_password() {
            return withdraw_password;
        }

        public void setWithdraw_password(String withdraw_password) {
            this.withdraw_password = withdraw_password;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getBusiness_time() {
            return business_time;
        }

        public void setBusiness_time(String business_time) {
            this.business_time = business_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getShop_lon() {
            return shop_lon;
        }

        public void setShop_lon(String shop_lon) {
            this.shop_lon = shop_lon;
        }

        public String getShop_license() {
            return shop_license;
        }

        public void setShop_license(String shop_license) {
            this.shop_license = shop_license;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCategory_two_id() {
            return category_two_id;
        }

        public void setCategory_two_id(int category_two_id) {
            this.category_two_id = category_two_id;
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public void setBrowse_num(int browse_num) {
            this.browse_num = browse_num;
        }

        public String getShop_province() {
            return shop_province;
        }

        public void setShop_province(String shop_province) {
            this.shop_province = shop_province;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }
    }

    /**
     * Static nested and Serializable, so each format can sit in the product's list and be
     * serialized with it. Besides the stored id, name, product id and price, it carries a
     * selection flag that no other field depends on.
     */
    public static class ShopProductFormatListBean implements Serializable{

        private int id;
        private String productFormatName;
        private int productId;
        /**
         * productPrice is a double, so totals summed across several formats carry binary rounding,
         * for example 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double productPrice;

        /**
         * isSelect starts false, and nothing here clears the other formats when one is selected,
         * so any single-choice rule across the list has to be kept by calling code.
         */
        private boolean isSelect;

        /**
         * The is prefix on the getter together with setSelect makes the bean property name select
         * rather than isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getProductFormatName() {
            return productFormatName;
        }

        public void setProductFormatName(String productFormatName) {
            this.productFormatName = productFormatName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        /**
         * Nothing here ties this productId to the outer GoodsDetailBean's productId; each is set
         * on its own and the two can differ.
         */
        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }
    }
}
