/*
 * Pairs a hardware id with an is_used int, both plain fields with accessors and no checks.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DeviceUseBean {

    private int hardware_id;
    /**
     * The explicit 0 equals the int default, so a new bean reads 0 here before any setter runs.
     */
    private int is_used=0;

    public int getHardware_id() {
        return hardware_id;
    }

    public void setHardware_id(int hardware_id) {
        this.hardware_id = hardware_id;
    }

    public int getIs_used() {
        return is_used;
    }

    public void setIs_used(int is_used) {
        this.is_used = is_used;
    }
}
