/*
 * Holds two read-only lists of id-name pairs, sites and personnel; each list is null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class EDataReportQueryBean {

    private List<SiteBean> site;
    private List<PersonnelBean> personnel;

    public List<SiteBean> getSite() {
        return site;
    }

    public List<PersonnelBean> getPersonnel() {
        return personnel;
    }

    /**
     * This SiteBean is a separate type from HReportQueryBean.SiteBean, though both hold an int id
     * and site_name.
     */
    public static class SiteBean {

        private int id;
        private String site_name;

        public int getId() {
            return id;
        }

        public String getSite_name() {
            return site_name;
        }
    }

    /**
     * PersonnelBean keeps its name in company_name, so code reads getCompany_name even for
     * personnel entries.
     */
    public static class PersonnelBean {

        private int id;
        private String company_name;

        public int getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
