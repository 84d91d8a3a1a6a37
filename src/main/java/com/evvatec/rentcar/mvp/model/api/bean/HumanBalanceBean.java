/*
 * Holds a money figure as a String and a list of BalanceRcordBean entries. getList returns the
 * stored list itself, so edits through it change this bean, and both fields are null until set.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class HumanBalanceBean {

    private String myMoney;
    private List<BalanceRcordBean> list;

    public List<BalanceRcordBean> getList() {
        return list;
    }

    public void setList(List<BalanceRcordBean> list) {
        this.list = list;
    }

    public String getMyMoney() {
        return myMoney;
    }

    public void setMyMoney(String myMoney) {
        this.myMoney = myMoney;
    }
}
