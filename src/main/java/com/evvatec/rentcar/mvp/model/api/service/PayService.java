/*
 * Declares the two payment calls. Each is a form-encoded POST built from a caller's map and
 * returns a BaseJson of PayBean. A null key or value in the map makes Retrofit throw before
 * sending.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.PayBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    @FormUrlEncoded @POST("api/policyPay")
    Observable<BaseJson<PayBean>> policyPay(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/recharge")
    Observable<BaseJson<PayBean>> recharge(@FieldMap Map<String, Object> map);
}
