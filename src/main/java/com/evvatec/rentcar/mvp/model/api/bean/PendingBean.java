/*
 * Read-only record of one pending item: head, nickname, mobile, type name and make time as text,
 * plus num, status and id as ints, which read 0 when never set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class PendingBean {

    private String head;
    private String nickname;
    private String mobile;
    private String type_name;
    private int num;
    private String make_time;
    private int status;
    private int id;

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType_name() {
        return type_name;
    }

    public int getNum() {
        return num;
    }

    public String getMake_time() {
        return make_time;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }
}
