/*
 * Car type entry with an id, a name, a cover list and a check flag; id, type_name and the flag
 * have setters, while cover is read-only.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CarTypeBean {

    private int id;
    private String type_name;
    private List<String> cover;
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; null when unset.
     */
    public List<String> getCover() {
        return cover;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
