/*
 * Runs a started service that the system recreates after killing it. Binding returns a
 * DownloadBinder, and its startDownload() starts this same service once. onStartCommand marks the
 * service as started and returns START_STICKY, and getProgress() reports 100 once the service has
 * started and 0 before.
 */
package com.evvatec.rentcar.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 常驻后台服务 (保活): 启动后被系统回收会重新创建
 */
public class LiveService extends Service {
    private final DownloadBinder mBinder = new DownloadBinder();
    private boolean started;

    public class DownloadBinder extends Binder {
        public void startDownload() {
            if (!started) {
                started = true;
                startService(new Intent(LiveService.this, LiveService.class));
            }
        }

        public int getProgress() {
            return started ? 100 : 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        return START_STICKY;
    }
}
