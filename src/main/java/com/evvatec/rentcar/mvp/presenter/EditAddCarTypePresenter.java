/*
 * Sends the add, edit, detail and image-upload requests for a car type, and passes each successful
 * result to the view through the given Message. All four requests use the same pipeline. The
 * repository call runs on an io thread, the loading view is shown at subscription and hidden when
 * the stream ends, and the response is handled on the main thread. On success, msg.what tells the
 * view which request finished (1 for add or edit, 2 for detail, 0 for upload), and msg.obj holds
 * the data. Add and edit read the shop id from the static BaseActivity.id, so that field must be
 * set before they are called.
 */
package com.evvatec.rentcar.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.EditAddCarTypeRepository;
import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;

public class EditAddCarTypePresenter extends BasePresenter<EditAddCarTypeRepository> {

    /**
     * Receives network and parsing errors from every subscriber below. It is taken from the
     * AppComponent at construction and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    public EditAddCarTypePresenter(AppComponent appComponent) {
        // The app's repository manager creates the repository, and the base presenter exposes it
        // as mModel.
        super(appComponent.repositoryManager().createRepository(EditAddCarTypeRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
    }

    /**
     * Builds the request body from the form values, one map key per parameter, and posts it as a
     * new car type. The server reads the key strings, so changing one changes the request. Strings
     * go in as given, including null, and the numeric flags go in as boxed ints.
     */
    public void carTypeAdd(Message msg, String type_name, int battery_type, int car_type, int has_tag, int has_goods, String mileage, String money,String money_month,String money_day, String cover, String remark, String price, String max_month, String max_day, String user_reward, String per_reward, String month_discounts_rule, String month_discounts_price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type_name", type_name);
        map.put("battery_type", battery_type);
        map.put("car_type", car_type);
        map.put("has_tag", has_tag);
        map.put("has_goods", has_goods);
        map.put("mileage", mileage);
        map.put("money", money);
        map.put("price",price);
        map.put("money_month",money_month);
        map.put("money_day",money_day);
        map.put("cover", cover);
        map.put("remark", remark);
        map.put("max_month", max_month);
        map.put("max_day", max_day);
        map.put("user_reward", user_reward);
        map.put("per_reward", per_reward);
        map.put("month_discounts_rule", month_discounts_rule);
        map.put("month_discounts_price", month_discounts_price);
        // The shop comes from shared static state, not from a parameter, so the request carries
        // whatever BaseActivity.id holds at call time.
        map.put("shop_id", BaseActivity.id);

        // Logs the outgoing map as JSON. Gson's default settings leave null values out, so a key
        // missing from the log can mean a null argument.
        Log.i("这个是请求才",new Gson().toJson(map)+"+===============");


        // The first subscribeOn puts the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes the subscription, and so the doOnSubscribe callback above
        // it, run on the main thread. observeOn then brings the result back to the main thread
        // before the view is touched.
        mModel.carTypeAdd(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets the base presenter cancel this request along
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
                        // Only a body that the server marks as successful reaches the view. A
                        // failure message is shown as a toast and msg is not delivered, so the
                        // view gets no what code for that attempt.
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            // With what = 1, the view can tell this result from the detail (2) and
                            // upload (0) results.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                        // The loading view is hidden here when the response arrives, and doFinally
                        // hides it again when the stream ends, so hideLoading runs twice per
                        // response.
                        msg.getTarget().hideLoading();
                    }
                });

    }

    /**
     * Works like carTypeAdd but also sends the record id, which picks the car type to update. The
     * success code is also 1, so the view cannot tell an edit from an add by what alone.
     */
    public void carTypeEdit(Message msg, int id, String type_name, int battery_type, int car_type, int has_tag, int has_goods, String mileage, String money,String money_month,String money_day, String cover, String remark, String price, String max_month, String max_day, String user_reward, String per_reward, String month_discounts_rule, String month_discounts_price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type_name", type_name);
        map.put("battery_type", battery_type);
        map.put("car_type", car_type);
        map.put("has_tag", has_tag);
        map.put("has_goods", has_goods);
        map.put("mileage", mileage);
        map.put("money", money);
        map.put("price",price);
        map.put("money_month",money_month);
        map.put("money_day",money_day);
        map.put("cover", cover);
        map.put("remark", remark);
        map.put("max_month", max_month);
        map.put("max_day", max_day);
        map.put("user_reward", user_reward);
        map.put("per_reward", per_reward);
        map.put("month_discounts_rule", month_discounts_rule);
        map.put("month_discounts_price", month_discounts_price);
        map.put("shop_id", BaseActivity.id);

        Log.i("这个是请求才",new Gson().toJson(map)+"+===============");


        mModel.carTypeEdit(map)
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
                        msg.getTarget().hideLoading();
                    }
                });

    }

    /**
     * Loads one car type by id, and success arrives with what = 2 and the detail bean in msg.obj.
     * Unlike add and edit, this onNext does not hide the loading view and leaves that to
     * doFinally.
     */
    public void carTypeInfo(Message msg, int id) {
        mModel.carTypeInfo(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CarTypeInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CarTypeInfoBean> phoneCodeBeanBaseJson) {
                        if (phoneCodeBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = phoneCodeBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            ToastUtils.show(phoneCodeBeanBaseJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads all given multipart parts in one request, and success arrives with what = 0 and the
     * list of upload results. A failure reported in the body goes to the view's showMessage
     * instead of a toast.
     */
    public void upload(Message msg, List<MultipartBody.Part> file) {
        mModel.upload(file)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ImageUploadBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ImageUploadBean>> loginBeanBaseJson) {
                        if (loginBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = loginBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(loginBeanBaseJson.getMsg());
                        }
                    }
                });
    }
}
