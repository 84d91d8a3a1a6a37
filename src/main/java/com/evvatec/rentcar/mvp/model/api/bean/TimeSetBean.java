/*
 * Holds four timing settings as plain ints, with getters and setters and no checks, so a zero or
 * negative value is stored as given.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class TimeSetBean {

    /**
     * personnel_confirm_time : 60 人员:派单后审核并确认的时间 单位:秒
     * personnel_link_time : 60 人员:点击电话后等待回电的时间 单位:秒
     * personnel_report_time : 60 人员:点击上报进度后等待回复的时间 单位:秒
     * personnel_in_job_time : 1 人员:点击报到后,完成"报到"任务时间 单位:分钟
     */

    private int personnel_confirm_time;
    private int personnel_link_time;
    private int personnel_report_time;
    /**
     * Given the units in the comment above, three values are seconds and this one is minutes, so
     * converting to milliseconds needs different factors: 60 seconds × 1000 = 60000 ms, while 1
     * minute × 60000 = 60000 ms.
     */
    private int personnel_in_job_time;

    public int getPersonnel_confirm_time() {
        return personnel_confirm_time;
    }

    public void setPersonnel_confirm_time(int personnel_confirm_time) {
        this.personnel_confirm_time = personnel_confirm_time;
    }

    public int getPersonnel_link_time() {
        return personnel_link_time;
    }

    public void setPersonnel_link_time(int personnel_link_time) {
        this.personnel_link_time = personnel_link_time;
    }

    public int getPersonnel_report_time() {
        return personnel_report_time;
    }

    public void setPersonnel_report_time(int personnel_report_time) {
        this.personnel_report_time = personnel_report_time;
    }

    public int getPersonnel_in_job_time() {
        return personnel_in_job_time;
    }

    public void setPersonnel_in_job_time(int personnel_in_job_time) {
        this.personnel_in_job_time = personnel_in_job_time;
    }
}
