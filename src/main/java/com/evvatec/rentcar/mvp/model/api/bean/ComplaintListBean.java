/*
 * Models a complaint listing parsed from JSON with Gson. The outer object holds complaints plus
 * two lists of FeedbackCodeListBean options, each complaint nests a ContentBean, and that content
 * holds ReplyDetailInfo entries. Parsing enters through the static objectFromData factories, and
 * among the classes in this file only ReplyDetailInfo has setters.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import com.google.gson.Gson;

import java.util.List;

public class ComplaintListBean {

    private List<ComplaintBean> list;
    /**
     * statusList and feedbackCodeList share the FeedbackCodeListBean type, so each option carries
     * a label, a value and a mutable isChick flag.
     */
    private List<FeedbackCodeListBean> statusList;
    private List<FeedbackCodeListBean> feedbackCodeList;

    /**
     * Creates a new Gson for each call. Gson maps JSON keys to fields by their exact names, so a
     * key such as company_name must match the field spelling, and a missing key leaves its field
     * null. Malformed JSON makes Gson throw a JsonSyntaxException, and null input returns null.
     */
    public static ComplaintListBean objectFromData(String str) {
        return new Gson().fromJson(str, ComplaintListBean.class);
    }

    public List<ComplaintBean> getList() {
        return list;
    }

    public List<FeedbackCodeListBean> getStatusList() {
        return statusList;
    }

    public List<FeedbackCodeListBean> getFeedbackCodeList() {
        return feedbackCodeList;
    }

    /**
     * One complaint; id and p_order_id are Strings here, so an absent value reads as null rather
     * than 0.
     */
    public static class ComplaintBean {

        private String id;
        private String company_name;
        private String p_order_no;
        private String merchantOrderNo;
        private String complainEventId;
        private String content_status_text;
        private String status_text;
        private String create_time;
        private String update_time;
        private String p_order_id;
        /**
         * Null when the JSON has no content object, so callers must check it before reaching
         * images or reply details.
         */
        private ContentBean content;

        /**
         * Parses a single complaint object the same way the outer factory parses the whole
         * listing.
         */
        public static ComplaintBean objectFromData(String str) {
            return new Gson().fromJson(str, ComplaintBean.class);
        }

        public String getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getP_order_no() {
            return p_order_no;
        }

        public String getMerchantOrderNo() {
            return merchantOrderNo;
        }

        public String getComplainEventId() {
            return complainEventId;
        }

        public String getContent_status_text() {
            return content_status_text;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getP_order_id() {
            return p_order_id;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {

            private String content;
            private String leafCategoryName;
            private String complainReason;
            private String phoneNo;
            private List<String> images;
            private List<ReplyDetailInfo> replyDetailInfos;

            public String getContent() {
                return content;
            }

            public String getLeafCategoryName() {
                return leafCategoryName;
            }

            public String getComplainReason() {
                return complainReason;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public List<String> getImages() {
                return images;
            }

            public List<ReplyDetailInfo> getReplyDetailInfos() {
                return replyDetailInfos;
            }
        }

        /**
         * Declared inside ComplaintBean but used as the element of ContentBean's reply list.
         * Unlike the other nested types it has setters, so a reply's fields can be edited after
         * parsing.
         */
        public static class ReplyDetailInfo {

            private String content;
            private String replierName;
            private String replierRole;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReplierName() {
                return replierName;
            }

            public void setReplierName(String replierName) {
                this.replierName = replierName;
            }

            public String getReplierRole() {
                return replierRole;
            }

            public void setReplierRole(String replierRole) {
                this.replierRole = replierRole;
            }
        }
    }
}
