/*
 * Full-width dialog that shows ChooseBean entries in a three-column grid. Tapping an entry closes
 * the dialog and passes that entry's id to the Sure callback. The callback is optional and set
 * with setSure; without it a tap only closes the dialog.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.ChooseBean;

import java.util.List;

/**
 * 还车时选择车型分类, 选中后回调其 id
 */
public class OderGuideDialog extends Dialog {
    private Sure sure;

    public OderGuideDialog(Activity activity, int themeResId, List<ChooseBean> data) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_oder_guide);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = findViewById(R.id.oder_guide_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        BaseQuickAdapter<ChooseBean, BaseViewHolder> adapter = new BaseQuickAdapter<ChooseBean, BaseViewHolder>(R.layout.item_dialog_screen, data) {
            @Override
            protected void convert(BaseViewHolder helper, ChooseBean item) {
                helper.setText(R.id.screen_name_tv, item.getType_name());
                // Every entry gets the same background because no selection state is kept.
                helper.getView(R.id.screen_name_tv).setBackgroundResource(R.drawable.shape_fff_1dp);
            }
        };
        // Dismisses before calling back. The id is read from the caller's list by position, so
        // that list must not change while the dialog is shown.
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            if (sure != null) {
                sure.sure(data.get(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setSure(Sure sure) {
        this.sure = sure;
    }

    public interface Sure {
        void sure(int id);
    }
}
