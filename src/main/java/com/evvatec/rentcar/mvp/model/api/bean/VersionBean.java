/*
 * Holds app version data: an id, a numeric version code, a version name and a URL, each with a
 * plain setter and getter.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class VersionBean {

    /**
     * appid : android
     * version_code : 101
     * version : 1.0.1
     * url : https://www.baidu.com
     */

    private String appid;
    /**
     * version_code is an int, so two codes compare numerically, e.g. 101 < 110, whereas comparing
     * the version strings as text would put "1.0.10" before "1.0.9".
     */
    private int version_code;
    private String version;
    private String url;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppid() {
        return appid;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
