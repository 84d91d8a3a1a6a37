/*
 * Holds one order's details as flat fields: ids, several status codes with separate text labels,
 * times as strings, and money values in mixed types. Four prices are boxed Double, other amounts
 * and rates are strings, and some values are ints. It has only getters and setters, in no
 * particular order. Nothing is computed or validated, and nothing converts a code to its label or
 * back.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

/**
 * 电车订单详情bean类
 */
public class BatteryDetailBean {


    /**
     * type_name : 小白车
     * code : 28888
     * color : 白
     * battery_name : sd
     * num : 1
     * warning_msg : asdfghj
     * status : 0
     * order_no : 1909024808435420
     * user_id : 6
     * discount : 6
     * order_time : 2019/09/02 09：09
     * order_type : 3
     * order_type_text  ：逾期入库
     * rent_end_time  租赁结束时间
     * end_time ：结束时间
     * status_text ：订单状态
     */

    private int car_id;
    /**
     * battery_name, warning_msg and safy_status are plain strings; safy_status is text even though
     * status is an int.
     */
    private String battery_name;
    /**
     * num is an int, so it reads 0 when never set.
     */
    private int num;
    private String warning_msg;
    private String safy_status;
    /**
     * status and status_text are independent, so setting one leaves the other as it was.
     */
    private int status;
    private String order_no;
    private int user_id;
    /**
     * discount stays a string even though its sample value is a plain number, so parse it before
     * any arithmetic.
     */
    private String discount;
    /**
     * order_time, rent_end_time, end_time and the other time fields are raw strings; nothing here
     * parses them or handles time zones.
     */
    private String order_time;
    private String order_type_text;
    /**
     * order_type and order_type_text are stored separately; the bean does not map a code to its
     * label.
     */
    private int order_type;
    private String rent_end_time;
    /**
     * pay_type has no text label field, so any display label must be built outside this bean.
     */
    private int pay_type;
    private String end_time;
    private String status_text;//订单状态
    private String pay_time;
    private String wy_time;
    /**
     * wy_price, cs_price, bj_price and yj_price are boxed Double, so they are null when never set,
     * and unboxing one into a double or using it in arithmetic then throws NullPointerException.
     */
    private Double wy_price;
    private Double cs_price;
    private Double bj_price;
    private Double yj_price;
    /**
     * Paired with rent_contract_status further down; the two are set independently.
     */
    private String rent_contract_status_text;
    private String renewal_price;
    /**
     * money, commission_rebate and total_price are amounts kept as text. This keeps the exact
     * digits, but they must be parsed before comparing, because as strings "10" sorts before "9".
     */
    private String money;
    private String commission_rebate;
    private String total_price;
    private String ercode;
    /**
     * coupons is text while coupons_id is an int, so a missing id reads as 0.
     */
    private String coupons;
    private String nickname;
    private String mobile;
    private String rent_over_time;
    private String business_over_time;
    /**
     * business_id and user_id are ints that default to 0, so 0 also means the value was never set.
     */
    private int business_id;
    /**
     * The rebate and rate fields are strings, except commission_rate, an int that can hold only
     * whole numbers (12.5 cannot be stored).
     */
    private String system_rebate;
    private String rent_type;
    private String rent_money;
    private String personnel_rate;
    private String user_rate;
    private String user_rebate;
    private String personnel_rebate;
    /**
     * overdue_day defaults to 0, so an order that never received this value reads the same as one
     * overdue by zero days.
     */
    private int overdue_day;
    private int coupons_id;
    private String battery_logo;
    private int commission_rate;
    /**
     * wait_audit is an int code with no text label.
     */
    private int wait_audit;
    /**
     * contract_path and agreement_path are plain strings; nothing here checks or opens them.
     */
    private String contract_path;
    private String agreement_path;
    private int rent_contract_status;
    /**
     * flow_status_text has no numeric counterpart in this bean.
     */
    private String flow_status_text;
    /**
     * nper is a string, so a count such as "12" must be parsed before it is used as a number.
     */
    private String nper;//期数
    private String type_name;
    private String color;
    /**
     * cover uses a wildcard element type, so callers get elements only as Object and must cast
     * each one.
     */
    private List<?> cover;
    /**
     * code is a string even where its sample value is numeric, which keeps any leading zeros.
     */
    private String code;

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getWy_time() {
        return wy_time;
    }

    public void setWy_time(String wy_time) {
        this.wy_time = wy_time;
    }

    /**
     * Returns the boxed value, which may be null, so check it before unboxing.
     */
    public Double getWy_price() {
        return wy_price;
    }

    public void setWy_price(Double wy_price) {
        this.wy_price = wy_price;
    }

    public Double getCs_price() {
        return cs_price;
    }

    public void setCs_price(Double cs_price) {
        this.cs_price = cs_price;
    }

