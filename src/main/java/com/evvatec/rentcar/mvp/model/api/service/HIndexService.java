/*
 * Declares a single Retrofit POST to api/personnelData with no parameters. It sends no form body
 * and decodes the reply into BaseJson of HIndexBean.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.HIndexBean;


import io.reactivex.Observable;
import retrofit2.http.POST;

public interface HIndexService {
    @POST("api/personnelData")
    Observable<BaseJson<HIndexBean>> personnelData();
}
