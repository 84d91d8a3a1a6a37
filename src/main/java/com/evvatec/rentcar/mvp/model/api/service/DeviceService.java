/*
 * Declares the device endpoints as a Retrofit interface. Each method becomes a form-encoded POST
 * to a path resolved against the client's base URL. The returned Observable sends the request when
 * subscribed and emits the decoded BaseJson reply.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceApplyBean;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.DeviceManagerBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceService {
    @FormUrlEncoded @POST("api/hardwareApply")
    Observable<BaseJson<Object>> hardwareApply(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/hardwareInfo")
    Observable<BaseJson<DeviceInfoBean>> hardwareInfo(@Field("id") int id);
    /**
     * A null keyword or isbind is left out of the form, while the int page and limit are always
     * sent. For example, (null, "1", 2, 10) posts isbind=1, page=2 and limit=10.
     */
    @FormUrlEncoded @POST("api/hardwareList")
    Observable<BaseJson<DeviceManagerBean>> hardwareList(@Field("keyword") String keyword, @Field("isbind") String isbind, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/hardwareRecord")
    Observable<BaseJson<List<DeviceApplyBean>>> hardwareRecord(@Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/hardwareRelieve")
    Observable<BaseJson<Object>> hardwareRelieve(@FieldMap Map<String, Object> map);
}
