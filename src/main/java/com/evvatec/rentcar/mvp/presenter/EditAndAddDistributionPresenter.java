/*
 * Creates, updates, deletes and loads distribution users through the repository, and reports each
 * successful result to the view through the given Message. All four methods share one pipeline.
 * The call runs on an io thread, the loading view is shown at subscription and hidden by
 * doFinally, and the result is handled on the main thread. On success, msg.what tells the view
 * which call finished (0 for add or edit, 1 for delete, 5 for detail), and msg.obj holds the data.
 * On failure, the server message is shown as a toast and the view receives nothing.
 */
package com.evvatec.rentcar.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.mvp.model.EditAndAddDistributionRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.DistributionUserDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class EditAndAddDistributionPresenter extends BasePresenter<EditAndAddDistributionRepository> {

    /**
     * Passed to each ErrorHandleSubscriber so transport and parsing errors are handled in one
     * place. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public EditAndAddDistributionPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(EditAndAddDistributionRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }


    /**
     * Sends the new user's mobile, ratio and username as a map. The ratio goes under the key
     * "rate", so the parameter name and the server field differ.
     */
    public void addAdmin(Message msg, String mobile, String ratio, String username) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("rate", ratio);
        map.put("username", username);

        // The io subscribeOn runs the request off the main thread. The later mainThread
        // subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread.
        mModel.addAdmin(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel the request along
                    // with its other subscriptions.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        // Add and edit both report success with what = 0, so the view handles the
                        // two outcomes the same way.
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });


    }


    /**
     * Sends the same body as addAdmin plus the record id, which goes under the key "ids" rather
     * than "id".
     */
    public void editAdmin(Message msg, String id, String mobile, String ratio, String username) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", id);
        map.put("mobile", mobile);
        map.put("rate", ratio);
        map.put("username", username);


        mModel.editAdmin(map)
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
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });


    }


    /**
     * Deletes by commission_id, which is passed straight to the repository without a map. Success
     * is reported with what = 1.
     */
    public void delAdmin(Message msg, String commission_id) {
        mModel.delAdmin(commission_id)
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
                    public void onNext(BaseJson<Object> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });

    }

    /**
     * Loads one user's details by id, and success carries the detail bean in msg.obj with what =
     * 5. None of the onNext handlers in this class hide the loading view, so doFinally alone hides
     * it.
     */
    public void commissionUserInfo(Message msg,int id) {
        mModel.commissionUserInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<DistributionUserDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DistributionUserDetailBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 5;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }
}
