/*
 * Shares its two requests, and the UserCenterService calls behind them, with the screen-setting
 * repository. These are a hidden-state supplier list by keyword and an edit of that state.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchCompanyRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchCompanyRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * 按屏蔽状态获取供应商列表
     */
    public Observable<BaseJson<List<CompanyBean>>>getHideCompanyList(String keyword, int hidden){
        // keyword is forwarded unchanged, so an empty or null keyword is not checked here.
        return mManager.createRetrofitService(UserCenterService.class).getHideCompanyList(keyword,hidden);

    }

    /**
     * 编辑供应商屏蔽状态
     */
    public Observable<BaseJson<Object>> edtHideCompanyList(HashMap<String, Object> params) {
        // The caller's map is the only input; nothing is added.
        return mManager.createRetrofitService(UserCenterService.class).edtHideCompanyList(params);

    }

    @Override
    public void onDestroy() {

    }
}
