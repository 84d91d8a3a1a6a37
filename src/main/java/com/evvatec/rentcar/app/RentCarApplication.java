/*
 * Application object for the whole process that keeps a static reference to itself, sets up toasts
 * and the WeChat API at start, and starts the map and push SDKs through registSDK. It starts them
 * at launch when SharedPreferenceUtil.isFrist() is true, and otherwise when the agreement dialog
 * calls registSDK. It lazily builds one AppComponent whose Retrofit client adds a token header to
 * each request and reports request errors as a toast on the main thread. It registers itself for
 * activity lifecycle callbacks so that removeAllActivity can finish every activity still alive.
 */
package com.evvatec.rentcar.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.evvatec.rentcar.mvp.model.api.Api;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RentCarApplication extends Application implements App, Application.ActivityLifecycleCallbacks {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI mWxApi;
    /**
     * Assigned in onCreate, so getInstance and getApplication return null before the application
     * has been created.
     */
    private static RentCarApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private AppComponent appComponent;

    public static RentCarApplication getInstance() {
        return instance;
    }

    public static RentCarApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        // Registering itself drives onActivityCreated and onActivityDestroyed, which keep the
        // activities list current.
        registerActivityLifecycleCallbacks(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        // When the flag is false, nothing starts here, and BaseActivity.showInitSDK calls
        // registSDK after the user accepts and then saves the flag.
        if (SharedPreferenceUtil.isFrist()) {
            registSDK();
        }
    }

    /** 用户同意隐私协议后才初始化第三方 SDK */
    public void registSDK() {
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
    }

    @Override
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            // The interceptor reads the token on every request rather than once, so a token saved
            // after login is used by later calls without rebuilding the client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", SharedPreferenceUtil.getToken()).build()))
                    .build();
            // The base URL comes from the system property rentcar.api when it is set and falls
            // back to Api.APP_DOMAIN otherwise.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("rentcar.api", Api.APP_DOMAIN))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The toast is posted to the main thread whichever thread delivered the error.
            appComponent = new AppComponent(new RepositoryManager(retrofit), new RxErrorHandler(t ->
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ToastUtils.show("网络请求失败, 请稍后重试"))));
        }
        return appComponent;
    }

    public void removeAllActivity() {
        // Loops over a copy so removals made by onActivityDestroyed cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Only finishes the tracked activities and does nothing more to the process.
     */
    public void exitApp() {
        removeAllActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The remaining callbacks are not needed for tracking and are left empty.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
