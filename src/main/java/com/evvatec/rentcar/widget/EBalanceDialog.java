/*
 * Single-select filter over five fixed record types valued 0, 1, 2, 3 and 8, starting on 0.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 企业余额明细筛选 (记录类型): 全部(0) / 发布需求(1) / 人才结算(2) / 充值(3) / 退款(8)
 */
public class EBalanceDialog extends ChipScreenDialog {

    public EBalanceDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, true, listener);
        setItems(new String[]{"全部", "发布需求", "人才结算", "充值", "退款"}, new int[]{0, 1, 2, 3, 8}, 0);
    }

    public int getStatus() {
        // Returns the raw value, e.g. 8 for the last option; 0 stands for all and is not turned
        // into an empty string.
        return checkedValue();
    }
}
