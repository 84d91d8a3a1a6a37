/*
 * Holds one car record as a Serializable bean. It covers identity and hardware, numeric status
 * codes beside their display texts, policy begin and end times, current and instruct coordinates,
 * money fields, limits, warning values, disposal details, current-order contact details, cover
 * images and an optional nested scope. The fields carry no serialization annotations, so any
 * name-based mapper must match these exact snake_case names, and renaming a field changes the key
 * it binds to. Int fields read as 0 when never set, and string and list fields read as null. The
 * scope classes are inner rather than static, so each scope object is tied to the CarInfoBean that
 * created it.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes copies serialized earlier fail to read back with
 * InvalidClassException.
 */
public class CarInfoBean implements Serializable {

    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from an explicit 0.
     */
    private int id;
    private String code;
    private String type_name;
    private int hardware_id;
    private String hardware_name;
    /**
     * c_status holds the numeric code and c_status_text a separate display string. The bean never
     * derives one from the other, so setting one leaves the other unchanged.
     */
    private int c_status;
    private String c_status_text;
    private String vin;
    private String address;
    /**
     * safy_status and safy_status_txt are independent fields, and the text is not regenerated when
     * the code changes.
     */
    private int safy_status;
    /**
     * Policy begin and end times are raw strings, so any ordering or expiry check needs the caller
     * to parse them first.
     */
    private String policy_begin_time;
    private String policy_end_time;
    private int policy_status;
    private String policy;
    /**
     * car_status, car_status_text and status_txt are three independent values. None of them is
     * tied to the status field declared further down.
     */
    private int car_status;
    private String car_status_text;
    private String status_txt;
    private String safy_status_txt;
    private String car_mileage_text;
    private int business_id;
    /**
     * The current position is kept as longitude and latitude strings. Callers must parse them and
     * handle null when no position was supplied.
     */
    private String now_lng;
    private String now_lat;
    /**
     * money, money_day and money_month are kept as sent, with no rounding or numeric conversion in
     * this class.
     */
    private String money;
    private String money_day;
    private String money_month;
    private String policy_status_txt;
    /**
     * month_discounts_price is a single string, while month_discounts_rule below is a list. The
     * two are stored separately and never cross-checked.
     */
    private String month_discounts_price;
    /**
     * The three warning values are ints. An unset one reads as 0, which callers cannot distinguish
     * from a 0 sent by the server.
     */
    private int close_warning;
    private int is_mileage_warning;
    private int is_scope_warning;
    /**
     * Null when absent, so dereference it only after a null check. car_scope_text and is_car_scope
     * are separate values that this bean does not keep in step with this object.
     */
    private Car_scopeEntity car_scope;
    private String car_scope_text;
    private String color;
    /**
     * max_day and max_month default to 0 when unset, and nothing here enforces them against
     * anything.
     */
    private int max_day;
    private int max_month;
    /**
     * instruct_lng and instruct_lat are strings, while instruct_no and instruct_radius are ints.
     * The code attaches no unit to the radius.
     */
    private String instruct_lng;
    private String instruct_lat;
    private int instruct_no;
    private int instruct_radius;
    private String ercode;
    private String license_plate;
    private String remark;
    private String c_remark;
    private int is_car_scope;
    private int operating_status;
    /**
     * disposal_price is a string and disposal_status an int code, and the two are independent of
     * each other.
     */
    private String disposal_price;
    private int disposal_status;
    private String order_user_nickname;
    private String order_user_mobile;//联系人手机号
    private int order_id;//订单号
    /**
     * cover keeps its strings in the order they were set. getCover returns this same list, so
     * changes made through the returned list show up in the bean.
     */
    private List<String> cover;
    private List<String> month_discounts_rule;
    /**
     * car_type_id is separate from type_name, so updating one does not touch the other.
     */
    private int car_type_id;
    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
    public String getHardware_name() {
        return hardware_name;
    }

