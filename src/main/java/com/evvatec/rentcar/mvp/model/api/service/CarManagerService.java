/*
 * Declares form-encoded POST endpoints under the api/ path as a Retrofit interface. Retrofit
 * builds the implementation at runtime. Each call posts to its path, resolved against the client's
 * base URL, and returns an RxJava Observable that makes the request when subscribed and emits the
 * converted body. Most responses are wrapped in BaseJson with the payload type as its parameter;
 * getHistoryData and both carMaps variants are not. Overloads share one path and differ only in
 * which form fields they send.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.AddCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BatteryType;
import com.evvatec.rentcar.mvp.model.api.bean.CarControlBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarRentInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTrackBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean;
import com.evvatec.rentcar.mvp.model.api.bean.CreatePDFBean;
import com.evvatec.rentcar.mvp.model.api.bean.OffLineCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.PeriodDetaBean;
import com.evvatec.rentcar.mvp.model.api.bean.RenewRecordDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopConsoleBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopDataDetails;
import com.evvatec.rentcar.mvp.model.api.bean.ShopGoodsBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopManageBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopOderDetailsBean;
import com.evvatec.rentcar.mvp.model.api.bean.WithdrawalBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CarManagerService {
    @FormUrlEncoded @POST("api/batteryTypes")
    Observable<BaseJson<BatteryType>> batteryTypes(@Field("shop_id") int shop_id, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/carAdd")
    Observable<BaseJson<AddCarBean>> carAdd(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/carAddRemark")
    Observable<BaseJson<Object>> carAddRemark(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/carChange")
    Observable<BaseJson<Object>> carChange(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/carControl")
    Observable<BaseJson<CarControlBean>> carControl(@Field("hardware_code") String hardware_code);
    @FormUrlEncoded @POST("api/carDel")
    Observable<BaseJson<Object>> carDel(@Field("id") String id);
    @FormUrlEncoded @POST("api/carErUpdate")
    Observable<BaseJson<Object>> carErUpdate(@FieldMap Map<String, Object> params);
    /**
     * force is an int field, so it goes out as decimal text, for example 1 becomes "1". car_id and
     * code are strings and are dropped when null.
     */
    @FormUrlEncoded @POST("api/carHardwareAdd")
    Observable<BaseJson<Object>> carHardwareAdd(@Field("car_id") String car_id, @Field("code") String code, @Field("force") int force);
    @FormUrlEncoded @POST("api/carInfo")
    Observable<BaseJson<CarInfoBean>> carInfo(@Field("id") String id);
    @FormUrlEncoded @POST("api/carInfoForEr")
    Observable<BaseJson<CarInfoBean>> carInfoForEr(@Field("id") String id);
    @FormUrlEncoded @POST("api/carInfoUpdate")
    Observable<BaseJson<Object>> carInfoUpdate(@FieldMap Map<String, Object> params);
    /**
     * Twelve fields go out in declared order. Each String filter that is null is dropped from the
     * form, so passing null leaves that filter off, while the int fields page, limit and shop_id
     * are always sent.
     */
    @FormUrlEncoded @POST("api/carLists")
    Observable<BaseJson<CarListDataBean>> carLists(@Field("car_type") String car_type, @Field("is_rent") String is_rent, @Field("is_online") String is_online, @Field("status") String status, @Field("type") String type, @Field("title") String title, @Field("safy_status") String safy_status, @Field("operating_status") String operating_status, @Field("disposal_status") String disposal_status, @Field("page") int page, @Field("limit") int limit, @Field("shop_id") int shop_id);
    /**
     * Returns the raw ResponseBody with no converter, so the caller reads the content, parses it
     * and closes the body itself.
     */
    @FormUrlEncoded @POST("api/carMaps")
    Observable<ResponseBody> carMaps(@Field("shop_id") int shop_id);
    /**
     * Same path as the one-argument form, with typeId added. Which overload is called decides
     * whether typeId appears in the form at all.
     */
    @FormUrlEncoded @POST("api/carMaps")
    Observable<ResponseBody> carMaps(@Field("shop_id") int shop_id, @Field("typeId") int typeId);
    @FormUrlEncoded @POST("api/carPolicys")
    Observable<BaseJson<RenewRecordDataBean>> carPolicys(@Field("car_id") String car_id, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/carRentInfo")
    Observable<BaseJson<CarRentInfoBean>> carRentInfo(@Field("car_id") String car_id);
    @FormUrlEncoded @POST("api/carSend")
    Observable<BaseJson<Object>> carSend(@Field("hardware_code") String hardware_code, @Field("type") int type);
    @FormUrlEncoded @POST("api/carShopAdd")
    Observable<BaseJson<Object>> carShopAdd(@Field("goods_id") int goods_id, @Field("ercode") String ercode, @Field("vin") String vin, @Field("hardware_id") String hardware_id);
    /**
     * The payload is a List of CarTrackBean inside BaseJson. Parameters come from a map, so the
     * same no-null rule for keys and values applies.
     */
    @FormUrlEncoded @POST("api/carTrack")
    Observable<BaseJson<List<CarTrackBean>>> carTrack(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/carTypeAdd")
    Observable<BaseJson<Object>> carTypeAdd(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/carTypeDelete")
    Observable<BaseJson<Object>> carTypeDelete(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/carTypeEdit")
    Observable<BaseJson<Object>> carTypeEdit(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/carTypeInfo")
    Observable<BaseJson<CarTypeInfoBean>> carTypeInfo(@Field("id") String id);
    /**
     * Same path as the four-argument overload, but this one sends only shop_id and leaves page,
     * limit and page_type out entirely.
     */
    @FormUrlEncoded @POST("api/carTypes")
    Observable<BaseJson<List<CarTypeBean>>> carTypes(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/carTypes")
    Observable<BaseJson<List<CarTypeBean>>> carTypes(@Field("page") int page, @Field("limit") int limit, @Field("shop_id") int shop_id, @Field("page_type") int page_type);
    @FormUrlEncoded @POST("api/carUpdate")
    Observable<BaseJson<Object>> carUpdate(@FieldMap Map<String, Object> mData);
    @FormUrlEncoded @POST("api/changeErCode")
    Observable<BaseJson<Object>> changeErCode(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/changePrice")
    Observable<BaseJson<Object>> changePrice(@FieldMap Map<String, Object> params);
    /**
     * start_day, end_day and status are strings and are omitted when null. page, limit and shop_id
     * are ints and are always sent.
     */
    @FormUrlEncoded @POST("api/complainList")
    Observable<BaseJson<ComplaintListBean>> complainList(@Field("start_day") String start_day, @Field("end_day") String end_day, @Field("page") int page, @Field("status") String status, @Field("limit") int limit, @Field("shop_id") int shop_id);
    /**
     * id is an int and is always sent; 0 goes out as "0" rather than being omitted.
     */
    @FormUrlEncoded @POST("api/confirmPick")
    Observable<BaseJson<Object>> confirmPick(@Field("id") int id);
    @FormUrlEncoded @POST("api/createContract")
    Observable<BaseJson<CreatePDFBean>> createContract(@Field("order_id") String order_id);
    @FormUrlEncoded @POST("api/disposalStatus")
    Observable<BaseJson<Object>> disposalStatus(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/fanceCreate")
    Observable<BaseJson<Object>> fanceCreate(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/fanceDel")
    Observable<BaseJson<Object>> fanceDel(@FieldMap Map<String, Object> params);
    /**
     * Seven-field form of getCarOder. The nine-field overload below adds start_day and end_day on
     * the same path.
     */
    @FormUrlEncoded @POST("api/getCarOder")
    Observable<BaseJson<ShopOderBean>> getCarOder(@Field("special_type") String special_type, @Field("type") String type, @Field("status") String status, @Field("page") int page, @Field("search") String search, @Field("shop_id") int shop_id, @Field("pageSize") int pageSize);
    /**
     * With start_day and end_day both null, those two fields are dropped, so this overload then
     * sends the same fields as the seven-field one.
     */
    @FormUrlEncoded @POST("api/getCarOder")
    Observable<BaseJson<ShopOderBean>> getCarOder(@Field("special_type") String special_type, @Field("type") String type, @Field("status") String status, @Field("page") int page, @Field("search") String search, @Field("shop_id") int shop_id, @Field("pageSize") int pageSize, @Field("start_day") String start_day, @Field("end_day") String end_day);
    @FormUrlEncoded @POST("api/getContractPath")
    Observable<BaseJson<CreatePDFBean>> getContractPath(@Field("car_id") String car_id);
    @FormUrlEncoded @POST("api/getGoodsData")
    Observable<BaseJson<ShopDataDetails>> getGoodsData(@Field("id") int id);
    /**
     * Unlike most methods here, the body converts straight into WithdrawalBean with no BaseJson
     * wrapper, so the response must match that class at the top level.
     */
    @FormUrlEncoded @POST("api/getHistoryData")
    Observable<WithdrawalBean> getHistoryData(@Field("page") int page);
    /**
     * Two overloads share this path. The second adds search, which is dropped from the form when
     * null.
     */
    @FormUrlEncoded @POST("api/getManageListData")
    Observable<BaseJson<ShopManageBean>> getManageListData(@Field("page") int page, @Field("pageSize") int pageSize, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getManageListData")
    Observable<BaseJson<ShopManageBean>> getManageListData(@Field("page") int page, @Field("pageSize") int pageSize, @Field("search") String search, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getOderDetailsData")
    Observable<BaseJson<ShopOderDetailsBean>> getOderDetailsData(@Field("id") int id);
    /**
     * Only a car_insurance_id string is sent. A null value drops that single field and leaves an
     * empty form.
     */
    @FormUrlEncoded @POST("api/getOfflineCollection")
    Observable<BaseJson<Object>> getOfflineCollection(@Field("car_insurance_id") String car_insurance_id);
    @FormUrlEncoded @POST("api/getPeriodDetails")
    Observable<BaseJson<PeriodDetaBean>> getPeriodDetails(@Field("id") String id);
    /**
     * Three overloads of getShopList share one path. The base one sends page, pageSize and
     * shop_id; the next adds search; the last adds search and an int type that is always sent.
     */
    @FormUrlEncoded @POST("api/getShopList")
    Observable<BaseJson<ShopGoodsBean>> getShopList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getShopList")
    Observable<BaseJson<ShopGoodsBean>> getShopList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("search") String search, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getShopList")
    Observable<BaseJson<ShopGoodsBean>> getShopList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("search") String search, @Field("type") int type, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getShopOfflineCollection")
    Observable<BaseJson<Object>> getShopOfflineCollection(@Field("id") String id);
    @FormUrlEncoded @POST("api/goodsAdd")
    Observable<BaseJson<Object>> goodsAdd(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/goodsEdit")
    Observable<BaseJson<Object>> goodsEdit(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/handle")
    Observable<BaseJson<Object>> handle(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/hardwareAdd")
    Observable<BaseJson<Object>> hardwareAdd(@Field("code") String code);
    @FormUrlEncoded @POST("api/offlineHandle")
    Observable<BaseJson<Object>> offlineHandle(@Field("hardware_id") String hardware_id);
    /**
     * Returns the whole list for one shop_id in a single response; no page or limit is sent.
     */
    @FormUrlEncoded @POST("api/offlineList")
    Observable<BaseJson<List<OffLineCarBean>>> offlineList(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/refundCleaner")
    Observable<BaseJson<Object>> refundCleaner(@Field("id") int id, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/remarkAdd")
    Observable<BaseJson<Object>> remarkAdd(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/retrieve")
    Observable<BaseJson<Object>> retrieve(@FieldMap Map<String, Object> params);
    /**
     * Unlike carLists, no shop_id is sent. The String fields are dropped when null, and page and
     * limit always go out.
     */
    @FormUrlEncoded @POST("api/searchCarLists")
    Observable<BaseJson<CarListDataBean>> searchCarLists(@Field("type") String type, @Field("title") String title, @Field("page") int page, @Field("car_status") String car_status, @Field("status") String status, @Field("safy_status") String safy_status, @Field("c_status") String c_status, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/setShopChange")
    Observable<BaseJson<Object>> setShopChange(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/shelves")
    Observable<BaseJson<Object>> shelves(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/shopAgreeReturnCar")
    Observable<BaseJson<Object>> shopAgreeReturnCar(@Field("id") int id);
    @FormUrlEncoded @POST("api/shopCancel")
    Observable<BaseJson<Object>> shopCancel(@Field("id") int id);
    /**
     * Paths are sent exactly as written, so api/ShopCarControl keeps its capital S and differs
     * from api/carControl above. URL paths are case-sensitive.
     */
    @FormUrlEncoded @POST("api/ShopCarControl")
    Observable<BaseJson<ShopConsoleBean>> ShopCarControl(@Field("hardware_code") String hardware_code);
    /**
     * The second field here is the int is_send, while carSend names its int field type.
     */
    @FormUrlEncoded @POST("api/ShopCarSend")
    Observable<BaseJson<Object>> ShopCarSend(@Field("hardware_code") String hardware_code, @Field("is_send") int is_send);
    @FormUrlEncoded @POST("api/shopErBinDing")
    Observable<BaseJson<Object>> shopErBinDing(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/shopForcedReturn")
    Observable<BaseJson<Object>> shopForcedReturn(@Field("id") int id);
    @FormUrlEncoded @POST("api/shopImageEp")
    Observable<BaseJson<Object>> shopImageEp(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/shopRefuseReturnCar")
    Observable<BaseJson<Object>> shopRefuseReturnCar(@Field("id") int id);
    @FormUrlEncoded @POST("api/shopTrack")
    Observable<BaseJson<List<CarTrackBean>>> shopTrack(@FieldMap Map<String, Object> map);
    /**
     * car_id and goods_id are both ints here and are always sent, while other car_id fields in
     * this interface are strings.
     */
    @FormUrlEncoded @POST("api/showChangeBanner")
    Observable<BaseJson<Object>> showChangeBanner(@Field("car_id") int car_id, @Field("goods_id") int goods_id);
}
