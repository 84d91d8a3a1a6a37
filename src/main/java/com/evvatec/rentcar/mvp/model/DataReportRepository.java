/*
 * Supplies the data-report screens with six UserCenterService queries: real-time figures,
 * commission and order reports over a date range, and car, hardware and user summaries. Each
 * method obtains the service from the shared repository manager when called and returns its
 * Observable unchanged. The methods share no state, so they can be called in any order, and no
 * results are cached here.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DataCarsBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataCommissonBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataDeviceBean;
import com.evvatec.rentcar.mvp.model.api.bean.DataUserBean;
import com.evvatec.rentcar.mvp.model.api.bean.EOrderReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.RealTimeDataBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class DataReportRepository implements IModel {
    private IRepositoryManager mManager;

    public DataReportRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    public Observable<BaseJson<RealTimeDataBean>> realTimeData(String id) {
        return mManager.createRetrofitService(UserCenterService.class).realTimeData(id);

    }

    public Observable<BaseJson<DataCommissonBean>> dataCommission(String start_day, String end_day) {
        return mManager.createRetrofitService(UserCenterService.class).dataCommission(start_day, end_day);

    }

    /**
     * The dates and id are passed in the order received; unlike dataCommission, this report also
     * takes an id.
     */
    public Observable<BaseJson<List<EOrderReportBean>>> orderReport(String start_day, String end_day,String id) {
        return mManager.createRetrofitService(UserCenterService.class).orderReport(start_day, end_day,id);

    }

    /**
     * The three summary calls below take no arguments, so the service decides their scope.
     */
    public Observable<BaseJson<DataCarsBean>> dataCars() {
        return mManager.createRetrofitService(UserCenterService.class).dataCars();

    }

    public Observable<BaseJson<List<DataDeviceBean>>> dataHardware() {
        return mManager.createRetrofitService(UserCenterService.class).dataHardware();

    }

    public Observable<BaseJson<List<DataUserBean>>> dataSort() {
        return mManager.createRetrofitService(UserCenterService.class).dataSort();

    }


    @Override
    public void onDestroy() {

    }

}
