/*
 * Read-only pair of nickname and avatar strings, both null unless filled reflectively.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

public class MDData {

    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
