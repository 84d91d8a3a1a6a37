/*
 * Wraps runtime permission, overlay and battery-optimization checks, and opens the system screens
 * that change them. Runtime checks use the application context, while prompts go through the
 * caller's Activity or through the application with a new task. Permission and overlay results
 * come back to the calling Activity's callbacks, so callers re-check afterwards. descriptionTool
 * shows a top-aligned PermissionTitleTool and keeps it in description.
 */
package com.evvatec.rentcar.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.Gravity

import com.evvatec.rentcar.app.RentCarApplication
import com.evvatec.rentcar.widget.PermissionTitleTool

object PermissionUtils {
    /**
     * Replaced on every descriptionTool call, even when the activity is finishing; only the latest
     * one is held here.
     */
    var description: PermissionTitleTool? = null

    /**
     * 申请所有基础的权限
     */
    fun requestAllPermission(activity: Activity, needPermissions: Array<String>,
                             requestCode: Int): Boolean {
        var isAllPermissionGranted = true
        // Stops at the first denied permission, then requests the whole array, not only the
        // missing ones; an empty array returns true without a request. False means the answer
        // arrives through onRequestPermissionsResult with requestCode.
        loop@ for (perm in needPermissions) {
            if (!checkPermission(perm)) {
                isAllPermissionGranted = false
                break@loop
            }
        }
        if (!isAllPermissionGranted) {
            requestPermission(activity, needPermissions, requestCode)
        }
        return isAllPermissionGranted
    }

    /**
     * 检查所有的权限是否都申请了
     * @param needPermissions 权限组
     * @return true 所有的权限都申请， false 未全部申请
     */
    fun checkAllPermission(needPermissions: Array<String>): Boolean {
        // Same scan as requestAllPermission, but it never prompts.
        var isAllPermissionGranted = true
        loop@ for (perm in needPermissions) {
            if (!checkPermission(perm)) {
                isAllPermissionGranted = false
                break@loop
            }
        }
        return isAllPermissionGranted
    }

    /**
     * 检查指定的权限是否已授予
     */
    private fun checkPermission(needPermissions: String): Boolean {
        return (ContextCompat.checkSelfPermission(RentCarApplication.getApplication().applicationContext, needPermissions) == PackageManager.PERMISSION_GRANTED)
    }


    private fun requestPermission(activity: Activity, needPermissions: Array<String>,
                                  requestCode: Int) {
        ActivityCompat.requestPermissions(activity, needPermissions, requestCode)
    }

    /**
     * 判断悬浮窗权限是否可用
     * @return true 可用
     */
    fun requestOverlayPermission(activity: Activity): Boolean {
        // Only checks and never prompts: true requires the app-op check and, on Android 6.0 and
        // later, canDrawOverlays as well.
        return if (checkFloatPermission(activity)) {
            val need = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)
            !need
        } else {
            false
        }
    }

    fun startOverPermission(activity: Activity) {
        // This is the platform's manage-overlay-permission settings action; the screen's result
        // returns to onActivityResult with code 100.
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivityForResult(intent,100)
    }

    /**
     * 判断是否已申请悬浮窗权限
     * @param context 上下文
     * @return 是否
     */
    fun checkFloatPermission(context: Context): Boolean {
        // From API 26 the overlay app-op is read without throwing. MODE_ALLOWED and MODE_IGNORED
        // both count as granted, and a missing AppOpsManager gives false.
        return if (Build.VERSION.SDK_INT >= 26) {
            val appOpsMgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                    ?: return false
            val mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.packageName)
            mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED
        } else {
            Settings.canDrawOverlays(context)
        }
    }

    /**
     * 是否已忽略电池优化
     */
    fun checkIgnoreBatteryOptimizations(context: Context): Boolean {
        // A missing PowerManager yields false.
        return (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isIgnoringBatteryOptimizations(context.packageName)
                ?: false
    }

    /**
     * 请求忽略电池优化
     */
    fun requestIgnoreBatteryOptimizations(activity: Activity) {
        // Any failure to start the system prompt, such as no matching activity, is printed and
        // swallowed.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到当前应用的设置界面
     */
    fun goAppInfoSetting() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", RentCarApplication.getInstance().packageName, null)
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            RentCarApplication.getInstance().startActivity(intent)
        } catch (e: Exception) {
            // On any failure, falls back through showActivity to a fixed component in another
            // package.
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")
        }

    }

    private fun showActivity(mPackage: String, activity: String) {
        try {
            // Errors are dropped silently, so the caller gets no signal when neither screen opens.
            RentCarApplication.getInstance().startActivity(Intent().apply {
                component = ComponentName(mPackage, activity)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: Exception) {
        }
    }

    fun descriptionTool(activity: Activity, mse: String) {
        description = PermissionTitleTool(activity)
        // The window is pinned to the top before showing, and the content is set after show.
        if (activity.isFinishing) return
        description?.window?.setGravity(Gravity.TOP)
        description?.show()
        description?.setTipsContent(mse)
    }

}
