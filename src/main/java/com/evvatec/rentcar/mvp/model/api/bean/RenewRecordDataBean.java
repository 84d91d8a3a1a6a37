/*
 * Wraps a list of RenewRecordBean entries under the field data.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class RenewRecordDataBean {

    private List<RenewRecordBean> data;

    public List<RenewRecordBean> getData() {
        return data;
    }
}
