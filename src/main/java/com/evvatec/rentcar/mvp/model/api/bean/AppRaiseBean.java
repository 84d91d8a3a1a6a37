/*
 * Shape of a reviews reply: tj holds counts, data holds the individual reviews, and business holds
 * the shop header. Only DataBean is Serializable, so a single review can go into an Intent or
 * Bundle while the outer object cannot. Each field is read by its JSON key, so renaming a field
 * breaks parsing unless the key is mapped another way.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;
import java.util.List;

public class AppRaiseBean {

    private TjBean tj;
    private List<DataBean> data;
    private BusinessBean business;

    public TjBean getTj() {
        return tj;
    }

    public List<DataBean> getData() {
        return data;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    /**
     * One review, in which images stays null when the reply omits it, so readers must check it
     * before iterating.
     */
    public static class DataBean implements Serializable {

        private String head;
        private String nickname;
        private String add_time;
        private String ctype;
        private String replay;
        private String content;
        /**
         * Kept as a float so fractional ratings such as 4.5 survive parsing.
         */
        private float star;
        private int type;
        private List<String> images;
        private int id;

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getCtype() {
            return ctype;
        }

        public String getReplay() {
            return replay;
        }

        public String getContent() {
            return content;
        }

        public float getStar() {
            return star;
        }

        public int getType() {
            return type;
        }

        public List<String> getImages() {
            return images;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Holds the total, good, bad and general counts as separate values, and nothing here checks
     * that the three parts add up to the total.
     */
    public static class TjBean {

        private int total;
        private int good;
        private int bad;
        private int general;

        public int getTotal() {
            return total;
        }

        public int getGood() {
            return good;
        }

        public int getBad() {
            return bad;
        }

        public int getGeneral() {
            return general;
        }
    }

    /**
     * Shop header for the review page; its rating is a float like the one on each review.
     */
    public static class BusinessBean {

        private String shop_name;
        private String shop_address;
        private String shop_link_phone;
        private String shop_logo;
        private float star;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_link_phone() {
            return shop_link_phone;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public float getStar() {
            return star;
        }
    }
}
