/*
 * Read-only record with an int order_status, its text form status_txt, and the user number, name,
 * company and order time.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class RentalCarsRecordBean {

    /**
     * order_status reads 0 when unset. Nothing here keeps it in step with status_txt.
     */
    private int order_status;
    private String status_txt;
    private String user_num;
    private String realname;
    private String company_name;
    private String order_time;

    public int getOrder_status() {
        return order_status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getUser_num() {
        return user_num;
    }

    public String getRealname() {
        return realname;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getOrder_time() {
        return order_time;
    }
}
