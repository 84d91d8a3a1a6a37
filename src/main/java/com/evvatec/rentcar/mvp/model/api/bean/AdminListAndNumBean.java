/*
 * Holds the staff rows under the key list, which is null when the reply leaves it out.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class AdminListAndNumBean {

    private List<AdminListBean> list;

    public List<AdminListBean> getList() {
        return list;
    }
}
