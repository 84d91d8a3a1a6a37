/*
 * Holds one order's data as a mutable record that computes nothing. Each private field has a
 * getter named after it, underscores included, and every field except status also has a setter;
 * nothing is validated, converted or copied in between. Most amounts, times and texts are Strings,
 * four prices are boxed Double, and codes, counts and ids are int, so callers must parse the
 * strings and null-check the Double fields before doing arithmetic. Numeric codes and their
 * display texts sit in separate fields that the class never keeps in step, so whoever fills one
 * must fill the other.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance whose object
 * fields are all null and whose int fields are all 0 until setters run.
 */
public class OrderInfoBean {
    /**
     * Stored as a String, so the number keeps its exact characters; compare two order numbers with
     * equals rather than ==.
     */
    private String order_no;

    /**
     * Times here and in the fields below are raw strings; this class does no parsing or format
     * check, so any date handling belongs to the code that reads them.
     */
    private String order_time;
    /**
     * money, discount, rent_money and total_price are Strings, so arithmetic needs parsing first,
     * for example new BigDecimal(getMoney()); a null value, which is what a fresh instance holds,
     * makes that call throw NullPointerException.
     */
    private String money;
    private String discount;
    private String rent_type;
    /**
     * No relation between money, discount, rent_money and total_price is computed or checked here;
     * each is stored exactly as set, so a total that disagrees with its parts passes through
     * unchanged.
     */
    private String total_price;
    private String rent_money;
    private String rent_end_time;
    private int status;
    /**
     * Like every int field in this class, num starts at 0, so a value of 0 cannot be told apart
     * from one that was never set.
     */
    private int num;
    private int car_id;


    private String mobile;
    private String nickname;
    private int order_rent;// 订单续租
    private int order_runed;// 步骤
    private String code;
    private String color;
    private String type_name;
    private String ercode;

    /**
     * Each code has a separate text field: order_type with order_type_text, pay_type with
     * pay_type_text, rent_contract_status with rent_contract_status_text, and status with
     * status_text. Setting a code never updates its text, so keep both in step when building an
     * instance by hand.
     */
    private int order_type;
    private String order_type_text;
    private String status_text;
    // 车电瓶
    private String battery_logo;
    private String pay_time;
    private String wy_time;
    private int car_type_id;
    private String license_plate;
    private String vin;
    /**
     * wy_price, cs_price, bj_price and yj_price are boxed Double, unlike the String amounts above.
     * Each can be null, and auto-unboxing a null, as in double p = getWy_price(), throws
     * NullPointerException.
     */
    private Double wy_price;
    private Double cs_price;
    private Double bj_price;
    private Double yj_price;

    private String flow_status_text;

    private int rent_contract_status;
    private String rent_contract_status_text;

    private String contract_path;
    private String agreement_path;

    /**
     * end_time, rent_end_time, business_over_time and rent_over_time are independent strings; the
     * class neither compares nor orders them.
     */
    private String end_time;
    private String business_over_time;
    private String rent_over_time;
    /**
     * Stored by reference: setCover keeps the caller's list object and getCover hands back that
     * same object, so a change made through either side shows in the other. The field stays null
     * until set.
     */
    private List<String> cover;

    private int pay_type;
    private String pay_type_text;

    /**
     * nper is a String, unlike int counters such as num, so it must be parsed before any numeric
     * use.
     */
    private String nper;

    private String remark;

    /**
     * Follows the same reference rule as cover: no copy is made on set or get.
     */
    private List<String> car_now_img;
    private String pay_type_text_he;
    private String c_remark;

    private int safy_status;

    private int wait_audit;

    /**
     * coupons_id is an int and coupons is a separate String further down. The class links them
     * only by name, and coupons_id reads 0 when unset.
     */
    private int coupons_id;
    /**
     * Each rebate String pairs by prefix with an int rate field further down (user, personnel,
     * commission, system). Both halves are stored independently, and neither is derived from the
     * other here.
     */
    private String user_rebate;

    private String personnel_rebate;

    private String commission_rebate;

    private String system_rebate;

    private int business_id;
    private String warning_msg;
    /**
     * A String like the other amounts, so the same parsing and null rules apply.
     */
    private String renewal_price;
    private String coupons;
    private int user_rate;
    private int personnel_rate;
    private int commission_rate;
    private int system_rate;

    public String getWarning_msg() {
        return warning_msg;
    }

    public void setWarning_msg(String warning_msg) {
        this.warning_msg = warning_msg;
    }

    public String getRenewal_price() {
        return renewal_price;
    }

