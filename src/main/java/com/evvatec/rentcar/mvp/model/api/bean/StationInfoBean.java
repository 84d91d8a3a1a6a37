/*
 * Read-only record of one site: ids, counts, settlement and tonow ints, end time, address, manager
 * name and mobile, a params list of AddStationBean entries, and companies in two forms.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class StationInfoBean {

    private int id;
    private int settlement;
    private List<AddStationBean> params;
    private int tonow;
    /**
     * bottom_num, push_num and num are plain int counts that read 0 when unset.
     */
    private int bottom_num;
    private String end_time;
    /**
     * companys is one string while company_names is a list. Both are kept as given, and neither is
     * built from the other.
     */
    private String companys;
    private List<String> company_names;
    private int push_num;
    private int num;
    private String site_name;
    private int site_id;
    private int site_manager_id;
    private String address;
    private String site_manager;
    private String mobile;

    public int getId() {
        return id;
    }

    public int getSettlement() {
        return settlement;
    }

    public List<AddStationBean> getParams() {
        return params;
    }

    public int getTonow() {
        return tonow;
    }

    public int getBottom_num() {
        return bottom_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCompanys() {
        return companys;
    }

    public List<String> getCompany_names() {
        return company_names;
    }

    public int getPush_num() {
        return push_num;
    }

    public int getNum() {
        return num;
    }

    public String getSite_name() {
        return site_name;
    }

    public int getSite_id() {
        return site_id;
    }

    public int getSite_manager_id() {
        return site_manager_id;
    }

    public String getAddress() {
        return address;
    }

    public String getSite_manager() {
        return site_manager;
    }

    public String getMobile() {
        return mobile;
    }
}
