/*
 * Wraps a list of ListDTO order entries. Each entry holds order texts such as status, goods title,
 * order number, total price and times, plus int values for id, status, goods_type and shopId.
 * Field names mix camelCase and snake_case, and each name is used as it stands.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class ShopOderBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String statusText;
        private String goodTitle;
        private String create_time;
        private String nickname;
        private String mobile;
        private String orderNo;
        private String totalPrice;
        private String flow_status_text;
        /**
         * The int fields read 0 when unset, so an id of 0 cannot be told apart from no id.
         */
        private int id;
        /**
         * status is a numeric code kept apart from statusText. Nothing here keeps the two in step.
         */
        private int status;
        private int goods_type;
        private String complete_time;
        private String end_time;
        private int shopId;

        public String getStatusText() {
            return statusText;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getFlow_status_text() {
            return flow_status_text;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getShopId() {
            return shopId;
        }
    }
}
