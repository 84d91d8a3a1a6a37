/*
 * Declares the account, admin, company, commission, complaint, message, news, report, talent and
 * salary-calculator calls as Retrofit POSTs relative to the base URL. Parameterless calls send no
 * form, queries post named fields, and writes post a caller-built field map. Most replies decode
 * into BaseJson typed by the expected payload. carData and dataMoney instead return the raw body,
 * and editPrice sends a converted object body rather than form fields.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.AccountBean;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;
import com.evvatec.rentcar.mvp.model.api.bean.AppRaiseBean;
import com.evvatec.rentcar.mvp.model.api.bean.AuthenticBean;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.BalanceDetailBean;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.BindingListBean;
import com.evvatec.rentcar.mvp.model.api.bean.BusinessData;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorResultBean;
import com.evvatec.rentcar.mvp.model.api.bean.CalculatorSetBean;
import com.evvatec.rentcar.mvp.model.api.bean.CarOderDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CheckPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommissionUserListDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompactBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyCompactBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyPushRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanySiteBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyWarningBean;
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintDetailsBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataAllBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarsBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCommissonBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDayBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDeviceBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataUserBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserDetailBean;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserListBean;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EDataReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.bean.EOrderReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.EmployeeBean;
import com.evvatec.rentcar.mvp.model.api.bean.FXbean;
import com.evvatec.rentcar.mvp.model.api.bean.HMonthDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.HReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanBalanceBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonBean;
import com.evvatec.rentcar.mvp.model.api.bean.HumanPersonPushBean;
import com.evvatec.rentcar.mvp.model.api.bean.InsuranceBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.model.api.bean.MessageListBean;
import com.evvatec.rentcar.mvp.model.api.bean.MonthOderBean;
import com.evvatec.rentcar.mvp.model.api.bean.NewsBean;
import com.evvatec.rentcar.mvp.model.api.bean.NewsInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.PersonCompanyDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.PolocyInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.PushCompanyBean;
import com.evvatec.rentcar.mvp.model.api.bean.RealTimeDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.RentalCarsRecordBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBean;
import com.evvatec.rentcar.mvp.model.api.bean.SettingOrderBeanList;
import com.evvatec.rentcar.mvp.model.api.bean.SettlementRecordDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.ShopBean;
import com.evvatec.rentcar.mvp.model.api.bean.StatisticsBean;
import com.evvatec.rentcar.mvp.model.api.bean.SummaryDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.TimeSetBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToDayHomeBean;
import com.evvatec.rentcar.mvp.model.api.bean.TodayOderBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.VersionBean;
import com.evvatec.rentcar.mvp.model.api.bean.WebBean;
import com.evvatec.rentcar.mvp.model.api.bean.authInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserCenterService {
    /**
     * Write calls like this take a map that Retrofit expands into one form field per entry, with
     * keys used verbatim as field names. A null key or value throws IllegalArgumentException when
     * the request is built, so drop blank entries first.
     */
    @FormUrlEncoded @POST("api/accountAdd")
    Observable<BaseJson<Object>> accountAdd(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/accountDel")
    Observable<BaseJson<Object>> accountDel(@Field("id") int id);
    @FormUrlEncoded @POST("api/accountEdit")
    Observable<BaseJson<Object>> accountEdit(@FieldMap Map<String, Object> mJsonObject);
    @POST("api/accountsList")
    Observable<BaseJson<List<AccountBean>>> accountsList();
    @FormUrlEncoded @POST("api/addAdmin")
    Observable<BaseJson<Object>> addAdmin(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/addSalaryCalculatorSetting")
    Observable<BaseJson<Object>> addSalaryCalculatorSetting(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/addTalentsPersonal")
    Observable<BaseJson<Object>> addTalentsPersonal(@FieldMap Map<String, Object> hashMap);
    @FormUrlEncoded @POST("api/adminList")
    Observable<BaseJson<AdminListAndNumBean>> adminList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/adminToggle")
    Observable<BaseJson<Object>> adminToggle(@FieldMap Map<String, Object> map);
    @POST("api/authInfo")
    Observable<BaseJson<authInfoBean>> authInfo();
    @FormUrlEncoded @POST("api/bankAdd")
    Observable<BaseJson<Object>> bankAdd(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/bankEdit")
    Observable<BaseJson<Object>> bankEdit(@FieldMap Map<String, Object> mJsonObject);
    @FormUrlEncoded @POST("api/bind_withdrawal")
    Observable<BaseJson<Object>> bind_withdrawal(@FieldMap Map<String, Object> mMap);
    @FormUrlEncoded @POST("api/businessAudit")
    Observable<BaseJson<Object>> businessAudit(@FieldMap Map<String, Object> mHashMap);
    /**
     * shop_id is an int and always posted. A null start_date or end_date is dropped from the form
     * entirely.
     */
    @FormUrlEncoded @POST("api/businessDataMonthNew")
    Observable<BaseJson<BusinessData>> businessDataMonthNew(@Field("shop_id") int shop_id, @Field("start_date") String start_date, @Field("end_date") String end_date);
    @POST("api/businessInfo")
    Observable<BaseJson<AuthenticBean>> businessInfo();
    /**
     * Two overloads share the businessMoney path. This one posts a single type value; the next
     * posts type[] once per list element, plus an optional time window.
     */
    @FormUrlEncoded @POST("api/businessMoney")
    Observable<BaseJson<BalanceBean>> businessMoney(@Field("type") int type, @Field("page") int page, @Field("limit") int limit);
    /**
     * With type = [1, 3], the form holds two type[] fields, 1 and 3, with the brackets
     * percent-encoded. An empty list sends no type[] field at all, and a null start_time or
     * end_time is skipped.
     */
    @FormUrlEncoded @POST("api/businessMoney")
    Observable<BaseJson<BalanceBean>> businessMoney(@Field("type[]") List<Integer> type, @Field("page") int page, @Field("limit") int limit, @Field("start_time") String start_time, @Field("end_time") String end_time);
    @FormUrlEncoded @POST("api/businessReply")
    Observable<BaseJson<Object>> businessReply(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/cancelPush")
    Observable<BaseJson<Object>> cancelPush(@FieldMap Map<String, Object> params);
    /**
     * Returns the raw ResponseBody rather than BaseJson. The caller must read and parse the bytes
     * itself and close the body, or OkHttp keeps the connection held.
     */
    @FormUrlEncoded @POST("api/carData")
    Observable<ResponseBody> carData(@Field("begintime") String begintime, @Field("endtime") String endtime);
    /**
     * Takes only shop_id. Because it is an int it is always posted, so 0 goes out as shop_id=0
     * rather than being omitted.
     */
    @FormUrlEncoded @POST("api/carOderData")
    Observable<BaseJson<CarOderDataBean>> carOderData(@Field("shop_id") int shop_id);
    /**
     * idCard is the only field. Passing null omits it and leaves an empty form body.
     */
    @FormUrlEncoded @POST("api/checkUserIDCard")
    Observable<BaseJson<CheckPersonBean>> checkUserIDCard(@Field("idCard") String idCard);
    /**
     * status, page, limit and shop_id are all primitive ints, so every request posts all four.
     * This signature offers no way to leave a filter out.
     */
    @FormUrlEncoded @POST("api/comment")
    Observable<BaseJson<AppRaiseBean>> comment(@Field("status") int status, @Field("page") int page, @Field("limit") int limit, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/commentAppeal")
    Observable<BaseJson<Object>> commentAppeal(@FieldMap Map<String, Object> data);
    @POST("api/commissionData")
    Observable<BaseJson<CommissionDataBean>> commissionData();
    @FormUrlEncoded @POST("api/commissionNum")
    Observable<BaseJson<DistributionBean>> commissionNum(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/commissionOrder")
    Observable<BaseJson<CommissionOrderBean>> commissionOrder(@FieldMap Map<String, Object> map);
    /**
     * Decodes a list of CommissionUserListBean from a caller map. commissionUserList, by contrast,
     * posts fixed fields and decodes DistributionUserListBean.
     */
    @FormUrlEncoded @POST("api/commissionUser")
    Observable<BaseJson<List<CommissionUserListBean>>> commissionUser(@FieldMap Map<String, Object> map);
    /**
     * Overloaded on the id type, both on the same path. A String id decodes the reply as
     * CommissionUserInfoBean, and an int id as DistributionUserDetailBean, so the argument's type
     * decides how the reply is parsed.
     */
    @FormUrlEncoded @POST("api/commissionUserInfo")
    Observable<BaseJson<CommissionUserInfoBean>> commissionUserInfo(@Field("id") String id);
    @FormUrlEncoded @POST("api/commissionUserInfo")
    Observable<BaseJson<DistributionUserDetailBean>> commissionUserInfo(@Field("id") int id);
    @FormUrlEncoded @POST("api/commissionUserInfoList")
    Observable<BaseJson<CommissionUserListDataBean>> commissionUserInfoList(@Field("id") int id, @Field("page") int page, @Field("limit") int limit);
    /**
     * A null filter or keyword drops that field. So (null, null, 1, 20) posts only page=1 and
     * limit=20.
     */
    @FormUrlEncoded @POST("api/commissionUserList")
    Observable<BaseJson<DistributionUserListBean>> commissionUserList(@Field("filter") String filter, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/commitAppeal")
    Observable<BaseJson<Object>> commitAppeal(@FieldMap Map<String, Object> params);
    /**
     * alias is the only field, so a null alias sends an empty form.
     */
    @FormUrlEncoded @POST("api/commonPage")
    Observable<BaseJson<WebBean>> commonPage(@Field("alias") String alias);
    @POST("api/companyCompact")
    Observable<BaseJson<CompanyCompactBean>> companyCompact();
    @FormUrlEncoded @POST("api/companyCompactEdit")
    Observable<BaseJson<Object>> companyCompactEdit(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/companyData")
    Observable<BaseJson<StatisticsBean>> companyData(@Field("shop_id") int shop_id);
    @POST("api/companyInfo")
    Observable<BaseJson<UserInfoBean>> companyInfo();
    @FormUrlEncoded @POST("api/companyToggle")
    Observable<BaseJson<Object>> companyToggle(@FieldMap Map<String, Object> map);
    @POST("api/companyUser")
    Observable<BaseJson<CompanyUserInfoBean>> companyUser();
    @POST("api/companyWarning")
    Observable<BaseJson<CompanyWarningBean>> companyWarning();
    @FormUrlEncoded @POST("api/companyWarningEdit")
    Observable<BaseJson<Object>> companyWarningEdit(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/complainInfo")
    Observable<BaseJson<ComplaintDetailsBean>> complainInfo(@Field("id") String id);
    /**
     * All three fields are Strings, so any of them left null is omitted rather than sent empty.
     */
    @FormUrlEncoded @POST("api/complainReply")
    Observable<BaseJson<Object>> complainReply(@Field("id") String id, @Field("type") String type, @Field("content") String content);
    @POST("api/dataCars")
    Observable<BaseJson<DataCarsBean>> dataCars();
    @FormUrlEncoded @POST("api/dataCommission")
    Observable<BaseJson<DataCommissonBean>> dataCommission(@Field("start_day") String start_day, @Field("end_day") String end_day);
    @POST("api/dataHardware")
    Observable<BaseJson<List<DataDeviceBean>>> dataHardware();
    /**
     * Like carData, the reply is returned unparsed and must be read and closed by the caller.
     * car_type_id is a String, so null leaves it out of the form.
     */
    @FormUrlEncoded @POST("api/dataMoney")
    Observable<ResponseBody> dataMoney(@Field("begintime") String begintime, @Field("endtime") String endtime, @Field("car_type_id") String car_type_id);
    @POST("api/dataSort")
    Observable<BaseJson<List<DataUserBean>>> dataSort();
    /**
     * uid is a String, so a null uid posts an empty form instead of failing on the client.
     */
    @FormUrlEncoded @POST("api/delAdmin")
    Observable<BaseJson<Object>> delAdmin(@Field("uid") String uid);
    /**
     * Posts a single int id. The add and update salary-calculator calls beside it take field maps
     * instead.
     */
    @FormUrlEncoded @POST("api/deleteSalaryCalculatorSettingList")
    Observable<BaseJson<Object>> deleteSalaryCalculatorSettingList(@Field("id") int id);
    @FormUrlEncoded @POST("api/editAdmin")
    Observable<BaseJson<Object>> editAdmin(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/editItemCommissionStatus")
    Observable<BaseJson<Object>> editItemCommissionStatus(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/editMobile")
    Observable<BaseJson<Object>> editMobile(@FieldMap Map<String, Object> params);
    /**
     * Sends the SettingOrderBeanList as the request body through the converter registered with the
     * Retrofit client, not as form fields. If no request-body converter handles that type,
     * Retrofit throws when it sets up this method.
     */
    @POST("api/editPrice")
    Observable<BaseJson<Object>> editPrice(@Body SettingOrderBeanList parmas);
    @FormUrlEncoded @POST("api/editTalentsPersonal")
    Observable<BaseJson<Object>> editTalentsPersonal(@FieldMap Map<String, Object> hashMap);
    @FormUrlEncoded @POST("api/edtHideCompanyList")
    Observable<BaseJson<Object>> edtHideCompanyList(@FieldMap Map<String, Object> params);
    /**
     * Takes no filters and shares the EReportBean list type with hReport, which narrows the report
     * by department, member, employer and site strings.
     */
    @POST("api/eReport")
    Observable<BaseJson<List<EReportBean>>> eReport();
    @POST("api/eReportQuery")
    Observable<BaseJson<EDataReportQueryBean>> eReportQuery();
    @FormUrlEncoded @POST("api/financePrice")
    Observable<BaseJson<Object>> financePrice(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/financeStatus")
    Observable<BaseJson<Object>> financeStatus(@FieldMap Map<String, Object> map);
    @POST("api/getBindingList")
    Observable<BaseJson<BindingListBean>> getBindingList();
    /**
     * keyword and status are Strings and can be null to drop them; page and limit always go out.
     * For example, (null, "2", 1, 15) posts status=2, page=1 and limit=15.
     */
    @FormUrlEncoded @POST("api/getChoosePersonList")
    Observable<BaseJson<List<HumanPersonBean>>> getChoosePersonList(@Field("keyword") String keyword, @Field("status") String status, @Field("page") int page, @Field("limit") int limit);
    @POST("api/getCity")
    Observable<BaseJson<List<AccountBean>>> getCity();
    /**
     * has is a primitive int, so it is always posted alongside page and limit. Only keyword can be
     * left out, by passing null.
     */
    @FormUrlEncoded @POST("api/getCompanyList")
    Observable<BaseJson<PersonCompanyDataBean>> getCompanyList(@Field("keyword") String keyword, @Field("has") int has, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/getCompanyPushRecorList")
    Observable<BaseJson<List<CompanyPushRecordBean>>> getCompanyPushRecorList(@Field("status") String status, @Field("employer_id") int employer_id, @Field("page") int page, @Field("limit") int limit);
    /**
     * employer_id is always posted, and a null begin_time or end_time is dropped. For example, (7,
     * null, null) posts only employer_id=7.
     */
    @FormUrlEncoded @POST("api/getCompanySettlement")
    Observable<BaseJson<SettlementRecordDataBean>> getCompanySettlement(@Field("employer_id") int employer_id, @Field("begin_time") String begin_time, @Field("end_time") String end_time);
    @FormUrlEncoded @POST("api/getCompanySiteList")
    Observable<BaseJson<List<CompanySiteBean>>> getCompanySiteList(@Field("employer_id") int employer_id, @Field("page") int page, @Field("limit") int limit);
    /**
     * Reads the price settings list. editPrice sends a SettingOrderBeanList back as a converted
     * body.
     */
    @POST("api/getCounterOrderPriceList")
    Observable<BaseJson<List<SettingOrderBean>>> getCounterOrderPriceList();
    /**
     * getCounterOrderResult and getCounterResult both post a single order string and decode the
     * same CalculatorResultBean. They differ only in path.
     */
    @FormUrlEncoded @POST("api/getCounterOrderResult")
    Observable<BaseJson<CalculatorResultBean>> getCounterOrderResult(@Field("order") String order);
    @FormUrlEncoded @POST("api/getCounterResult")
    Observable<BaseJson<CalculatorResultBean>> getCounterResult(@Field("order") String order);
    /**
     * Only shop_id, page and limit are guaranteed in the form; filter and keyword are left out
     * when null.
     */
    @FormUrlEncoded @POST("api/getDistributionOderList")
    Observable<BaseJson<FXbean>> getDistributionOderList(@Field("shop_id") int shop_id, @Field("filter") String filter, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/getFinanceList")
    Observable<BaseJson<HumanBalanceBean>> getFinanceList(@Field("type") String type, @Field("status") String status, @Field("page") int page, @Field("limit") int limit);
    /**
     * hidden is an int and always posted. The matching edit call, edtHideCompanyList, takes a
     * field map.
     */
    @FormUrlEncoded @POST("api/getHideCompanyList")
    Observable<BaseJson<List<CompanyBean>>> getHideCompanyList(@Field("keyword") String keyword, @Field("hidden") int hidden);
    @FormUrlEncoded @POST("api/getPersonDetail")
    Observable<BaseJson<HumanPersonBean>> getPersonDetail(@Field("id") int id);
    /**
     * Unlike getChoosePersonList, this list posts no limit field, only keyword, status and page.
     */
    @FormUrlEncoded @POST("api/getPersonList")
    Observable<BaseJson<List<HumanPersonBean>>> getPersonList(@Field("keyword") String keyword, @Field("status") String status, @Field("page") int page);
    @POST("api/getSalaryCalculatorSettingList")
    Observable<BaseJson<List<CalculatorSetBean>>> getSalaryCalculatorSettingList();
    @FormUrlEncoded @POST("api/getSummaryData")
    Observable<BaseJson<DataAllBean>> getSummaryData(@Field("shop_id") int shop_id);
    @POST("api/getTimeSetting")
    Observable<BaseJson<TimeSetBean>> getTimeSetting();
    /**
     * The date fields here are named startTime and endTime. Other range calls post start_date,
     * start_day, start_time or begin_time, so each field name must match its own endpoint.
     */
    @FormUrlEncoded @POST("api/getTodayData")
    Observable<BaseJson<DataDayBean>> getTodayData(@Field("shop_id") int shop_id, @Field("startTime") String startTime, @Field("endTime") String endTime);
    @FormUrlEncoded @POST("api/getVehicleData")
    Observable<BaseJson<DataCarBean>> getVehicleData(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/getVersion")
    Observable<BaseJson<VersionBean>> getVersion(@Field("type") String type);
    /**
     * Each of the four filters is a String, so any subset can be left out with null. With all four
     * null, it posts an empty form.
     */
    @FormUrlEncoded @POST("api/hReport")
    Observable<BaseJson<List<EReportBean>>> hReport(@Field("department") String department, @Field("member") String member, @Field("employer") String employer, @Field("site") String site);
    @FormUrlEncoded @POST("api/mainData")
    Observable<BaseJson<List<ShopBean>>> mainData(@Field("type") String type);
    @FormUrlEncoded @POST("api/messageCount")
    Observable<BaseJson<MessageCountBean>> messageCount(@Field("shop_id") int shop_id);
    /**
     * level, type, page and limit are all ints, so each request carries all four.
     */
    @FormUrlEncoded @POST("api/messageList")
    Observable<BaseJson<List<MessageListBean>>> messageList(@Field("level") int level, @Field("type") int type, @Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/messageRead")
    Observable<BaseJson<Object>> messageRead(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/moneyInfo")
    Observable<BaseJson<BalanceDetailBean>> moneyInfo(@Field("order_id") String order_id);
    @FormUrlEncoded @POST("api/monthlyOderData")
    Observable<BaseJson<MonthOderBean>> monthlyOderData(@Field("shop_id") int shop_id, @Field("month") String month);
    @FormUrlEncoded @POST("api/news")
    Observable<BaseJson<NewsBean>> news(@Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/newsInfo")
    Observable<BaseJson<NewsInfoBean>> newsInfo(@Field("params") String params);
    @FormUrlEncoded @POST("api/orderCompact")
    Observable<BaseJson<CompactBean>> orderCompact(@Field("order_id") String order_id);
    @FormUrlEncoded @POST("api/orderReport")
    Observable<BaseJson<List<EOrderReportBean>>> orderReport(@Field("start_day") String start_day, @Field("end_day") String end_day, @Field("id") String id);
    /**
     * Posts the same four filter fields as hReport under a different path and decodes
     * HMonthDataBean.
     */
    @FormUrlEncoded @POST("api/personnelReportData")
    Observable<BaseJson<HMonthDataBean>> personnelReportData(@Field("department") String department, @Field("member") String member, @Field("employer") String employer, @Field("site") String site);
    /**
     * Only department and employer are posted here, not member or site.
     */
    @FormUrlEncoded @POST("api/personnelReportQuery")
    Observable<BaseJson<HReportQueryBean>> personnelReportQuery(@Field("department") String department, @Field("employer") String employer);
    @FormUrlEncoded @POST("api/personnelSite")
    Observable<BaseJson<EDataReportBean>> personnelSite(@Field("start_time") String start_time, @Field("end_time") String end_time);
    /**
     * talent_id is a primitive int and is always sent.
     */
    @FormUrlEncoded @POST("api/personPushRecord")
    Observable<BaseJson<List<HumanPersonPushBean>>> personPushRecord(@Field("talent_id") int talent_id);
    /**
     * Shares the policyInfo path with OrderService.policyInfo but posts device_code instead of id
     * and decodes PolocyInfoBean. The two calls are not interchangeable.
     */
    @FormUrlEncoded @POST("api/policyInfo")
    Observable<BaseJson<PolocyInfoBean>> policyInfo(@Field("device_code") String device_code);
    @FormUrlEncoded @POST("api/policys")
    Observable<BaseJson<InsuranceBean>> policys(@Field("page") int page, @Field("limit") int limit);
    @FormUrlEncoded @POST("api/pushCompanyJobs")
    Observable<BaseJson<Object>> pushCompanyJobs(@FieldMap Map<String, Object> map);
    /**
     * Overloaded: this bare POST sends no body, while qrcode(int) is form-encoded with shop_id.
     * Both decode a BaseJson of String.
     */
    @POST("api/qrcode")
    Observable<BaseJson<String>> qrcode();
    @FormUrlEncoded @POST("api/qrcode")
    Observable<BaseJson<String>> qrcode(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/readMsg")
    Observable<BaseJson<Object>> readMsg(@FieldMap Map<String, Object> data);
    @FormUrlEncoded @POST("api/realTimeData")
    Observable<BaseJson<RealTimeDataBean>> realTimeData(@Field("id") String id);
    /**
     * status is a String and is dropped when null; page and limit are always sent.
     */
    @FormUrlEncoded @POST("api/rentalCarsRecordList")
    Observable<BaseJson<List<RentalCarsRecordBean>>> rentalCarsRecordList(@Field("status") String status, @Field("page") int page, @Field("limit") int limit);
    @POST("api/reportMember")
    Observable<BaseJson<List<EmployeeBean>>> reportMember();
    /**
     * A null keyword drops the only filter, while page and limit are still posted.
     */
    @FormUrlEncoded @POST("api/searchCompanyJobs")
    Observable<BaseJson<List<PushCompanyBean>>> searchCompanyJobs(@Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);
    @POST("api/send")
    Observable<BaseJson<Object>> send();
    @FormUrlEncoded @POST("api/setTime")
    Observable<BaseJson<Object>> setTime(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/shopEdit")
    Observable<BaseJson<Object>> shopEdit(@FieldMap Map<String, Object> map);
    /**
     * summaryData and getSummaryData both post only shop_id, but they hit different paths and
     * decode SummaryDataBean and DataAllBean respectively.
     */
    @FormUrlEncoded @POST("api/summaryData")
    Observable<BaseJson<SummaryDataBean>> summaryData(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/talentsPush")
    Observable<BaseJson<Object>> talentsPush(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/toContract")
    Observable<BaseJson<Object>> toContract(@FieldMap Map<String, Object> map);
    /**
     * Posts the same fields as getTodayData, in a different parameter order and on a different
     * path. Retrofit names each field by its annotation, so argument order matters only for the
     * Java call.
     */
    @FormUrlEncoded @POST("api/toDayData")
    Observable<BaseJson<ToDayHomeBean>> toDayData(@Field("startTime") String startTime, @Field("endTime") String endTime, @Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/todayOderData")
    Observable<BaseJson<TodayOderBean>> todayOderData(@Field("shop_id") int shop_id);
    @FormUrlEncoded @POST("api/toggle")
    Observable<BaseJson<Object>> toggle(@FieldMap Map<String, Object> data);
    @FormUrlEncoded @POST("api/toUpdate")
    Observable<BaseJson<Object>> toUpdate(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/updateInfo")
    Observable<BaseJson<Object>> updateInfo(@FieldMap Map<String, Object> map);
    @FormUrlEncoded @POST("api/updateSalaryCalculatorSetting")
    Observable<BaseJson<Object>> updateSalaryCalculatorSetting(@FieldMap Map<String, Object> params);
    @FormUrlEncoded @POST("api/withdrawal")
    Observable<BaseJson<Object>> withdrawal(@FieldMap Map<String, Object> params);
}
