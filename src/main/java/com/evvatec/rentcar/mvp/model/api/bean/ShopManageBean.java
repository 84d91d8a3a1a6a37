/*
 * Wraps a list response: Gson reads the top-level list key into a list of ListDTO rows, one per
 * vehicle. Each row mirrors most of the console vehicle fields and adds hardware code, goods title
 * and status text. Every method is a plain accessor, so parsing behaviour comes entirely from the
 * field types and the @SerializedName keys. Callers take the rows from getList and read each row
 * through its getters.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * If the JSON has no list key or sends null, list stays null rather than empty, so iterating
 * getList needs a null check; an empty JSON array gives an empty list.
 */
public class ShopManageBean {

    @SerializedName("list")
    private List<ListDTO> list;

    /**
     * Returns the stored list itself, so changes made through it affect this bean.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static, so each row is built on its own with no reference to an outer ShopManageBean.
     */
    public static class ListDTO {

        /**
         * Numeric ids default to 0 when their key is missing or null, since an int cannot hold
         * null.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("shop_id")
        private int shopId;
        @SerializedName("business_id")
        private int businessId;
        @SerializedName("account_id")
        private int accountId;
        @SerializedName("user_id")
        private int userId;
        /**
         * This row reads the key good_id, while the console bean reads goods_id; the key string
         * decides which JSON field fills it, so a payload that sends only goods_id leaves this at
         * 0.
         */
        @SerializedName("good_id")
        private int goodId;
        @SerializedName("hardware_id")
        private int hardwareId;
        @SerializedName("ercode")
        private String ercode;
        @SerializedName("vin")
        private String vin;
        @SerializedName("color")
        private String color;
        @SerializedName("status")
        private int status;
        /**
         * The brand, certificate, invoice and instruct fields take any JSON type, so each cast
         * should follow an instanceof check.
         */
        @SerializedName("brand")
        private Object brand;
        @SerializedName("car_cert")
        private Object carCert;
        @SerializedName("car_invoice")
        private Object carInvoice;
        /**
         * car_status has no matching text field in this row, unlike status, which is paired with
         * status_text below.
         */
        @SerializedName("car_status")
        private int carStatus;
        @SerializedName("last_gps_time")
        private Object lastGpsTime;
        @SerializedName("instruct_no")
        private Object instructNo;
        @SerializedName("instruct_lat")
        private Object instructLat;
        @SerializedName("instruct_lng")
        private Object instructLng;
        @SerializedName("instruct_radius")
        private Object instructRadius;
        @SerializedName("is_lock")
        private int isLock;
        @SerializedName("user_lock")
        private int userLock;
        /**
         * Here now_lat, now_lng, voltage, gsmSignal and fire are Object, not String as in the
         * console bean, so a number arrives as a Double and a string as a String; a JSON 3.7 shows
         * as 3.7 through String.valueOf, but a JSON 4 shows as 4.0.
         */
        @SerializedName("now_lat")
        private Object nowLat;
        @SerializedName("now_lng")
        private Object nowLng;
        @SerializedName("remark")
        private Object remark;
        @SerializedName("license_plate")
        private String licensePlate;
        @SerializedName("voltage")
        private Object voltage;
        @SerializedName("gsmSignal")
        private Object gsmSignal;
        @SerializedName("fire")
        private Object fire;
        /**
         * speed is the only telemetry value typed int in this row; a fractional JSON number makes
         * Gson throw during parsing.
         */
        @SerializedName("speed")
        private int speed;
        @SerializedName("service_end_time")
        private Object serviceEndTime;
        /**
         * These three fields keep snake_case Java names, so their accessors are getHardware_code,
         * getGoods_title and getStatus_text, unlike the camelCase accessors of the other fields.
         */
        @SerializedName("hardware_code")
        private String hardware_code;
        @SerializedName("goods_title")
        private String goods_title;
        /**
         * status_text is filled independently of status; nothing keeps the text in step with the
         * code.
         */
        @SerializedName("status_text")
        private String status_text;

        /**
         * These accessors come before the rest but behave the same way, reading and writing the
         * field directly.
         */
        public String getHardware_code() {
            return hardware_code;
        }

        public void setHardware_code(String hardware_code) {
            this.hardware_code = hardware_code;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public int getHardwareId() {
            return hardwareId;
        }

        public void setHardwareId(int hardwareId) {
            this.hardwareId = hardwareId;
        }

        public String getErcode() {
            return ercode;
        }

        public void setErcode(String ercode) {
            this.ercode = ercode;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getCarCert() {
            return carCert;
        }

        public void setCarCert(Object carCert) {
            this.carCert = carCert;
        }

        public Object getCarInvoice() {
            return carInvoice;
        }

        public void setCarInvoice(Object carInvoice) {
            this.carInvoice = carInvoice;
        }

        public int getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(int carStatus) {
            this.carStatus = carStatus;
        }

        public Object getLastGpsTime() {
            return lastGpsTime;
        }

        public void setLastGpsTime(Object lastGpsTime) {
            this.lastGpsTime = lastGpsTime;
        }

        public Object getInstructNo() {
            return instructNo;
        }

        public void setInstructNo(Object instructNo) {
            this.instructNo = instructNo;
        }

        public Object getInstructLat() {
            return instructLat;
        }

        public void setInstructLat(Object instructLat) {
            this.instructLat = instructLat;
        }

        public Object getInstructLng() {
            return instructLng;
        }

        public void setInstructLng(Object instructLng) {
            this.instructLng = instructLng;
        }

        public Object getInstructRadius() {
            return instructRadius;
        }

        public void setInstructRadius(Object instructRadius) {
            this.instructRadius = instructRadius;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public int getUserLock() {
            return userLock;
        }

        public void setUserLock(int userLock) {
            this.userLock = userLock;
        }

        public Object getNowLat() {
            return nowLat;
        }

        public void setNowLat(Object nowLat) {
            this.nowLat = nowLat;
        }

        public Object getNowLng() {
            return nowLng;
        }

        public void setNowLng(Object nowLng) {
            this.nowLng = nowLng;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * licensePlate is a String read verbatim; no format check is made.
         */
        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public Object getVoltage() {
            return voltage;
        }

        public void setVoltage(Object voltage) {
            this.voltage = voltage;
        }

        public Object getGsmSignal() {
            return gsmSignal;
        }

        public void setGsmSignal(Object gsmSignal) {
            this.gsmSignal = gsmSignal;
        }

        public Object getFire() {
            return fire;
        }

        public void setFire(Object fire) {
            this.fire = fire;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        /**
         * Returns whatever type the service_end_time key held, or null when the key was absent.
         */
        public Object getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(Object serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }


    }
}
