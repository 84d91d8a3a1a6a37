/*
 * Pages through an admin list for a keyword via SearchDistributionRepository and hands each page's
 * AdminListAndNumBean to the view in the caller's Message with what = 0. The request runs on an IO
 * thread, with the loading indicator shown from subscription until doFinally. Its subscription is
 * registered so the base teardown in onDestroy can dispose of it.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.SearchDistributionRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.AdminListAndNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SearchDistributionPresenter extends BasePresenter<SearchDistributionRepository> {
    private RxErrorHandler mErrorHandler;

    public SearchDistributionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(SearchDistributionRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Builds the query map with the keys keyword and page. HashMap accepts null, so adminList(msg,
     * null, 1) stores {keyword=null, page=1} and leaves the handling to the repository. Each page
     * is a separate request that produces its own what = 0 message, and any merging of pages is
     * left to the view.
     */
    public void adminList(Message msg, String keyword, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        mModel.adminList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AdminListAndNumBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AdminListAndNumBean> response) {
                        if (response.isSuccess()) {
                            msg.what = 0;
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
        // Tears down the base presenter before clearing the handler.
        super.onDestroy();
        mErrorHandler = null;
    }
}
