/*
 * Creates, edits and fetches a job posting for a site through the repository. Each request runs on
 * the io scheduler, shows the view's loading indicator when subscribed and hides it when the chain
 * ends. Add and edit build the same parameter map, with edit adding only an id. Both map a reply
 * to what 0 on success, or to 1 or 2 when a non-success reply carries code 2, depending on whether
 * data came back. Fetching one posting by id posts its StationInfoBean under what 3. Other failed
 * replies show the server's text, and Rx errors go to the shared RxErrorHandler.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.EAddStationRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.StationInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EAddStationPresenter extends BasePresenter<EAddStationRepository> {
    /**
     * Shared by the three ErrorHandleSubscribers below so every request reports Rx errors the same
     * way.
     */
    private RxErrorHandler mErrorHandler;

    public EAddStationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EAddStationRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void employerJobsAdd(Message msg, String num, String site_id, String site_manager_id, String settlement, String params, String bottom_num, String end_time, String companys, String push_num, int is_confirm, int tonow) {
        // Each argument is stored under its own parameter name. is_confirm and tonow are boxed as
        // Integer, and the rest stay String as passed, with no checks on empty or null values
        // here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("site_id", site_id);
        map.put("site_manager_id", site_manager_id);
        map.put("settlement", settlement);
        map.put("params", params);
        map.put("bottom_num", bottom_num);
        map.put("end_time", end_time);
        map.put("companys", companys);
        map.put("push_num", push_num);
        map.put("is_confirm", is_confirm);
        map.put("tonow", tonow);
        // Same thread setup as the other requests: io for the call, main thread for loading,
        // results and cleanup. RetryWithDelay gets a retry count of 0, so a failed post is not
        // sent twice.
        mModel.employerJobsAdd(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Tracked by the base presenter; showLoading runs on the main thread because
                    // of the later subscribeOn(mainThread).
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (response.getCode() == 2) {
                            // Reached only when the reply is not a success but carries code 2.
                            // With no data it posts what 1; otherwise it posts what 2 with that
                            // data. Example: code 2 with null data gives what 1 and obj null.
                            msg.what = response.getData() == null ? 1 : 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Any other failing code shows the server's text and posts nothing.
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void employerJobsEdit(Message msg, String id, String num, String site_id, String site_manager_id, String settlement, String params, String bottom_num, String end_time, String companys, String push_num, int is_confirm, int tonow) {
        // The map matches employerJobsAdd's plus id. Because the what codes also match, the view
        // tells an edit result from an add result only by which call it made.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", num);
        map.put("site_id", site_id);
        map.put("site_manager_id", site_manager_id);
        map.put("settlement", settlement);
        map.put("params", params);
        map.put("bottom_num", bottom_num);
        map.put("end_time", end_time);
        map.put("companys", companys);
        map.put("push_num", push_num);
        map.put("is_confirm", is_confirm);
        map.put("tonow", tonow);
        // Same chain as employerJobsAdd, with a retry count of 0, so an edit is not resent after
        // an error.
        mModel.employerJobsEdit(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else if (response.getCode() == 2) {
                            // Same code-2 rule as add: null data gives what 1, non-null data gives
                            // what 2.
                            msg.what = response.getData() == null ? 1 : 2;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void employerJobsInfo(Message msg, String id) {
        // Fetches a single posting by id, for example to fill the form before an edit.
        mModel.employerJobsInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<StationInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<StationInfoBean> response) {
                        if (response.isSuccess()) {
                            // What 3 does not overlap the add and edit codes 0 to 2, so one
                            // handler in the view can serve all three requests.
                            msg.what = 3;
                            msg.obj = response.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this presenter's handler reference after base teardown; subscribers already made
        // keep theirs.
        this.mErrorHandler = null;
    }
}
