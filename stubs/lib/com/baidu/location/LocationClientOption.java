/* Stand-in for the Baidu location SDK (com.baidu.location): the position comes from system properties rentcar.location.*. */
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
