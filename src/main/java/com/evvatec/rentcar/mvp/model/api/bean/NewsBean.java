/*
 * Wraps a list of DataBean news entries. Each entry carries a title, content, creation time text,
 * an int id and a list of cover strings.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class NewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String created_at;
        /**
         * cover is a list, so one entry may carry zero, one or several cover strings. It is null
         * rather than empty when never set.
         */
        private List<String> cover;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getCover() {
            return cover;
        }

        public int getId() {
            return id;
        }
    }
}
