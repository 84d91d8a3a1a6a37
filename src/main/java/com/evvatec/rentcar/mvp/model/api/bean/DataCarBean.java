/*
 * Wraps one CarDTO of eight string values; getCar returns null when unset, so callers must check
 * it before reading any value.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class DataCarBean {

    private CarDTO car;

    public CarDTO getCar() {
        return car;
    }

    /**
     * All eight values are strings, so any total or comparison between them needs parsing, and
     * nothing here checks that they agree with each other.
     */
    public static class CarDTO {

        private String allCar;
        private String status2;
        private String travel;
        private String scope;
        private String offline;
        private String status1;
        private String loss_car;
        private String damaged_car;

        public String getAllCar() {
            return allCar;
        }

        public String getStatus2() {
            return status2;
        }

        public String getTravel() {
            return travel;
        }

        public String getScope() {
            return scope;
        }

        public String getOffline() {
            return offline;
        }

        public String getStatus1() {
            return status1;
        }

        public String getLoss_car() {
            return loss_car;
        }

        public String getDamaged_car() {
            return damaged_car;
        }
    }
}
