/*
 * Read-only company profile: company and legal names, area, address, contact phone, three id_card
 * values, a logo, and two lists, licenses and company_cover.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class UserInfoBean {

    private String company_name;
    private String legal_name;
    private String city_area;
    private String address;
    private String link_phone;
    /**
     * id_card_z, id_card_b and id_card are three separate strings, each used as it stands.
     */
    private String id_card_z;
    private String id_card_b;
    private String id_card;
    /**
     * licenses and company_cover are lists that may each hold several strings. They are null, not
     * empty, when unset.
     */
    private List<String> licenses;
    private List<String> company_cover;
    private String logo;

    public String getCompany_name() {
        return company_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public String getCity_area() {
        return city_area;
    }

    public String getAddress() {
        return address;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public String getId_card_z() {
        return id_card_z;
    }

    public String getId_card_b() {
        return id_card_b;
    }

    public String getId_card() {
        return id_card;
    }

    public List<String> getLicenses() {
        return licenses;
    }

    public List<String> getCompany_cover() {
        return company_cover;
    }

    public String getLogo() {
        return logo;
    }
}
