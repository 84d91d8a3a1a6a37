/*
 * Multi-select filter whose options come from the server as ScreenBean items rather than a fixed
 * list.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;

import java.util.List;

/**
 * 商户余额明细筛选: 服务端给出的类型, 可多选
 */
public class BalanceDialog extends ChipScreenDialog {

    public BalanceDialog(Context context, Activity activity, View.OnClickListener listener) {
        super(context, activity, false, listener);
    }

    public void setData(List<ScreenBean> types) {
        // Refills the same list object the adapter holds, so the adapter sees the new items. A
        // null argument clears all options.
        beans.clear();
        if (types != null) {
            beans.addAll(types);
        }
        adapter.notifyDataSetChanged();
    }

    public List<Integer> getStatus() {
        // Returns the status of every checked option in list order, or an empty list when none is
        // checked.
        return checkedValues();
    }
}
