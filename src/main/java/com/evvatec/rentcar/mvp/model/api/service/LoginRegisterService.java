/*
 * Declares the account-entry calls: login, registration, sending a code, checking a
 * forgotten-password code, updating the password, and a parameterless fetch of common settings.
 * Each is a POST relative to the base URL. login, sendCode and updatePwd post a caller-built field
 * map, and the others post named fields.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginRegisterService {
    @FormUrlEncoded @POST("api/checkForget")
    Observable<BaseJson<ToLoginBean>> checkForget(@Field("mobile") String mobile, @Field("code") String code);
    @POST("api/commSetter")
    Observable<BaseJson<CommonBean>> commSetter();
    @FormUrlEncoded @POST("api/login")
    Observable<BaseJson<ToLoginBean>> login(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/register")
    Observable<BaseJson<ToLoginBean>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("agent") String agent);
    @FormUrlEncoded @POST("api/sendCode")
    Observable<BaseJson<Object>> sendCode(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/updatePwd")
    Observable<BaseJson<Object>> updatePwd(@FieldMap Map<String, Object> mJsonObject);
}
