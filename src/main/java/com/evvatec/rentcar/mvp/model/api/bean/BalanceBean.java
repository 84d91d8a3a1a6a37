/*
 * Balance page reply holding three amounts as strings, a list of entries, and typeList. The
 * typeList entries are ScreenBean items, the same type DialogScreenListAdapter renders as filter
 * options.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class BalanceBean {

    /**
     * The amounts are strings, so they must be parsed before any comparison or sum.
     */
    private String can_ti_price;
    private String ice_price;
    private String total_price;
    private List<ListBean> list;
    private List<ScreenBean> typeList;

    public String getCan_ti_price() {
        return can_ti_price;
    }

    public String getIce_price() {
        return ice_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ScreenBean> getTypeList() {
        return typeList;
    }

    /**
     * One balance entry, with type as an int beside type_txt as its text form. Field names match
     * the JSON keys, so tarde_no must keep that exact spelling for the value to be read.
     */
    public static class ListBean {

        private String tarde_no;
        private String price;
        private String order_price;
        private int type;
        private String add_time;
        private String target_obj;
        private String type_txt;
        private String status;
        private int target_id;
        private int id;

        public String getTarde_no() {
            return tarde_no;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_price() {
            return order_price;
        }

        public int getType() {
            return type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getTarget_obj() {
            return target_obj;
        }

        public String getType_txt() {
            return type_txt;
        }

        public String getStatus() {
            return status;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getId() {
            return id;
        }
    }
}
