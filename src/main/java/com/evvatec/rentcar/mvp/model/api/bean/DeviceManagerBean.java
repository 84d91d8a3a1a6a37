/*
 * Wraps a list of DataBean device rows; getData returns null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class DeviceManagerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row holds is_bind both as an int and as the string is_bind_text. These come from
     * separate fields, and nothing here checks that they agree.
     */
    public static class DataBean {

        private String code;
        private String ercode;
        private String is_bind_text;
        private String status_text;
        private int is_bind;
        private String bind_time;
        private String add_time;
        /**
         * id is an int while code and ercode are strings, so a lookup by id uses a different type
         * from a lookup by code.
         */
        private int id;

        public String getCode() {
            return code;
        }

        public String getErcode() {
            return ercode;
        }

        public String getIs_bind_text() {
            return is_bind_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public int getIs_bind() {
            return is_bind;
        }

        public String getBind_time() {
            return bind_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getId() {
            return id;
        }
    }
}
