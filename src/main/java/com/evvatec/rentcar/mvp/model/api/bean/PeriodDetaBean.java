/*
 * Wraps a list of ItemOrderNper entries under the field list.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class PeriodDetaBean {
    private List<ItemOrderNper> list;

    public List<ItemOrderNper> getList() {
        return list;
    }
}
