/*
 * Holds the result of a login: role flags, an account id, company and shop names and logos, a
 * token and a list of business entries. It is Serializable and has only getters and setters, which
 * store and return values unchanged.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.io.Serializable;
import java.util.List;

public class ToLoginBean implements Serializable {

    /**
     * company_name : 公司名称
     * company_logo : /img/rentCarLogo.png
     * shop_name : 测试
     * shop_logo : ???
     * token : <token>
     */

    private int is_business = 0;
    private  int is_personnel = 0;
    private int account_id = 0;

    private  int is_employer = 0;
    private int is_submit_doc = 0;
    /**
     * is_main starts as an empty string rather than null, so getIs_main returns "" until it is
     * set; it is a String while the other is_ flags are int.
     */
    private String is_main = "";
    private  String company_name;
    private  String company_logo;
    private  String shop_name;
    private  String shop_logo;
    /**
     * The token is a plain String field and, like every other non-transient field, is part of the
     * serialized form.
     */
    private String token;
    /**
     * Java serialization of this bean with a non-null list succeeds only if the list and each
     * UserDataBuss element are serializable too; the field is null until set.
     */
    private List<UserDataBuss> business_list;


    public List<UserDataBuss> getBusiness_list() {
        return business_list;
    }

    public void setBusiness_list(List<UserDataBuss> business_list) {
        this.business_list = business_list;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public int getIs_business() {
        return is_business;
    }

    public void setIs_business(int is_business) {
        this.is_business = is_business;
    }

    public int getIs_personnel() {
        return is_personnel;
    }

    public void setIs_personnel(int is_personnel) {
        this.is_personnel = is_personnel;
    }

    public int getIs_employer() {
        return is_employer;
    }

    public void setIs_employer(int is_employer) {
        this.is_employer = is_employer;
    }

    public int getIs_submit_doc() {
        return is_submit_doc;
    }

    public void setIs_submit_doc(int is_submit_doc) {
        this.is_submit_doc = is_submit_doc;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
