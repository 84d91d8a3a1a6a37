/*
 * Pairs a total held as text with a list of PersonCompanyBean entries. The total is not derived
 * from the list size.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class PersonCompanyDataBean {

    private String total;
    private List<PersonCompanyBean> list;

    public String getTotal() {
        return total;
    }

    public List<PersonCompanyBean> getList() {
        return list;
    }
}
