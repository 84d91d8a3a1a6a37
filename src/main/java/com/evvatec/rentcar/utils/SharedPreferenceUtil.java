/*
 * Persists app flags, the login token, and Gson-serialized beans and search-history lists in one
 * private preferences file. Every accessor reopens that file through sp(). Object values go
 * through put, which writes JSON text, and get or getList, which parse it back into the requested
 * type. Writes use apply(), so they update memory at once and reach disk asynchronously.
 */
package com.evvatec.rentcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvatec.rentcar.app.RentCarApplication;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.model.api.bean.LoginUserInfoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ToLoginBean;
import com.evvatec.rentcar.mvp.model.api.bean.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存: 隐私协议, 登录信息, token, 搜索历史
 */
public class SharedPreferenceUtil {
    /**
     * One shared Gson instance serves every read and write in this class.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return RentCarApplication.getInstance().getSharedPreferences("rentcar", Context.MODE_PRIVATE);
    }

    private static <T> T get(String key, Class<T> type) {
        // A missing key parses "{}", so callers get an instance with default fields rather than
        // null. A bean saved as null is stored as the JSON text null and reads back as null.
        return GSON.fromJson(sp().getString(key, "{}"), type);
    }

    private static void put(String key, Object value) {
        sp().edit().putString(key, GSON.toJson(value)).apply();
    }

    private static List<String> getList(String key) {
        List<String> list = GSON.fromJson(sp().getString(key, "[]"), new TypeToken<List<String>>() {
        }.getType());
        // This handles a stored JSON null. A missing key already yields an empty list from "[]".
        return list == null ? new ArrayList<>() : list;
    }

    /** 是否已同意隐私协议 */
    public static boolean isFrist() {
        return sp().getBoolean("frist", false);
    }

    public static void saveFrist() {
        sp().edit().putBoolean("frist", true).apply();
    }

    /** 登录页协议是否已勾选同意 */
    public static boolean isCkeckFrist() {
        return sp().getBoolean("check_frist", false);
    }

    public static void saveCkeckFrist() {
        sp().edit().putBoolean("check_frist", true).apply();
    }

    public static boolean isLogin() {
        // Logged in means only that the token is non-empty, so saving null or "" counts as logged
        // out here.
        return getToken().length() > 0;
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void saveToken(String token) {
        // Null is stored as "", so getToken never returns null.
        sp().edit().putString("token", token == null ? "" : token).apply();
    }

    public static void saveLoginType(String type) {
        sp().edit().putString("login_type", type).apply();
    }

    public static ToLoginBean getToLoginBean() {
        return get("login_bean", ToLoginBean.class);
    }

    public static void saveToLoginBean(ToLoginBean bean) {
        put("login_bean", bean);
    }

    public static CommonBean getCommonBean() {
        return get("common_bean", CommonBean.class);
    }

    public static void saveCommonBean(CommonBean bean) {
        put("common_bean", bean);
    }

    public static LoginUserInfoBean getLoginUserInfoBean() {
        return get("login_user_info", LoginUserInfoBean.class);
    }

    public static void saveLoginUserInfoBean(LoginUserInfoBean bean) {
        put("login_user_info", bean);
    }

    public static UserInfoBean getUserInfoBean() {
        return get("user_info", UserInfoBean.class);
    }

    public static void saveUserInfoBean(UserInfoBean bean) {
        put("user_info", bean);
    }

    public static boolean getIsShowFloat() {
        // Defaults to true until a false value is stored under this key.
        return sp().getBoolean("show_float", true);
    }

    public static boolean getIsLook() {
        return sp().getBoolean("is_look", true);
    }

    public static void saveIsLook(boolean isLook) {
        sp().edit().putBoolean("is_look", isLook).apply();
    }

    public static List<String> getCarDataHistory() {
        return getList("car_history");
    }

    public static void saveCarHistory(List<String> list) {
        // The whole list is replaced, so callers must pass the full history each time, not only
        // new entries.
        put("car_history", list);
    }

    public static List<String> getOderDataHistory() {
        return getList("oder_history");
    }

    public static void saveOderHistory(List<String> list) {
        put("oder_history", list);
    }
}
