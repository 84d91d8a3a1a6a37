/*
 * Downloads an installer in the background and opens the system install screen for it. A bound
 * client calls playMusic(url) on the binder, which starts a worker thread running download(). The
 * response is streamed into update.apk in the cache directory, and both the install call and any
 * failure toast are posted to the main thread through mHandler.
 */
package com.evvatec.rentcar.receiver;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新: 后台下载安装包, 下载完成后打开安装界面
 */
public class UpDataService extends Service {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return new UpDataBinder();
    }

    private class UpDataBinder extends Binder implements Player {
        @Override
        public void playMusic(String url) {
            new Thread(() -> download(url)).start();
        }
    }

    private void download(String url) {
        // The external cache is used when available and internal cache otherwise; every download
        // overwrites the same update.apk.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File apk = new File(dir, "update.apk");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException, so it takes the same
            // toast path as a network error, for example "HTTP 404".
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            mHandler.post(() -> install(apk));
        } catch (Exception e) {
            mHandler.post(() -> ToastUtils.show("下载失败：" + e.getMessage()));
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file Uri cannot be handed to another app, so a FileProvider content
            // Uri is used and read permission is granted. The authority must match a provider
            // declared as the package name plus ".fileprovider".
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from a Service rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
