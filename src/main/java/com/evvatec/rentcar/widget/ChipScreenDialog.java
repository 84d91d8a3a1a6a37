/*
 * Base for the filter dialogs: a three-column grid of ScreenBean options plus a confirm button
 * whose click goes straight to the caller's listener. Subclasses fill the options with setItems or
 * by refilling beans, then read the choice with checkedValues or checkedValue. The window the user
 * sees belongs to the inner AlertDialog ad, not to this Dialog, so show and dismiss are overridden
 * to drive ad.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.allen.library.SuperTextView;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.DialogScreenListAdapter;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹窗的共用部分: 选项网格 (单选或多选) + 确定按钮
 */
class ChipScreenDialog extends Dialog {
    /**
     * This is the dialog actually shown. It is created and shown in the constructor, so
     * constructing any subclass makes it appear at once.
     */
    AlertDialog ad;
    Activity activity;
    /**
     * Shared with the adapter, so subclasses must mutate this list rather than replace it.
     */
    List<ScreenBean> beans = new ArrayList<>();
    DialogScreenListAdapter adapter;

    ChipScreenDialog(Context context, Activity activity, boolean single, View.OnClickListener listener) {
        super(context);
        this.activity = activity;
        ad = new AlertDialog.Builder(context).create();
        // The content view is set after show() so that it replaces the layout the AlertDialog
        // installs when first shown.
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_comm_screen_layout);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        RecyclerView recyclerView = window.findViewById(R.id.mRecyclerView);
        SuperTextView commit_tv = window.findViewById(R.id.commit_tv);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new DialogScreenListAdapter(beans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // In single mode a tap checks only the tapped option; in multi mode it toggles the
            // tapped option.
            if (single) {
                for (ScreenBean bean : beans) {
                    bean.setChecked(false);
                }
                beans.get(position).setChecked(true);
            } else {
                beans.get(position).setChecked(!beans.get(position).isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        // The confirm button does not dismiss, so the caller's listener must read the choice and
        // close the dialog.
        commit_tv.setOnClickListener(listener);
    }

    /** 选项 names[i] 对应取值 values[i], checked 为默认选中的取值 */
    void setItems(String[] names, int[] values, int checked) {
        beans.clear();
        for (int i = 0; i < names.length; i++) {
            ScreenBean bean = new ScreenBean();
            bean.setName(names[i]);
            bean.setStatus(values[i]);
            bean.setChecked(values[i] == checked);
            beans.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    List<Integer> checkedValues() {
        List<Integer> values = new ArrayList<>();
        for (ScreenBean bean : beans) {
            if (bean.isChecked()) {
                values.add(bean.getStatus());
            }
        }
        return values;
    }

    int checkedValue() {
        List<Integer> values = checkedValues();
        // Falls back to the first option's value when nothing is checked, e.g. 0 in MakeCarDialog.
        // beans must not be empty.
        return values.isEmpty() ? beans.get(0).getStatus() : values.get(0);
    }

    @Override
    public void show() {
        ad.show();
    }

    @Override
    public void dismiss() {
        // Closes both this Dialog and the AlertDialog that is actually on screen.
        super.dismiss();
        ad.dismiss();
    }
}
