/*
 * Models one vehicle as shown on a shop console, filled from JSON by Gson. Each @SerializedName
 * pins a field to its exact key, so Java names can change freely but key strings cannot without
 * breaking parsing. The fields group into ids, state codes with matching text, position and
 * telemetry, and loosely typed extras held as Object. Every method is a plain accessor, so unit
 * conversion, parsing and null handling all fall to the caller.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * When Gson parses into this class, it sets fields by reflection; fields absent from the JSON keep
 * Java defaults, 0 for numbers and null for references.
 */
public class ShopConsoleBean {

    /**
     * Primitive ids cannot hold null, so a missing key or a JSON null leaves 0, and an id of 0 can
     * mean the key was absent.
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
    @SerializedName("goods_id")
    private int goodsId;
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
     * Object fields take whatever JSON type arrives: Gson yields null, a String, a Double for any
     * number, a List or a Map, so callers must check the type before casting; an integer 5 in the
     * JSON comes back as the Double 5.0.
     */
    @SerializedName("brand")
    private Object brand;
    @SerializedName("car_cert")
    private Object carCert;
    @SerializedName("car_invoice")
    private Object carInvoice;
    /**
     * status and car_status are separate int codes, each paired with its own text field further
     * down (status_text, car_status_text); codes and text are set independently, and nothing here
     * keeps them consistent.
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
    /**
     * The two lock flags, is_lock and user_lock, are kept apart and typed int rather than boolean,
     * so the JSON can send 0 or 1, and any other integer is stored unchanged.
     */
    @SerializedName("is_lock")
    private int isLock;
    @SerializedName("user_lock")
    private int userLock;
    /**
     * Current coordinates arrive as Strings, so they must be parsed before use, and a non-numeric
     * value only fails at that point, not during JSON parsing.
     */
    @SerializedName("now_lat")
    private String nowLat;
    @SerializedName("now_lng")
    private String nowLng;
    @SerializedName("remark")
    private Object remark;
    @SerializedName("license_plate")
    private String licensePlate;
    /**
     * Telemetry values such as voltage, signal and fire are Strings here while speed is an int; a
     * fractional speed such as 12.5 in the JSON makes Gson reject the whole object.
     */
    @SerializedName("voltage")
    private String voltage;
    /**
     * gsmSignal, like electQuantity, accStatus and gpsNum below, uses a camelCase key unlike the
     * rest, and the annotation string must match the server key exactly, case included.
     */
    @SerializedName("gsmSignal")
    private String gsmSignal;
    @SerializedName("fire")
    private String fire;
    @SerializedName("speed")
    private int speed;
    /**
     * service_end_time is untyped, so both a date string and a numeric timestamp parse; the caller
     * decides how to read it.
     */
    @SerializedName("service_end_time")
    private Object serviceEndTime;
    @SerializedName("car_type")
    private int carType;
    @SerializedName("code")
    private String code;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("car_status_text")
    private String carStatusText;
    /**
     * lat and lng form a second coordinate pair beside now_lat and now_lng; both pairs are stored
     * as given, and nothing here chooses between them.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    @SerializedName("electQuantity")
    private String electQuantity;
    @SerializedName("accStatus")
    private int accStatus;
    /**
     * Mileage and power are doubles, so an integer JSON value such as 120 reads as 120.0; the code
     * fixes no unit for either.
     */
    @SerializedName("mileage")
    private double mileage;
    @SerializedName("gpsNum")
    private int gpsNum;
    @SerializedName("type_name")
    private String typeName;
    //车电机功率
    @SerializedName("power")
    private double power;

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

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    /**
     * This getter, like every Object getter here, returns the parsed value unconverted; casting it
     * to the wrong type throws ClassCastException in the caller.
     */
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

    public String getNowLat() {
        return nowLat;
    }

    public void setNowLat(String nowLat) {
        this.nowLat = nowLat;
    }

    public String getNowLng() {
        return nowLng;
    }

    public void setNowLng(String nowLng) {
        this.nowLng = nowLng;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getGsmSignal() {
        return gsmSignal;
    }

    public void setGsmSignal(String gsmSignal) {
        this.gsmSignal = gsmSignal;
    }

    public String getFire() {
        return fire;
    }

    public void setFire(String fire) {
        this.fire = fire;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public Object getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(Object serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCarStatusText() {
        return carStatusText;
    }

    public void setCarStatusText(String carStatusText) {
        this.carStatusText = carStatusText;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getElectQuantity() {
        return electQuantity;
    }

    public void setElectQuantity(String electQuantity) {
        this.electQuantity = electQuantity;
    }

    public int getAccStatus() {
        return accStatus;
    }

    public void setAccStatus(int accStatus) {
        this.accStatus = accStatus;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public int getGpsNum() {
        return gpsNum;
    }

    public void setGpsNum(int gpsNum) {
        this.gpsNum = gpsNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }
}
