/*
 * Carries payment parameters in two shapes: a single params string, and a nested WxParamsBean with
 * one field per value. Only getters exist.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {

    private String params;
    private WxParamsBean wx_params;

    public String getParams() {
        return params;
    }

    public WxParamsBean getWx_params() {
        return wx_params;
    }

    /**
     * Nested group of payment values. timestamp is kept as a String, exactly as received.
     */
    public static class WxParamsBean {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Gson maps the JSON key package to packageX, because package is a reserved word in Java
         * and cannot be a field name.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
