/*
 * Read-only detail record for one goods item: title, stock, sale, prices, image, content, battery
 * and goods type codes with their text labels, status text, max speed and rent-sale settings.
 * Nothing here derives one field from another.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ShopDataDetails {

    private String title;
    private String stock;
    private String batteryTypeText;
    private String goodsTypeText;
    private String statusText;
    private String price;
    /**
     * The field is hPrice while its getter is getHPrice with a capital H. Any mapping by field
     * name uses hPrice as it stands.
     */
    private String hPrice;
    private String content;
    private String sale;
    private String img;
    /**
     * batteryType and type are int codes, and batteryTypeText and goodsTypeText are separate
     * strings. Nothing here ties each text to its code.
     */
    private int batteryType;
    private int type;
    /**
     * is_rent_sale is an int that reads 0 when unset. rent_sale_price, rent_sale_count and
     * rent_sale_rule are strings that are null when unset.
     */
    private int is_rent_sale;
    private String rent_sale_price;
    private String rent_sale_count;
    private String max_speed;
    private String rent_sale_rule;

    public String getTitle() {
        return title;
    }

    public String getStock() {
        return stock;
    }

    public String getBatteryTypeText() {
        return batteryTypeText;
    }

    public String getGoodsTypeText() {
        return goodsTypeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getPrice() {
        return price;
    }

    public String getHPrice() {
        return hPrice;
    }

    public String getContent() {
        return content;
    }

    public String getSale() {
        return sale;
    }

    public String getImg() {
        return img;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public int getType() {
        return type;
    }

    public int getIs_rent_sale() {
        return is_rent_sale;
    }

    public String getRent_sale_price() {
        return rent_sale_price;
    }

    public String getRent_sale_count() {
        return rent_sale_count;
    }

    public String getMax_speed() {
        return max_speed;
    }

    public String getRent_sale_rule() {
        return rent_sale_rule;
    }
}
