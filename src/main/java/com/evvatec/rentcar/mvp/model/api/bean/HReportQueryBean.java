/*
 * Groups four read-only lists of id-name pairs, for departments, employers, members and sites;
 * each list is null when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class HReportQueryBean {

    private List<DepartmentBean> department;
    private List<EmployerBean> employer;
    private List<MemberBean> member;
    private List<SiteBean> site;

    public List<DepartmentBean> getDepartment() {
        return department;
    }

    public List<EmployerBean> getEmployer() {
        return employer;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    /**
     * All four nested types use int ids, which read 0 when unset.
     */
    public static class DepartmentBean {

        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * EmployerBean keeps its name in company_name and MemberBean keeps it in nickname, so each
     * type has its own name getter.
     */
    public static class EmployerBean {

        private String company_name;
        private int id;

        public String getCompany_name() {
            return company_name;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * This SiteBean mirrors EDataReportQueryBean.SiteBean, but the two are distinct types and
     * cannot be used in place of each other.
     */
    public static class SiteBean {

        private String site_name;
        private int id;

        public String getSite_name() {
            return site_name;
        }

        public int getId() {
            return id;
        }
    }

    public static class MemberBean {

        private String nickname;
        private int id;

        public String getNickname() {
            return nickname;
        }

        public int getId() {
            return id;
        }
    }
}
