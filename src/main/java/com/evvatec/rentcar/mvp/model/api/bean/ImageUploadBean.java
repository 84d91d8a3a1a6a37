/*
 * Pairs an upload url with a name. Only url can be replaced afterward, through setUrl; name has no
 * setter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class ImageUploadBean {

    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }
}