    public void setRenewal_price(String renewal_price) {
        this.renewal_price = renewal_price;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public int getUser_rate() {
        return user_rate;
    }

    public void setUser_rate(int user_rate) {
        this.user_rate = user_rate;
    }

    public int getPersonnel_rate() {
        return personnel_rate;
    }

    public void setPersonnel_rate(int personnel_rate) {
        this.personnel_rate = personnel_rate;
    }

    public int getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(int commission_rate) {
        this.commission_rate = commission_rate;
    }

    public int getSystem_rate() {
        return system_rate;
    }

    public void setSystem_rate(int system_rate) {
        this.system_rate = system_rate;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public String getUser_rebate() {
        return user_rebate;
    }

    public void setUser_rebate(String user_rebate) {
        this.user_rebate = user_rebate;
    }

    public String getPersonnel_rebate() {
        return personnel_rebate;
    }

    public void setPersonnel_rebate(String personnel_rebate) {
        this.personnel_rebate = personnel_rebate;
    }

    public String getCommission_rebate() {
        return commission_rebate;
    }

    public void setCommission_rebate(String commission_rebate) {
        this.commission_rebate = commission_rebate;
    }

    public String getSystem_rebate() {
        return system_rebate;
    }

    public void setSystem_rebate(String system_rebate) {
        this.system_rebate = system_rebate;
    }

    public int getCoupons_id() {
        return coupons_id;
    }

    public void setCoupons_id(int coupons_id) {
        this.coupons_id = coupons_id;
    }

    public int getWait_audit() {
        return wait_audit;
    }

    public void setWait_audit(int wait_audit) {
        this.wait_audit = wait_audit;
    }

    public int getSafy_status() {
        return safy_status;
    }

    public void setSafy_status(int safy_status) {
        this.safy_status = safy_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Declared below its own accessors, which Java allows; where a field is placed changes neither
     * its access nor its default of 0.
     */
    private int user_id;

    /**
     * Only a getter exists for status; calling code can read the field but has no setter in this
     * class to change it.
     */
    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getOrder_type_text() {
        return order_type_text;
    }

    public void setOrder_type_text(String order_type_text) {
        this.order_type_text = order_type_text;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getBattery_logo() {
        return battery_logo;
    }

    public void setBattery_logo(String battery_logo) {
        this.battery_logo = battery_logo;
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

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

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

    public String getFlow_status_text() {
        return flow_status_text;
    }

    public void setFlow_status_text(String flow_status_text) {
        this.flow_status_text = flow_status_text;
    }

    public int getRent_contract_status() {
        return rent_contract_status;
    }

    public void setRent_contract_status(int rent_contract_status) {
        this.rent_contract_status = rent_contract_status;
    }

    public String getRent_contract_status_text() {
        return rent_contract_status_text;
    }

    public void setRent_contract_status_text(String rent_contract_status_text) {
        this.rent_contract_status_text = rent_contract_status_text;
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

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_text() {
        return pay_type_text;
    }

    public void setPay_type_text(String pay_type_text) {
        this.pay_type_text = pay_type_text;
    }

    public String getNper() {
        return nper;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public String getC_remark() {
        return c_remark;
    }

    public void setC_remark(String c_remark) {
        this.c_remark = c_remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getCar_now_img() {
        return car_now_img;
    }

    public void setCar_now_img(List<String> car_now_img) {
        this.car_now_img = car_now_img;
    }

    public String getPay_type_text_he() {
        return pay_type_text_he;
    }

    public void setPay_type_text_he(String pay_type_text_he) {
        this.pay_type_text_he = pay_type_text_he;
    }

    public int getOrder_rent() {
        return order_rent;
    }

    public void setOrder_rent(int order_rent) {
        this.order_rent = order_rent;
    }

    public int getOrder_runed() {
        return order_runed;
    }

    public void setOrder_runed(int order_runed) {
        this.order_runed = order_runed;
    }

    public String getOrder_no() {
        return order_no;
    }

    /**
     * Declared between the order_no getter and setter; as with user_id its position has no effect,
     * and as a String it is null until set.
     */
    private String order_without_rate;

    public String getOrder_without_rate() {
        return order_without_rate;
    }

    public void setOrder_without_rate(String order_without_rate) {
        this.order_without_rate = order_without_rate;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getRent_money() {
        return rent_money;
    }

    public void setRent_money(String rent_money) {
        this.rent_money = rent_money;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getErcode() {
        return ercode;
    }

    public void setErcode(String ercode) {
        this.ercode = ercode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getRent_end_time() {
        return rent_end_time;
    }

    public void setRent_end_time(String rent_end_time) {
        this.rent_end_time = rent_end_time;
    }
}
