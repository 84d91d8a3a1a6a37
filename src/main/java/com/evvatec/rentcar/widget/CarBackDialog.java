/*
 * A tips dialog fixed to the return-car confirmation question, passing the caller's listener to
 * TipsDialog unchanged.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 还车确认
 */
public class CarBackDialog extends TipsDialog {

    public CarBackDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, "是否确认还车？", listener);
    }
}
