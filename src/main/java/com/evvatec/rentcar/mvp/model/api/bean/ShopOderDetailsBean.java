/*
 * Full detail of one shop order: order identity, goods data, buyer nickname and mobile, a price
 * breakdown, contract and rent times, counts, status codes and texts, ids, and a list of
 * ItemOrderNper entries. All fields are read-only through getters. Prices, counts and times are
 * text, while status, type, goods_type and the ids are ints.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class ShopOderDetailsBean {

    private String order_no;
    private String status_text;
    private String goods_title;
    private String goods_price;
    private String goods_type_text;
    private String type_text;
    private String create_time;
    private String nickname;
    private String mobile;
    /**
     * price, service_price, contract_price and total_price are separate strings. No sum of the
     * parts is computed here, so total_price is taken as given.
     */
    private String price;
    private String service_price;
    private String contract_price;
    private String pay_time;
    private String complete_time;
    private String ercode;
    private String end_contract_time;
    private String total_price;
    /**
     * already_count and all_count are strings, so a progress value such as 3 of 12 needs both
     * parsed to numbers first.
     */
    private String already_count;
    private String all_count;
    /**
     * type is an int code and type_text is its separate label. Nothing here checks that they
     * match.
     */
    private int type;
    private String user_over_time;
    private String force_over_time;
    private String contract_time;
    private String rent_end_time;
    private String flow_status_text;
    private int status;
    private int goods_type;
    private int id;
    private int user_id;
    private int goods_id;
    /**
     * orderNper is camelCase among snake_case names. It is a list that is null, not empty, when
     * never set.
     */
    private List<ItemOrderNper> orderNper;
    /**
     * shop_id reads 0 when unset, as do the other int ids.
     */
    private int shop_id;

    public String getOrder_no() {
        return order_no;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_type_text() {
        return goods_type_text;
    }

    public String getType_text() {
        return type_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public String getService_price() {
        return service_price;
    }

    public String getContract_price() {
        return contract_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public String getErcode() {
        return ercode;
    }

    public String getEnd_contract_time() {
        return end_contract_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getAlready_count() {
        return already_count;
    }

    public String getAll_count() {
        return all_count;
    }

    public int getType() {
        return type;
    }

    public String getUser_over_time() {
        return user_over_time;
    }

    public String getForce_over_time() {
        return force_over_time;
    }

    public String getContract_time() {
        return contract_time;
    }

    public String getRent_end_time() {
        return rent_end_time;
    }

    public String getFlow_status_text() {
        return flow_status_text;
    }

    public int getStatus() {
        return status;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public List<ItemOrderNper> getOrderNper() {
        return orderNper;
    }

    public int getShop_id() {
        return shop_id;
    }
}
