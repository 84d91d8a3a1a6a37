/*
 * Single-select filter with three fixed options valued -1, 1 and 2, starting on -1.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 分销人员筛选: 全部 / 已开启(1) / 已关闭(2)
 */
public class CarDistributionDialog extends ChipScreenDialog {

    public CarDistributionDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, true, listener);
        setItems(new String[]{"全部", "已开启", "已关闭"}, new int[]{-1, 1, 2}, -1);
    }

    public String getChoose() {
        int value = checkedValue();
        // -1 becomes "", meaning no filter; choosing the third option yields "2".
        return value == -1 ? "" : String.valueOf(value);
    }
}
