/*
 * Groups one trip's detail data in a single object: an order record (RouteOrderBean), an owner
 * record (VehOwnerBean), the customer's balance and an int named orders. All three classes are
 * plain holders whose accessors each read or write one field, with no validation or derived
 * values. Consistency between the two records, such as whether RouteOrderBean.owner_id equals
 * VehOwnerBean.id, is not checked here. Unset object fields stay null and unset numbers stay zero,
 * so a detail filled without an owner returns null from getVehOwner.
 */
package com.renvotor.lazybearuser.bean;

public class TripDetailBean {

    /**
     * Null until setRouteOrder runs; callers reading its nested fields must check it first to
     * avoid a NullPointerException.
     */
    private RouteOrderBean routeOrder;
    /**
     * Has the same null default as routeOrder; it is an independent reference and is not looked up
     * from routeOrder's owner_id.
     */
    private VehOwnerBean vehOwner;
    /**
     * A plain double that starts at 0.0 when never set, which cannot be told apart from a real
     * zero balance.
     */
    private double customerBalance;
    /**
     * An int kept apart from routeOrder; nothing here ties its value to the order record above.
     */
    private int orders;

    public double getCustomerBalance() {
        return customerBalance;
    }

    public void setCustomerBalance(double customerBalance) {
        this.customerBalance = customerBalance;
    }

    public RouteOrderBean getRouteOrder() {
        return routeOrder;
    }

    public void setRouteOrder(RouteOrderBean routeOrder) {
        this.routeOrder = routeOrder;
    }

    public VehOwnerBean getVehOwner() {
        return vehOwner;
    }

