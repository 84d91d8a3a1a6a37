/*
 * Represents one message: content, a long add_time, a status, an id, and model and model_id
 * references. status is the only field with a setter, so it is the one value that can be changed
 * locally after loading.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class MessageListBean {

    private String content;
    private long add_time;
    private int status;
    private int id;
    private String model;
    private String model_id;

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getModel_id() {
        return model_id;
    }
}
