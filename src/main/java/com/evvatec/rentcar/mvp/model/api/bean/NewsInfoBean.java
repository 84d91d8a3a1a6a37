/*
 * Read-only title and content pair for one item, with no setters.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class NewsInfoBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
