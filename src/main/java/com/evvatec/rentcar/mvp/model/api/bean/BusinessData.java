/*
 * Models a business summary as plain data: a top-level holder with two nested groups, one of order
 * totals, rebates, prices and per-status values, and one of complaint values and rates. Each
 * @SerializedName annotation binds its field to a JSON key for Gson, so Java field names can
 * differ from the keys sent over the wire. Every value, amounts and rates included, is stored as a
 * String, so the calling code must parse it before any arithmetic or formatting. Nothing here
 * computes a value: callers read a group through getOrder or getOrderComplain and then use that
 * group's own getters.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Either nested group is null when the JSON omits its key, because Gson leaves absent fields at
 * their default. Callers should check getOrder and getOrderComplain for null before reading
 * through them.
 */
public class BusinessData {

    /**
     * Bound to the key order; if the annotation's value changes, this field stays null for
     * payloads that still use the old key.
     */
    @SerializedName("order")
    private OrderDTO order;
    /**
     * Bound to orderComplain, which keeps camel case on the wire, while most keys inside the order
     * group use underscores.
     */
    @SerializedName("orderComplain")
    private OrderComplainDTO orderComplain;

    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }

    public OrderComplainDTO getOrderComplain() {
        return orderComplain;
    }

    public void setOrderComplain(OrderComplainDTO orderComplain) {
        this.orderComplain = orderComplain;
    }

    /**
     * Static nested class, so it can be created without an enclosing BusinessData instance. All
     * thirty-two fields are strings, and nothing here checks that the numeric-looking values are
     * numbers. An absent key leaves its field null rather than zero.
     */
    public static class OrderDTO {

        /**
         * The key is total_price. The suffixed keys below (total_price7, total_price2,
         * total_price3) are separate values, not derived from this one, and nothing here keeps
         * them consistent.
         */
        @SerializedName("total_price")
        private String totalPrice;
        /**
         * The annotation, not the field name, decides the binding, so the key unline_total_price
         * must match the server's spelling exactly.
         */
        @SerializedName("unline_total_price")
        private String unlineTotalPrice;
        @SerializedName("total_price7")
        private String totalPrice7;
        @SerializedName("total_price2")
        private String totalPrice2;
        @SerializedName("total_price3")
        private String totalPrice3;
        @SerializedName("alipay_total_price")
        private String alipayTotalPrice;
        @SerializedName("company_rebate")
        private String companyRebate;
        @SerializedName("user_rebate")
        private String userRebate;
        @SerializedName("commission_rebate")
        private String commissionRebate;
        @SerializedName("system_rebate")
        private String systemRebate;
        @SerializedName("contract_price")
        private String contractPrice;
        @SerializedName("company_contract_price")
        private String companyContractPrice;
        /**
         * The accessors for this field are getEContractPrice and setEContractPrice, with a capital
         * E. Serialization still uses the e_contract_price key from the annotation.
         */
        @SerializedName("e_contract_price")
        private String eContractPrice;
        @SerializedName("user_excess_price")
        private String userExcessPrice;
        @SerializedName("refund_price")
        private String refundPrice;
        /**
         * As with eContractPrice, the accessors capitalise the leading letter (getWCompanyRebate),
         * while the wire key stays w_company_rebate.
         */
        @SerializedName("w_company_rebate")
        private String wCompanyRebate;
        /**
         * The status-style keys from here down are stored verbatim as strings. This class gives no
         * meaning to their suffixes, so interpret them only where the values are displayed or
         * compared.
         */
        @SerializedName("status1c")
        private String status1c;
        @SerializedName("orderall")
        private String orderall;
        @SerializedName("orderunline")
        private String orderunline;
        @SerializedName("orderalipay")
        private String orderalipay;
        @SerializedName("orderweixin")
        private String orderweixin;
        /**
         * status0 through status9, plus status1z, each bind to their own key. A missing number in
         * the sequence just means no field exists for that key, and Gson ignores JSON keys that
         * have no matching field.
         */
        @SerializedName("status0")
        private String status0;
        @SerializedName("status1")
        private String status1;
        @SerializedName("status1z")
        private String status1z;
        @SerializedName("status2")
        private String status2;
        @SerializedName("status4")
        private String status4;
        @SerializedName("status7")
        private String status7;
        @SerializedName("status8")
        private String status8;
        @SerializedName("status9")
        private String status9;
        /**
         * status_1 and status_2 are separate keys from status1 and status2. Their getters keep the
         * underscore, as getStatus_1 and getStatus_2.
         */
        @SerializedName("status_1")
        private String status_1;
        @SerializedName("status_2")
        private String status_2;
        /**
         * refund is a different key from refund_price above, and the two are never reconciled in
         * this class.
         */
        @SerializedName("refund")
        private String refund;

        /**
         * The accessors in this group do no parsing or defaulting. A getter returns exactly what
         * was deserialized or last set, including null.
         */
        public String getStatus_2() {
            return status_2;
        }

        public void setStatus_2(String status_2) {
            this.status_2 = status_2;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public String getStatus_1() {
            return status_1;
        }

        public void setStatus_1(String status_1) {
            this.status_1 = status_1;
        }

        public String getStatus0() {
            return status0;
        }

        public void setStatus0(String status0) {
            this.status0 = status0;
        }

        public String getStatus1() {
            return status1;
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        public String getStatus1z() {
            return status1z;
        }

        public void setStatus1z(String status1z) {
            this.status1z = status1z;
        }

        public String getStatus2() {
            return status2;
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public String getStatus4() {
            return status4;
        }

        public void setStatus4(String status4) {
            this.status4 = status4;
        }

        public String getStatus7() {
            return status7;
        }

        public void setStatus7(String status7) {
            this.status7 = status7;
        }

        public String getStatus8() {
            return status8;
        }

        public void setStatus8(String status8) {
            this.status8 = status8;
        }

        public String getStatus9() {
            return status9;
        }

        public void setStatus9(String status9) {
            this.status9 = status9;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnlineTotalPrice() {
            return unlineTotalPrice;
        }

        public void setUnlineTotalPrice(String unlineTotalPrice) {
            this.unlineTotalPrice = unlineTotalPrice;
        }

        public String getTotalPrice7() {
            return totalPrice7;
        }

        public void setTotalPrice7(String totalPrice7) {
            this.totalPrice7 = totalPrice7;
        }

        public String getTotalPrice2() {
            return totalPrice2;
        }

        public void setTotalPrice2(String totalPrice2) {
            this.totalPrice2 = totalPrice2;
        }

        public String getTotalPrice3() {
            return totalPrice3;
        }

        public void setTotalPrice3(String totalPrice3) {
            this.totalPrice3 = totalPrice3;
        }

        public String getAlipayTotalPrice() {
            return alipayTotalPrice;
        }

        public void setAlipayTotalPrice(String alipayTotalPrice) {
            this.alipayTotalPrice = alipayTotalPrice;
        }

        public String getCompanyRebate() {
            return companyRebate;
        }

        public void setCompanyRebate(String companyRebate) {
            this.companyRebate = companyRebate;
        }

        public String getUserRebate() {
            return userRebate;
        }

        public void setUserRebate(String userRebate) {
            this.userRebate = userRebate;
        }

        public String getCommissionRebate() {
            return commissionRebate;
        }

        public void setCommissionRebate(String commissionRebate) {
            this.commissionRebate = commissionRebate;
        }

        public String getSystemRebate() {
            return systemRebate;
        }

        public void setSystemRebate(String systemRebate) {
            this.systemRebate = systemRebate;
        }

        public String getContractPrice() {
            return contractPrice;
        }

        public void setContractPrice(String contractPrice) {
            this.contractPrice = contractPrice;
        }

        public String getCompanyContractPrice() {
            return companyContractPrice;
        }

        public void setCompanyContractPrice(String companyContractPrice) {
            this.companyContractPrice = companyContractPrice;
        }

        public String getEContractPrice() {
            return eContractPrice;
        }

        public void setEContractPrice(String eContractPrice) {
            this.eContractPrice = eContractPrice;
        }

        public String getUserExcessPrice() {
            return userExcessPrice;
        }

        public void setUserExcessPrice(String userExcessPrice) {
            this.userExcessPrice = userExcessPrice;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getWCompanyRebate() {
            return wCompanyRebate;
        }

        public void setWCompanyRebate(String wCompanyRebate) {
            this.wCompanyRebate = wCompanyRebate;
        }

        public String getStatus1c() {
            return status1c;
        }

        public void setStatus1c(String status1c) {
            this.status1c = status1c;
        }

        /**
         * Returns the raw orderall text. A caller that treats it as a count must parse it and
         * handle null or non-numeric content itself.
         */
        public String getOrderall() {
            return orderall;
        }

        public void setOrderall(String orderall) {
            this.orderall = orderall;
        }

        public String getOrderunline() {
            return orderunline;
        }

        public void setOrderunline(String orderunline) {
            this.orderunline = orderunline;
        }

        public String getOrderalipay() {
            return orderalipay;
        }

        public void setOrderalipay(String orderalipay) {
            this.orderalipay = orderalipay;
        }

        public String getOrderweixin() {
            return orderweixin;
        }

        public void setOrderweixin(String orderweixin) {
            this.orderweixin = orderweixin;
        }
    }

    /**
     * Static nested holder for the complaint group. Its status0, status1 and status2 keys are read
     * from inside the orderComplain object, so they never clash with the same-named keys in
     * OrderDTO.
     */
    public static class OrderComplainDTO {

        /**
         * allstatus is kept as text, and nothing here checks it against the per-status values that
         * follow.
         */
        @SerializedName("allstatus")
        private String allstatus;
        @SerializedName("status0")
        private String status0;
        @SerializedName("status1")
        private String status1;
        @SerializedName("status2")
        private String status2;
        /**
         * The three rate fields are strings exactly as sent, so any percent sign or decimal format
         * comes from the server and is not normalised here.
         */
        @SerializedName("complainRate")
        private String complainRate;
        @SerializedName("complainContractRate")
        private String complainContractRate;
        @SerializedName("complainAlipayRate")
        private String complainAlipayRate;

        public String getAllstatus() {
            return allstatus;
        }

        public void setAllstatus(String allstatus) {
            this.allstatus = allstatus;
        }

        public String getStatus0() {
            return status0;
        }

        public void setStatus0(String status0) {
            this.status0 = status0;
        }

        public String getStatus1() {
            return status1;
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        public String getStatus2() {
            return status2;
        }

        public void setStatus2(String status2) {
            this.status2 = status2;
        }

        public String getComplainRate() {
            return complainRate;
        }

        public void setComplainRate(String complainRate) {
            this.complainRate = complainRate;
        }

        public String getComplainContractRate() {
            return complainContractRate;
        }

        public void setComplainContractRate(String complainContractRate) {
            this.complainContractRate = complainContractRate;
        }

        public String getComplainAlipayRate() {
            return complainAlipayRate;
        }

        /**
         * Like every setter here, this one only assigns the reference, so passing null clears the
         * rate.
         */
        public void setComplainAlipayRate(String complainAlipayRate) {
            this.complainAlipayRate = complainAlipayRate;
        }
    }
}