    public Double getBj_price() {
        return bj_price;
    }

    public void setBj_price(Double bj_price) {
        this.bj_price = bj_price;
    }

    public Double getYj_price() {
        return yj_price;
    }

    public void setYj_price(Double yj_price) {
        this.yj_price = yj_price;
    }

    public String getRent_contract_status_text() {
        return rent_contract_status_text;
    }

    public void setRent_contract_status_text(String rent_contract_status_text) {
        this.rent_contract_status_text = rent_contract_status_text;
    }

    public int getRent_contract_status() {
        return rent_contract_status;
    }

    public void setRent_contract_status(int rent_contract_status) {
        this.rent_contract_status = rent_contract_status;
    }

    public String getFlow_status_text() {
        return flow_status_text;
    }

    public void setFlow_status_text(String flow_status_text) {
        this.flow_status_text = flow_status_text;
    }

    public String getContract_path() {
        return contract_path;
    }

    public void setContract_path(String contract_path) {
        this.contract_path = contract_path;
    }

    public String getAgreement_path() {
        return agreement_path;
    }

    public void setAgreement_path(String agreement_path) {
        this.agreement_path = agreement_path;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBusiness_over_time() {
        return business_over_time;
    }

    public void setBusiness_over_time(String business_over_time) {
        this.business_over_time = business_over_time;
    }

    public String getRent_over_time() {
        return rent_over_time;
    }

    public void setRent_over_time(String rent_over_time) {
        this.rent_over_time = rent_over_time;
    }

    /**
     * Setters and getters are grouped apart from each other, but every field has both, matching
     * one to one.
     */
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBattery_name(String battery_name) {
        this.battery_name = battery_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setWarning_msg(String warning_msg) {
        this.warning_msg = warning_msg;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setRent_end_time(String rent_end_time) {
        this.rent_end_time = rent_end_time;
    }

    /**
     * Stores the given list itself, not a copy, and accepts a list of any element type.
     */
    public void setCover(List<?> cover) {
        this.cover = cover;
    }

    public void setSafy_status(String safy_status) {
        this.safy_status = safy_status;
    }

    public void setErcode(String ercode) {
        this.ercode = ercode;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_type_text(String order_type_text) {
        this.order_type_text = order_type_text;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setSystem_rebate(String system_rebate) {
        this.system_rebate = system_rebate;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setRent_money(String rent_money) {
        this.rent_money = rent_money;
    }

    public void setCommission_rebate(String commission_rebate) {
        this.commission_rebate = commission_rebate;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setOverdue_day(int overdue_day) {
        this.overdue_day = overdue_day;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_rebate(String user_rebate) {
        this.user_rebate = user_rebate;
    }

    public void setCoupons_id(int coupons_id) {
        this.coupons_id = coupons_id;
    }

    public void setBattery_logo(String battery_logo) {
        this.battery_logo = battery_logo;
    }

    public void setRenewal_price(String renewal_price) {
        this.renewal_price = renewal_price;
    }

    public void setUser_rate(String user_rate) {
        this.user_rate = user_rate;
    }

    public void setPersonnel_rebate(String personnel_rebate) {
        this.personnel_rebate = personnel_rebate;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWait_audit(int wait_audit) {
        this.wait_audit = wait_audit;
    }

    public void setCommission_rate(int commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setPersonnel_rate(String personnel_rate) {
        this.personnel_rate = personnel_rate;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public String getBattery_name() {
        return battery_name;
    }

    public int getNum() {
        return num;
    }

    public String getWarning_msg() {
        return warning_msg;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getRent_end_time() {
        return rent_end_time;
    }

    /**
     * Returns the stored list by reference, or null if it was never set.
     */
    public List<?> getCover() {
        return cover;
    }

    public String getSafy_status() {
        return safy_status;
    }

    public String getErcode() {
        return ercode;
    }

    public String getCoupons() {
        return coupons;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_type_text() {
        return order_type_text;
    }

    public String getNper() {
        return nper;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public int getCar_id() {
        return car_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getSystem_rebate() {
        return system_rebate;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getRent_money() {
        return rent_money;
    }

    public String getCommission_rebate() {
        return commission_rebate;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getOverdue_day() {
        return overdue_day;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_rebate() {
        return user_rebate;
    }

    public int getCoupons_id() {
        return coupons_id;
    }

    public String getBattery_logo() {
        return battery_logo;
    }

    public String getRenewal_price() {
        return renewal_price;
    }

    public String getUser_rate() {
        return user_rate;
    }

    public String getPersonnel_rebate() {
        return personnel_rebate;
    }

    public String getMoney() {
        return money;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWait_audit() {
        return wait_audit;
    }

    public int getCommission_rate() {
        return commission_rate;
    }

    public String getPersonnel_rate() {
        return personnel_rate;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public int getStatus() {
        return status;
    }
}
