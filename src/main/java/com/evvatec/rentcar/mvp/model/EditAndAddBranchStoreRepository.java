/*
 * Creates and edits branch store accounts by forwarding a parameter map to the same user-center
 * accountAdd and accountEdit endpoints that EditAddAcountRepository uses. Each Observable is
 * returned unchanged.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EditAndAddBranchStoreRepository implements IModel {
    private IRepositoryManager mManager;

    /**
     * mManager is assigned only in the constructor declared after these methods, so it is always
     * set once an instance exists.
     */
    public  Observable<BaseJson<Object>> accountAdd(HashMap<String, Object> mJsonObject) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .accountAdd(mJsonObject);
        return addBankMessage;
    }
    public Observable<BaseJson<Object>> accountEdit(HashMap<String, Object> mJsonObject) {

        Observable<BaseJson<Object>> addBankMessage = mManager.createRetrofitService(UserCenterService.class)
                .accountEdit(mJsonObject);
        return addBankMessage;
    }

    public EditAndAddBranchStoreRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {

    }
}
