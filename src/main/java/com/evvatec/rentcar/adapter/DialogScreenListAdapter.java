/*
 * Binds each ScreenBean to one filter-option row, styling the name label by the bean's checked
 * flag so selected and unselected options look different.
 */
package com.evvatec.rentcar.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;

import java.util.List;

/**
 * 筛选弹窗选项
 */
public class DialogScreenListAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {

    /**
     * Every row is inflated from item_dialog_screen, and the list passed in becomes the adapter's
     * data.
     */
    public DialogScreenListAdapter(List<ScreenBean> data) {
        super(R.layout.item_dialog_screen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenBean item) {
        TextView name_tv = helper.getView(R.id.screen_name_tv);
        name_tv.setText(item.getName());
        // The text color and the background both switch on isChecked, so a change to one state's
        // look should update both lines together.
        name_tv.setTextColor(Color.parseColor(item.isChecked() ? "#ffffff" : "#4D4D4D"));
        name_tv.setBackgroundResource(item.isChecked() ? R.drawable.shape_bule_1dp : R.drawable.shape_fff_1dp);
    }
}
