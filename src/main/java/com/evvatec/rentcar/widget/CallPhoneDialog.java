/*
 * Confirmation dialog that opens the dialer with the given number filled in once the user
 * confirms.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 确认后拨打电话 (打开拨号界面)
 */
public class CallPhoneDialog extends TipsDialog {

    public CallPhoneDialog(Context context, Activity activity, String phone) {
        super(context, activity, "是否拨打电话：" + phone, null);
        // ACTION_DIAL only opens the dialer, so no call permission is needed and the user still
        // places the call.
        View.OnClickListener call = v -> {
            dismiss();
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        };
        // The parent was given a null listener, so both the inherited sure_tv and its buttonLayout
        // container get this handler.
        buttonLayout.setOnClickListener(call);
        sure_tv.setOnClickListener(call);
    }
}
