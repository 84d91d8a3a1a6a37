/*
 * Model for updating a vehicle's QR code binding. It offers three map-based calls (update the
 * code, save the binding, upload a storefront photo) and a filtered car list, all on
 * CarManagerService. Each method gets the service when called and returns its Observable
 * unchanged. The map calls pass the caller's params as given, while the list call appends fixed
 * values.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarListDataBean;
import com.evvatec.rentcar.mvp.model.api.service.CarManagerService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 更新二维码绑定
 */
public class UpdateQrCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public UpdateQrCodeRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //更新二维码
    public Observable<BaseJson<Object>> carErUpdate(HashMap<String,Object> params) {
        return mManager.createRetrofitService(CarManagerService.class)
                .carErUpdate(params);
    }
    //保存二维码
    public Observable<BaseJson<Object>> shopErBinDing(HashMap<String,Object> params) {
        return mManager.createRetrofitService(CarManagerService.class)
                .shopErBinDing(params);
    }
    //上传商家门头照
    public Observable<BaseJson<Object>> shopImageEp(HashMap<String,Object> params) {
        // As with the two QR calls above, the params map is sent without being copied or checked.
        return mManager.createRetrofitService(CarManagerService.class)
                .shopImageEp(params);
    }

    //车辆列表
    public Observable<BaseJson<CarListDataBean>> carLists(String car_type, String is_rent, String is_online, String status,String type,String title,String safy_status, String operating_status, String disposal_status, int page) {
        // The nine filter strings and page go in the caller's order, followed by a fixed 10 and
        // BaseActivity.id read at call time, so the service receives twelve arguments.
        return mManager.createRetrofitService(CarManagerService.class)
                .carLists(car_type, is_rent, is_online, status,type,title,safy_status, operating_status, disposal_status, page, 10, BaseActivity.id);
    }


}