    public void setHardware_name(String hardware_name) {
        this.hardware_name = hardware_name;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getOrder_user_mobile() {
        return order_user_mobile;
    }

    public void setOrder_user_mobile(String order_user_mobile) {
        this.order_user_mobile = order_user_mobile;
    }

    public String getOrder_user_nickname() {
        return order_user_nickname;
    }

    public void setOrder_user_nickname(String order_user_nickname) {
        this.order_user_nickname = order_user_nickname;
    }

    public int getOperating_status() {
        return operating_status;
    }

    public void setOperating_status(int operating_status) {
        this.operating_status = operating_status;
    }

    public String getDisposal_price() {
        return disposal_price;
    }

    public void setDisposal_price(String disposal_price) {
        this.disposal_price = disposal_price;
    }

    public int getDisposal_status() {
        return disposal_status;
    }

    public void setDisposal_status(int disposal_status) {
        this.disposal_status = disposal_status;
    }

    public String getInstruct_lng() {
        return instruct_lng;
    }

    public void setInstruct_lng(String instruct_lng) {
        this.instruct_lng = instruct_lng;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getIs_mileage_warning() {
        return is_mileage_warning;
    }

    public void setIs_mileage_warning(int is_mileage_warning) {
        this.is_mileage_warning = is_mileage_warning;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getC_status_text() {
        return c_status_text;
    }

    public void setC_status_text(String c_status_text) {
        this.c_status_text = c_status_text;
    }

    public Car_scopeEntity getCar_scope() {
        return car_scope;
    }

    public void setCar_scope(Car_scopeEntity car_scope) {
        this.car_scope = car_scope;
    }

    public int getPolicy_status() {
        return policy_status;
    }

    public void setPolicy_status(int policy_status) {
        this.policy_status = policy_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getClose_warning() {
        return close_warning;
    }

    public void setClose_warning(int close_warning) {
        this.close_warning = close_warning;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public int getSafy_status() {
        return safy_status;
    }

    public void setSafy_status(int safy_status) {
        this.safy_status = safy_status;
    }

    public String getMonth_discounts_price() {
        return month_discounts_price;
    }

    public void setMonth_discounts_price(String month_discounts_price) {
        this.month_discounts_price = month_discounts_price;
    }

    public String getC_remark() {
        return c_remark;
    }

    public void setC_remark(String c_remark) {
        this.c_remark = c_remark;
    }

    public String getErcode() {
        return ercode;
    }

    public void setErcode(String ercode) {
        this.ercode = ercode;
    }

    public int getMax_day() {
        return max_day;
    }

    public void setMax_day(int max_day) {
        this.max_day = max_day;
    }

    public int getMax_month() {
        return max_month;
    }

    public void setMax_month(int max_month) {
        this.max_month = max_month;
    }

    public String getCar_mileage_text() {
        return car_mileage_text;
    }

    public void setCar_mileage_text(String car_mileage_text) {
        this.car_mileage_text = car_mileage_text;
    }

    public String getMoney_month() {
        return money_month;
    }

    public void setMoney_month(String money_month) {
        this.money_month = money_month;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getC_status() {
        return c_status;
    }

    public void setC_status(int c_status) {
        this.c_status = c_status;
    }

    public int getIs_car_scope() {
        return is_car_scope;
    }

    public void setIs_car_scope(int is_car_scope) {
        this.is_car_scope = is_car_scope;
    }

    public int getInstruct_no() {
        return instruct_no;
    }

    public void setInstruct_no(int instruct_no) {
        this.instruct_no = instruct_no;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCar_status() {
        return car_status;
    }

    public void setCar_status(int car_status) {
        this.car_status = car_status;
    }

    public String getCar_status_text() {
        return car_status_text;
    }

    public void setCar_status_text(String car_status_text) {
        this.car_status_text = car_status_text;
    }

    public String getNow_lat() {
        return now_lat;
    }

    public void setNow_lat(String now_lat) {
        this.now_lat = now_lat;
    }

    public String getPolicy_end_time() {
        return policy_end_time;
    }

    public void setPolicy_end_time(String policy_end_time) {
        this.policy_end_time = policy_end_time;
    }

    public String getNow_lng() {
        return now_lng;
    }

    public void setNow_lng(String now_lng) {
        this.now_lng = now_lng;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getSafy_status_txt() {
        return safy_status_txt;
    }

    public void setSafy_status_txt(String safy_status_txt) {
        this.safy_status_txt = safy_status_txt;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPolicy_begin_time() {
        return policy_begin_time;
    }

    public void setPolicy_begin_time(String policy_begin_time) {
        this.policy_begin_time = policy_begin_time;
    }

    /**
     * Returns the bean's own list, or null if it was never set, the same way getCover does.
     */
    public List<String> getMonth_discounts_rule() {
        return month_discounts_rule;
    }

    public void setMonth_discounts_rule(List<String> month_discounts_rule) {
        this.month_discounts_rule = month_discounts_rule;
    }

    public String getPolicy_status_txt() {
        return policy_status_txt;
    }

    public void setPolicy_status_txt(String policy_status_txt) {
        this.policy_status_txt = policy_status_txt;
    }

    public String getInstruct_lat() {
        return instruct_lat;
    }

    public void setInstruct_lat(String instruct_lat) {
        this.instruct_lat = instruct_lat;
    }

    public int getInstruct_radius() {
        return instruct_radius;
    }

    public void setInstruct_radius(int instruct_radius) {
        this.instruct_radius = instruct_radius;
    }

    public String getCar_scope_text() {
        return car_scope_text;
    }

    public void setCar_scope_text(String car_scope_text) {
        this.car_scope_text = car_scope_text;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getIs_scope_warning() {
        return is_scope_warning;
    }

    public void setIs_scope_warning(int is_scope_warning) {
        this.is_scope_warning = is_scope_warning;
    }

    public int getHardware_id() {
        return hardware_id;
    }

    public void setHardware_id(int hardware_id) {
        this.hardware_id = hardware_id;
    }

    /**
     * These accessors appear before the status field is declared. Java lets methods use a field
     * declared later in the class body.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Although declared after its accessors, this is an ordinary instance field. It defaults to 0
     * and is independent of c_status and car_status.
     */
    private int status;

    public String getMoney_day() {
        return money_day;
    }

    public void setMoney_day(String money_day) {
        this.money_day = money_day;
    }

    /**
     * This is an inner (non-static) class, so code outside CarInfoBean must construct it as
     * car.new Car_scopeEntity(). Each instance keeps a hidden reference to that car, and Java
     * serialization writes the car out along with the scope.
     */
    public class Car_scopeEntity implements Serializable {

        private int id;
        private int car_id;
        /**
         * This int type is separate from the String type field inside ScopeEntity.
         */
        private int type;
        private String title;
        /**
         * scope and circle_list are stored side by side, and either can be null. No method here
         * chooses between them.
         */
        private ScopeEntity scope;
        private List<Circle_listEntity> circle_list;
        /**
         * The create, update and delete times are held as raw strings with no parsing.
         */
        private String create_time;
        private String update_time;
        private String delete_time;

        public void setId(int id) {
            this.id = id;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setScope(ScopeEntity scope) {
            this.scope = scope;
        }

        public void setCircle_list(List<Circle_listEntity> circle_list) {
            this.circle_list = circle_list;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public int getId() {
            return id;
        }

        public int getCar_id() {
            return car_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public ScopeEntity getScope() {
            return scope;
        }

        public List<Circle_listEntity> getCircle_list() {
            return circle_list;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getDelete_time() {
            return delete_time;
        }

        /**
         * Also an inner class, two levels deep, so creating one needs a Car_scopeEntity instance,
         * and it keeps a reference to that instance.
         */
        public class ScopeEntity implements Serializable {

            private String type;
            /**
             * Four nested list levels with strings at the innermost level, the same depth as
             * GeoJSON MultiPolygon coordinates. For example,
             * getCoordinates().get(0).get(0).get(0).get(1) reaches the second string of the first
             * innermost list. The values stay as text, so callers parse each entry and must cope
             * with null or empty lists at any level.
             */
            private List<List<List<List<String>>>> coordinates;

            public void setType(String type) {
                this.type = type;
            }

            public void setCoordinates(List<List<List<List<String>>>> coordinates) {
                this.coordinates = coordinates;
            }

            public String getType() {
                return type;
            }

            public List<List<List<List<String>>>> getCoordinates() {
                return coordinates;
            }
        }

        /**
         * Inner class for one circle entry, holding an address, an int radius, and lng and lat
         * strings. Like its sibling classes, it needs an enclosing Car_scopeEntity to exist.
         */
        public class Circle_listEntity implements  Serializable{

            private String address;
            private int radius;
            private String lng;
            private String lat;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Returns 0 when no radius was set.
             */
            public int getRadius() {
                return radius;
            }

            public String getLng() {
                return lng;
            }

            public String getLat() {
                return lat;
            }
        }

    }
}
