package com.renvotor.lazybearuser.view.eventbus;

/**
 * Event that hands data from a screen to its parts. The shop detail screen sends its tabs the
 * environment pictures (value), the shop id (status), the shop name (name) and the shop's
 * full-reduction amounts. The city search sends the city list a choice with name "chooseCity",
 * the city as value and the district as status.
 */
public class IntentDataBus {
    private String value;
    private String status;
    private String name;
    private double shopFullPrice;
    private double shopReducePrice;

    public IntentDataBus(String value, String status, String name, double shopFullPrice, double shopReducePrice) {
        this.value = value;
        this.status = status;
        this.name = name;
        this.shopFullPrice = shopFullPrice;
        this.shopReducePrice = shopReducePrice;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public double getShopFullPrice() {
        return shopFullPrice;
    }

    public double getShopReducePrice() {
        return shopReducePrice;
    }
}
