/*
 * Wraps a list of ListDTO goods entries. Each entry has a numeric type and id, plus title, price,
 * hPrice, stock, sale, typeText and statusText as text.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class ShopGoodsBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private int type;
        private int id;
        private String title;
        private String price;
        /**
         * The field is hPrice and its getter is getHPrice. A mapper that works by name reads the
         * field name as written.
         */
        private String hPrice;
        /**
         * stock and sale are strings, so counting with them needs parsing. An absent value is
         * null, not 0.
         */
        private String stock;
        private String sale;
        private String typeText;
        private String statusText;

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getHPrice() {
            return hPrice;
        }

        public String getStock() {
            return stock;
        }

        public String getSale() {
            return sale;
        }

        public String getTypeText() {
            return typeText;
        }

        public String getStatusText() {
            return statusText;
        }
    }
}
