package com.renvotor.lazybearuser.view.eventbus;

/**
 * Event with two Strings. value names the action ("getData", "enterShopDetail", "isPartner",
 * "chooseCity", "1", "2") and status carries its argument or state ("success", "finish",
 * "finish_jd", a shop id, 0 or 1). Subscribers compare them with equals, so neither should be null.
 */
public class OrderFinishBus {
    private String value;
    private String status;

    public OrderFinishBus(String value, String status) {
        this.value = value;
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }
}
