/*
 * Reads and edits a company contract text. companyWarning loads the current CompanyCompactBean and
 * delivers it with what 0, and companyWarningEdit posts new content and reports success with what
 * 1. Both requests run on IO and show loading on the main thread from subscription until they end.
 * When the response is not a success, both show the server's message instead.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.evvatec.rentcar.mvp.model.ContractTemplateRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CompanyCompactBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ContractTemplatePresenter extends BasePresenter<ContractTemplateRepository> {
    /**
     * Given to each request's ErrorHandleSubscriber, which receives network and parsing errors
     * that never reach onNext.
     */
    private RxErrorHandler mErrorHandler;

    public ContractTemplatePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(ContractTemplateRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Calls the repository's companyCompact. On success the CompanyCompactBean itself becomes
     * msg.obj.
     */
    public void companyWarning(Message msg) {
        mModel.companyCompact()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Adding the disposable before showLoading ties the request to the presenter
                    // from its first moment.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CompanyCompactBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CompanyCompactBean> response) {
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

    public void companyWarningEdit(Message msg, String content) {
        // The whole edited text goes under the single key content. A new map is built for each
        // call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        mModel.companyCompactEdit(map)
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
                            // what 1 marks a saved edit, so the view can tell it apart from the
                            // loaded contract at 0.
                            msg.what = 1;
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
        // Cleared after the base teardown. Requests already running keep their own reference.
        this.mErrorHandler = null;
    }
}
