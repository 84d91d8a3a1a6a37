/*
 * Declares the order and vehicle calls as Retrofit POSTs. They cover listing orders and batteries,
 * reading order, renewal, user and policy details, and changing order state through backs,
 * changes, completion and refusal. Lookups pass a single id field, lists pass paging and filter
 * fields, and state-changing calls pass a caller-built map with one form field per entry. Each
 * call returns an Observable of BaseJson typed by the expected payload.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceDetailBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderManagerBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderRenewBean;
import com.evvatec.rentcar.mvp.model.api.bean.OrderUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.PendingBean;
import com.evvatec.rentcar.mvp.model.api.bean.UmlinganiseloBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {
    @FormUrlEncoded @POST("api/carBack")
    Observable<BaseJson<Object>> carBack(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/carChange")
    Observable<BaseJson<Object>> carChange(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/carClassificationBack")
    Observable<BaseJson<Object>> carClassificationBack(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/carMake")
    Observable<BaseJson<List<PendingBean>>> carMake(@FieldMap Map<String, Object> carMake);
    @FormUrlEncoded @POST("api/carOrders")
    Observable<BaseJson<List<CarOrderBean>>> carOrders(@Field("car_id") String car_id);
    @FormUrlEncoded @POST("api/classification")
    Observable<BaseJson<List<ChooseBean>>> classification(@Field("id") int id, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/cleanerOder")
    Observable<BaseJson<Object>> cleanerOder(@FieldMap Map<String, Object> map);
    /**
     * Unlike the other map calls, this map's values are Strings. It must still hold no null key or
     * value, or Retrofit throws before anything is sent.
     */
    @FormUrlEncoded @POST("api/commitData")
    Observable<BaseJson<Object>> commitData(@FieldMap Map<String, String> mData);
    @FormUrlEncoded @POST("api/deleteMake")
    Observable<BaseJson<Object>> deleteMake(@Field("id") String id);
    @FormUrlEncoded @POST("api/editContract")
    Observable<BaseJson<Object>> editContract(@FieldMap Map<String, Object> map);
    @POST("api/getCommissionData")
    Observable<BaseJson<UmlinganiseloBean>> getCommissionData();
    /**
     * The int fields are always sent, and the String fields drop out of the form when null. For
     * example, (0, null, "abc", 1, null, 20, 5) posts order_type=0, keyword=abc, page=1, limit=20
     * and shop_id=5, but neither status nor type.
     */
    @FormUrlEncoded @POST("api/getOrderBatteryList")
    Observable<BaseJson<BatteryBean>> getOrderBatteryList(@Field("order_type") int order_type, @Field("status") String status, @Field("keyword") String keyword, @Field("page") int page, @Field("type") String type, @Field("limit") int limit, @Field("shop_id") int shop_id);
    /**
     * Each element of pay_type is posted as its own pay_type[] field, with the brackets
     * percent-encoded on the wire. So ["1","2"] becomes two pay_type[] entries. An empty or null
     * list sends none, and a null start_day or end_day is omitted.
     */
    @FormUrlEncoded @POST("api/getOrderList")
    Observable<BaseJson<OrderManagerBean>> getOrderList(@Field("status") String status, @Field("keyword") String keyword, @Field("page") int page, @Field("type") String type, @Field("start_day") String start_day, @Field("end_day") String end_day, @Field("pay_type[]") List<String> pay_type, @Field("limit") int limit, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/new_renewal")
    Observable<BaseJson<OrderRenewBean>> new_renewal(@Field("id") String id);
    @FormUrlEncoded @POST("api/operateMake")
    Observable<BaseJson<Object>> operateMake(@FieldMap Map<String, Object> id);
    @FormUrlEncoded @POST("api/operateOrder")
    Observable<BaseJson<Object>> operateOrder(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/operateRunedOrder")
    Observable<BaseJson<Object>> operateRunedOrder(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/orderBack")
    Observable<BaseJson<Object>> orderBack(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/orderBackLose")
    Observable<BaseJson<Object>> orderBackLose(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/orderCompleted")
    Observable<BaseJson<Object>> orderCompleted(@FieldMap Map<String, Object> map);
    /**
     * orderInfo, orderSellRenewal, orderUserInfo and policyInfo each post a single String id field
     * and differ only in path and decoded type. new_renewal and orderSellRenewal both decode
     * OrderRenewBean.
     */
    @FormUrlEncoded @POST("api/orderInfo")
    Observable<BaseJson<OrderInfoBean>> orderInfo(@Field("id") String id);
    @FormUrlEncoded @POST("api/orderSellRenewal")
    Observable<BaseJson<OrderRenewBean>> orderSellRenewal(@Field("id") String id);
    @FormUrlEncoded @POST("api/orderUserInfo")
    Observable<BaseJson<OrderUserInfoBean>> orderUserInfo(@Field("id") String id);
    @FormUrlEncoded @POST("api/policyInfo")
    Observable<BaseJson<InsuranceDetailBean>> policyInfo(@Field("id") String id);
    @FormUrlEncoded @POST("api/refuse")
    Observable<BaseJson<Object>> refuse(@FieldMap Map<String, Object> map);
}