    public void setVehOwner(VehOwnerBean vehOwner) {
        this.vehOwner = vehOwner;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    /**
     * Owner record nested in the trip detail. is_delete, is_apply and authentication_state are
     * ints here, while RouteOrderBean.is_delete is a String, so flag checks cannot be shared
     * between the two classes without conversion.
     */
    public static class VehOwnerBean {

        /**
         * veh_phone is a String, so leading zeros or a plus sign are kept as given; no format
         * check is done.
         */
        private String veh_phone;
        private int credit_score;
        private String veh_color;
        private double veh_balance;
        /**
         * Times are kept as raw Strings, so any parsing or formatting happens in the caller, and
         * an unparsable value passes through untouched.
         */
        private String create_time;
        private String update_time;
        private String veh_owner_name;
        private int id;
        /**
         * Each document comes as a front and a reverse String. The two are stored and read
         * independently, so one side can be set while the other stays null.
         */
        private String front_identity_card;
        private String reverse_identity_card;
        private String front_driving_licence;
        private String reverse_driving_licence;
        private String front_run_licence;
        private String reverse_run_licence;
        private String license_plate;
        /**
         * Stored independently of total_bonus; nothing here computes one from the other.
         */
        private double veh_bonus;
        private String veh_type;
        private int is_apply;
        /**
         * Here total_bonus is a double, while UserInfoBean holds a field of the same name as a
         * String, so values cannot be copied between them without conversion.
         */
        private double total_bonus;
        private int is_delete;
        private int authentication_state;
        private String id_number;

        /**
         * Accessors appear in a different order from the fields; each getter and setter still
         * pairs with its own field by name.
         */
        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public String getReverse_driving_licence() {
            return reverse_driving_licence;
        }

        public void setReverse_driving_licence(String reverse_driving_licence) {
            this.reverse_driving_licence = reverse_driving_licence;
        }

        public double getVeh_bonus() {
            return veh_bonus;
        }

        public void setVeh_bonus(double veh_bonus) {
            this.veh_bonus = veh_bonus;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getVeh_owner_name() {
            return veh_owner_name;
        }

        public void setVeh_owner_name(String veh_owner_name) {
            this.veh_owner_name = veh_owner_name;
        }

        public int getAuthentication_state() {
            return authentication_state;
        }

        public void setAuthentication_state(int authentication_state) {
            this.authentication_state = authentication_state;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public String getVeh_phone() {
            return veh_phone;
        }

        public void setVeh_phone(String veh_phone) {
            this.veh_phone = veh_phone;
        }

        public String getReverse_run_licence() {
            return reverse_run_licence;
        }

        public void setReverse_run_licence(String reverse_run_licence) {
            this.reverse_run_licence = reverse_run_licence;
        }

        public String getWithdraw_password() {
            return withdraw_password;
        }

        public void setWithdraw_password(String withdraw_password) {
            this.withdraw_password = withdraw_password;
        }

        /**
         * Declared among the accessors rather than with the other fields above; placement has no
         * effect, since Java fields are visible throughout the class.
         */
        private String withdraw_password;

        public String getFront_driving_licence() {
            return front_driving_licence;
        }

        public void setFront_driving_licence(String front_driving_licence) {
            this.front_driving_licence = front_driving_licence;
        }

        public String getFront_identity_card() {
            return front_identity_card;
        }

        public void setFront_identity_card(String front_identity_card) {
            this.front_identity_card = front_identity_card;
        }

        /**
         * credit_score is an int, and the setter enforces no bounds on it.
         */
        public int getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(int credit_score) {
            this.credit_score = credit_score;
        }

        public double getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(double total_bonus) {
            this.total_bonus = total_bonus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getReverse_identity_card() {
            return reverse_identity_card;
        }

        public void setReverse_identity_card(String reverse_identity_card) {
            this.reverse_identity_card = reverse_identity_card;
        }

        public String getVeh_color() {
            return veh_color;
        }

        public void setVeh_color(String veh_color) {
            this.veh_color = veh_color;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFront_run_licence() {
            return front_run_licence;
        }

        public void setFront_run_licence(String front_run_licence) {
            this.front_run_licence = front_run_licence;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public String getVeh_type() {
            return veh_type;
        }

        public void setVeh_type(String veh_type) {
            this.veh_type = veh_type;
        }

        /**
         * Balance is a double starting at 0.0; the setter accepts negative values, since nothing
         * checks the range.
         */
        public double getVeh_balance() {
            return veh_balance;
        }

        public void setVeh_balance(double veh_balance) {
            this.veh_balance = veh_balance;
        }
    }

    /**
     * Order record for the trip. Prices are doubles stored side by side (route_price,
     * customer_price, park_price, toll_price, coupons_price, owner_money) with no formula here
     * linking them, so any total must be computed and kept consistent by the caller.
     */
    public static class RouteOrderBean {

        /**
         * order_type, order_state, customer_state and owner_state are bare ints; this class does
         * not define their meanings, and unset ones read as 0.
         */
        private int order_type;
        private int customer_id;
        private int owner_id;
        private String order_code;
        private String take_time;
        private String appoint_time;
        private String create_time;
        private int order_state;
        /**
         * star_evaluation is a double, so fractional ratings can be held; no range is enforced.
         */
        private double star_evaluation;
        /**
         * pay_type is a String, while the other type and state codes are ints.
         */
        private String pay_type;
        private double route_price;
        private double customer_price;
        private int order_receive;
        private double park_price;
        private double toll_price;
        private double coupons_price;
        private double owner_money;
        private String start_position;
        private String end_position;
        /**
         * Coordinates are Strings, not numbers. A caller must parse them, for example with
         * Double.parseDouble on start_lat, and a null or non-numeric value throws there, not here.
         */
        private String start_lat;
        private String start_lon;
        private String end_lat;
        private String end_lon;
        /**
         * total_distance is also a String, so arithmetic on it needs parsing first.
         */
        private String total_distance;
        /**
         * is_anonym and is_delete are Strings here, unlike the int flags of VehOwnerBean.
         */
        private String is_anonym;
        private String is_delete;
        private String contact_phone;
        /**
         * customer_state and owner_state are separate ints, so the two sides of one order can hold
         * different states at once.
         */
        private int customer_state;
        private int owner_state;
        private int id;

        public double getRoute_price() {
            return route_price;
        }

        public void setRoute_price(double route_price) {
            this.route_price = route_price;
        }

        public double getOwner_money() {
            return owner_money;
        }

        public void setOwner_money(double owner_money) {
            this.owner_money = owner_money;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public String getStart_position() {
            return start_position;
        }

        public void setStart_position(String start_position) {
            this.start_position = start_position;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getStart_lon() {
            return start_lon;
        }

        public void setStart_lon(String start_lon) {
            this.start_lon = start_lon;
        }

        public double getCustomer_price() {
            return customer_price;
        }

        public void setCustomer_price(double customer_price) {
            this.customer_price = customer_price;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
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

        public double getPark_price() {
            return park_price;
        }

        public void setPark_price(double park_price) {
            this.park_price = park_price;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public int getOwner_state() {
            return owner_state;
        }

        public void setOwner_state(int owner_state) {
            this.owner_state = owner_state;
        }

        public String getEnd_lon() {
            return end_lon;
        }

        public void setEnd_lon(String end_lon) {
            this.end_lon = end_lon;
        }

        public double getStar_evaluation() {
            return star_evaluation;
        }

        public void setStar_evaluation(double star_evaluation) {
            this.star_evaluation = star_evaluation;
        }

        public String getEnd_lat() {
            return end_lat;
        }

        public void setEnd_lat(String end_lat) {
            this.end_lat = end_lat;
        }

        public String getIs_anonym() {
            return is_anonym;
        }

        public void setIs_anonym(String is_anonym) {
            this.is_anonym = is_anonym;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public int getCustomer_state() {
            return customer_state;
        }

        public void setCustomer_state(int customer_state) {
            this.customer_state = customer_state;
        }

        public double getToll_price() {
            return toll_price;
        }

        public void setToll_price(double toll_price) {
            this.toll_price = toll_price;
        }

        /**
         * take_time, appoint_time and create_time are returned exactly as stored, with no time
         * zone or format applied.
         */
        public String getTake_time() {
            return take_time;
        }

        public void setTake_time(String take_time) {
            this.take_time = take_time;
        }

        public String getEnd_position() {
            return end_position;
        }

        public void setEnd_position(String end_position) {
            this.end_position = end_position;
        }

        public int getOwner_id() {
            return owner_id;
        }

        public void setOwner_id(int owner_id) {
            this.owner_id = owner_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getCoupons_price() {
            return coupons_price;
        }

        public void setCoupons_price(double coupons_price) {
            this.coupons_price = coupons_price;
        }

        public String getStart_lat() {
            return start_lat;
        }

        public void setStart_lat(String start_lat) {
            this.start_lat = start_lat;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }
    }
}
