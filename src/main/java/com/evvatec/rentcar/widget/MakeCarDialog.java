/*
 * Single-select filter with four fixed statuses valued 0 to 3, starting on 0.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 已处理预约筛选: 全部(0) / 已拒绝(1) / 已通过(2) / 已过期(3)
 */
public class MakeCarDialog extends ChipScreenDialog {

    public MakeCarDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, true, listener);
        setItems(new String[]{"全部", "已拒绝", "已通过", "已过期"}, new int[]{0, 1, 2, 3}, 0);
    }

    public int getStatus() {
        // Returns the raw value, where 0 stands for all.
        return checkedValue();
    }
}
