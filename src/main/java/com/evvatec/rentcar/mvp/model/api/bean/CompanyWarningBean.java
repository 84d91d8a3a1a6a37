/*
 * Holds five warning thresholds as Strings with getters and setters and no logic. Because the day,
 * distance and time values are text, any comparison against live readings needs parsing, and unset
 * fields read as null rather than 0.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class CompanyWarningBean {

    /**
     * No unit or range is enforced, and the value is returned exactly as it was set.
     */
    private String offline_warning_day;
    private String travel_warning_distance;
    private String travel_warning_day;
    /**
     * The fence and travel distance values are separate fields, so setting one leaves the other
     * unchanged.
     */
    private String fence_warning_distance;
    private String fence_warning_time;

    public String getOffline_warning_day() {
        return offline_warning_day;
    }

    public void setOffline_warning_day(String offline_warning_day) {
        this.offline_warning_day = offline_warning_day;
    }

    public String getTravel_warning_distance() {
        return travel_warning_distance;
    }

    public void setTravel_warning_distance(String travel_warning_distance) {
        this.travel_warning_distance = travel_warning_distance;
    }

    public String getTravel_warning_day() {
        return travel_warning_day;
    }

    public void setTravel_warning_day(String travel_warning_day) {
        this.travel_warning_day = travel_warning_day;
    }

    public String getFence_warning_distance() {
        return fence_warning_distance;
    }

    public void setFence_warning_distance(String fence_warning_distance) {
        this.fence_warning_distance = fence_warning_distance;
    }

    public String getFence_warning_time() {
        return fence_warning_time;
    }

    public void setFence_warning_time(String fence_warning_time) {
        this.fence_warning_time = fence_warning_time;
    }
}
