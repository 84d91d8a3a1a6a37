package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 企业余额明细筛选: 全部(0) / 入账(1) / 出账(2)
 */
public class EBalanceDialog extends ChipScreenDialog {

    public EBalanceDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, true, listener);
        setItems(new String[]{"全部", "入账", "出账"}, new int[]{0, 1, 2}, 0);
    }

    public int getStatus() {
        return checkedValue();
    }
}
