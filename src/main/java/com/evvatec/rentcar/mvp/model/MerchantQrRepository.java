/*
 * Fetches a merchant QR code, choosing between two service overloads according to the stored login
 * state.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MerchantQrRepository implements IModel {
    private IRepositoryManager mManager;

    public MerchantQrRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<String>> qrcode() {
        // Only an exact "1" from getIs_main selects the overload that takes an id; any other
        // string, such as "0", uses the no-argument call. Both the stored login bean and its
        // is_main value are dereferenced directly, so they must be non-null.
        if (SharedPreferenceUtil.getToLoginBean().getIs_main().equals( "1" )) {
            return mManager.createRetrofitService(UserCenterService.class).qrcode( BaseActivity.id);
        }else {
            return mManager.createRetrofitService( UserCenterService.class ).qrcode( );
        }
    }
}
