/*
 * Battery order reply holding its orders in a data list, which is null when the key is missing.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class BatteryBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One battery order whose prices, count and times are strings as received, so they must be
     * parsed before any math or date use.
     */
    public static class DataEntity {

        private String order_no;
        private String total_price;
        private String battery_name;
        private String user_mobile;
        private String order_time;
        private String num;
        /**
         * An int rather than a boolean, so code must compare its value instead of testing it as a
         * flag.
         */
        private int wait_audit;
        private String order_type_text;
        private String rent_end_time;
        private int id;

        public String getOrder_no() {
            return order_no;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getBattery_name() {
            return battery_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getNum() {
            return num;
        }

        public int getWait_audit() {
            return wait_audit;
        }

        public String getOrder_type_text() {
            return order_type_text;
        }

        public String getRent_end_time() {
            return rent_end_time;
        }

        public int getId() {
            return id;
        }
    }
}
