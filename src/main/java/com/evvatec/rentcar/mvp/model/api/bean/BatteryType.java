/*
 * Holds two lists from one object: BatteryTypeBean entries and nested ListEntity records. Every
 * field is read-only through getters and is null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class BatteryType {

    private List<BatteryTypeBean> batteryTypeList;
    /**
     * Each ListEntity keeps its day and month price values as strings, so any arithmetic must
     * parse them first; its unset int fields, status and id, read as 0.
     */
    private List<ListEntity> list;

    public List<BatteryTypeBean> getBatteryTypeList() {
        return batteryTypeList;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private String name;
        private String shop_name;
        private String day_price;
        private String month_price;
        private String logo;
        private int status;
        private int id;

        public String getName() {
            return name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getDay_price() {
            return day_price;
        }

        public String getMonth_price() {
            return month_price;
        }

        public String getLogo() {
            return logo;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }
    }
}
