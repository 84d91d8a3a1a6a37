/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.utils;

import android.content.Context;

import com.hjq.toast.ToastUtils;

import me.jessyan.art.base.App;
import me.jessyan.art.di.component.AppComponent;

public final class ArtUtils {
    private ArtUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkState(context.getApplicationContext() instanceof App, "Application does not implement App");
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows a toast here, while MVPArt's version shows a Snackbar.
     */
    public static void snackbarText(String text) {
        ToastUtils.show(text);
    }
}
