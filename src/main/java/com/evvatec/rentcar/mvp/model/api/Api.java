/*
 * Holds two shared constants: the base address for network requests and the status value named as
 * the success code.
 */
package com.evvatec.rentcar.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://rentcar.example/";
    int RequestSuccess = 1;

}
