/* Stand-in for the Xiaoan BLE lock SDK (com.cyvivan.sdk), written from this app's calls. */
package com.cyvivan.sdk.log;

import android.content.Context;
import android.net.Uri;

public class Logger {
    public final String name;

    private Logger(String name) {
        this.name = name;
    }

    public static Logger newSession(Context context, Uri profile, String key, String name) {
        return new Logger(name);
    }
}
