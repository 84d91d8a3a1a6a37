/*
 * Loads personnel report data from the user-center service. One call takes department and employer
 * and returns an HReportQueryBean. Two more take department, member, employer and site and return
 * a list of EReportBean and an HMonthDataBean.
 */
package com.evvatec.rentcar.mvp.model;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.EReportBean;
import com.evvatec.rentcar.mvp.model.api.bean.HMonthDataBean;
import com.evvatec.rentcar.mvp.model.api.bean.HReportQueryBean;
import com.evvatec.rentcar.mvp.model.api.service.UserCenterService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class HDataReportRepository implements IModel {
    private IRepositoryManager mManager;

    public HDataReportRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    public Observable<BaseJson<HReportQueryBean>> personnelReportQuery(final String department, String employer) {

        return mManager.createRetrofitService(UserCenterService.class).personnelReportQuery(department, employer);

    }

    /**
     * Takes the same four filters as personnelReportData, so passing identical values to both
     * gives the list and the summary for one selection.
     */
    public Observable<BaseJson<List<EReportBean>>> hReport(final String department,final String member,final String employer, final String site) {
        return mManager.createRetrofitService(UserCenterService.class).hReport(department,member,employer,site);

    }

    public Observable<BaseJson<HMonthDataBean>> personnelReportData(final String department,final String member,final String employer, final String site) {
        return mManager.createRetrofitService(UserCenterService.class).personnelReportData(department,member,employer,site);

    }



    @Override
    public void onDestroy() {

    }
}
