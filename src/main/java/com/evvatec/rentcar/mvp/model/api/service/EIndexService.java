/*
 * Groups the form-encoded POST calls for employer-side data: company search and hiding, job
 * postings, push records and finance. Queries take individual @Field arguments. Add, edit and
 * status-change calls take a caller-built map, and each entry becomes one form field, so the map's
 * keys must match the field names the server reads. Every method returns an Observable of BaseJson
 * that performs the request when subscribed.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EBalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.ECompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.EGradeCompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexBean;
import com.evvatec.rentcar.mvp.model.api.bean.EIndexStationBean;
import com.evvatec.rentcar.mvp.model.api.bean.EPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.EStationListBean;
import com.evvatec.rentcar.mvp.model.api.bean.PushRecordDetailBean;
import com.evvatec.rentcar.mvp.model.api.bean.StationInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EIndexService {
    @FormUrlEncoded @POST("api/employerCompanyHidden")
    Observable<BaseJson<Object>> employerCompanyHidden(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/employerCompanySearch")
    Observable<BaseJson<List<EGradeCompanyBean>>> employerCompanySearch(@Field("key") String key, @Field("type") int type);
    @POST("api/employerData")
    Observable<BaseJson<EIndexBean>> employerData();
    @FormUrlEncoded @POST("api/employerFinance")
    Observable<BaseJson<EBalanceBean>> employerFinance(@Field("type") int type, @Field("transaction_type") int transaction_type, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/employerJobs")
    Observable<BaseJson<List<EIndexStationBean>>> employerJobs(@Field("keyword") String keyword, @Field("status") int status, @Field("page") int page, @Field("limit") int limit);
    /**
     * Retrofit throws IllegalArgumentException if this map holds a null key or value. Callers must
     * drop blank entries before passing it in.
     */
    @FormUrlEncoded @POST("api/employerJobsAdd")
    Observable<BaseJson<Object>> employerJobsAdd(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/employerJobsClose")
    Observable<BaseJson<Object>> employerJobsClose(@Field("jobs_id") String jobs_id);
    @FormUrlEncoded @POST("api/employerJobsEdit")
    Observable<BaseJson<Object>> employerJobsEdit(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/employerJobsInfo")
    Observable<BaseJson<StationInfoBean>> employerJobsInfo(@Field("id") String id);
    @POST("api/employerJobsSites")
    Observable<BaseJson<List<EStationListBean>>> employerJobsSites();
    @FormUrlEncoded @POST("api/employerPushInfo")
    Observable<BaseJson<PushRecordDetailBean>> employerPushInfo(@Field("user_id") int user_id);
    @FormUrlEncoded @POST("api/employerPushLinkStatus")
    Observable<BaseJson<Object>> employerPushLinkStatus(@FieldMap Map<String, Object> map);
    /**
     * job_id, status, page and limit are primitive ints, so each is always present in the body.
     * Nullable String fields elsewhere are different: Retrofit skips them when they are null.
     */
    @FormUrlEncoded @POST("api/employerPushRecord")
    Observable<BaseJson<List<EPushRecordBean>>> employerPushRecord(@Field("job_id") int job_id, @Field("status") int status, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/employerPushStatus")
    Observable<BaseJson<Object>> employerPushStatus(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/employerSearchCompany")
    Observable<BaseJson<List<ECompanyBean>>> employerSearchCompany(@Field("keyword") String keyword);
    @FormUrlEncoded @POST("api/financeDeclare")
    Observable<BaseJson<Object>> financeDeclare(@FieldMap Map<String, Object> map);
}
