/*
 * Shows a filter grid over a list of ScreenBean that works either as single choice or as multi
 * choice. It reports the outcome through OnCommitScreenResultListener when the commit control is
 * tapped. The constructor sets the starting checked flags, builds and shows an inner AlertDialog
 * with the grid, and installs a click handler whose rules depend on isSingle. In single mode the
 * commit reports one status code. In multi mode index 0 acts as an "all" entry, and the other
 * checked indexes are sent as a comma-separated string. The list is changed in place throughout.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.adapter.DialogScreenListAdapter;
import com.evvatec.rentcar.mvp.model.api.bean.ScreenBean;

import java.util.List;

public class ScreenDialog extends Dialog {

    private AlertDialog ad;
    private Activity activity;
    private Context context;
    private SuperTextView commit_tv;
    private RecyclerView mRecyclerView;
    private DialogScreenListAdapter adapter;
    private String result = "";

    /**
     * Both callbacks do nothing by default. Single mode calls only the first one, and multi mode
     * calls only the second.
     */
    public interface OnCommitScreenResultListener {
        /**
         * 单选返回的是一个code
         */
        default void onScreenSingleResultLevel(int result) {

        }

        default void onScreenResultLevel(String result) {

        }
    }

    /**
     * isSingle picks the selection and reporting mode, and specCount is the number of grid
     * columns.
     */
    public ScreenDialog(Context context, boolean isSingle, int specCount, Activity activity, List<ScreenBean> screenBeanList, OnCommitScreenResultListener commitScreenResultListener) {
        super(context);
        this.context = context;
        this.activity = activity;
        ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.dialog_comm_screen_layout);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (ad != null && window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
        mRecyclerView = window.findViewById(R.id.mRecyclerView);
        commit_tv = window.findViewById(R.id.commit_tv);

        mRecyclerView.setLayoutManager(new GridLayoutManager(context, specCount));
        if (screenBeanList.size() > 0) {
            screenBeanList.get(0).setChecked(true);
        }
        // In multi mode this loop overrides the index-0 default. Indexes 1 to 5 start checked, and
        // every other index, including 0, starts unchecked. With eight items, that leaves 1, 2, 3,
        // 4 and 5 checked and 0, 6 and 7 unchecked.
        if (!isSingle) {
            for (int i = 0; i < screenBeanList.size(); i++) {
                if (i != 1 && i != 4) {
                    if (i != 5 && i != 2 && i != 3) {
                        screenBeanList.get(i).setChecked(false);
                    } else {
                        screenBeanList.get(i).setChecked(true);
                    }
                } else {
                    screenBeanList.get(i).setChecked(true);
                }
            }
        }
        adapter = new DialogScreenListAdapter(screenBeanList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single mode keeps exactly one item checked: the one tapped.
                if (isSingle) {
                    for (int i = 0; i < screenBeanList.size(); i++) {
                        screenBeanList.get(i).setChecked(false);
                    }
                    screenBeanList.get(position).setChecked(true);
                } else {
                    // Tapping index 0 clears every other choice and leaves only index 0 checked.
                    if (position == 0) {//全部
                        for (int i = 0; i < screenBeanList.size(); i++) {
                            screenBeanList.get(i).setChecked(false);
                        }
                        screenBeanList.get(position).setChecked(true);
                    } else {
                        // Any other tap unchecks index 0 and toggles the tapped item. Unchecking
                        // the last checked item can therefore leave nothing checked.
                        screenBeanList.get(0).setChecked(false);
                        screenBeanList.get(position).setChecked(!screenBeanList.get(position).isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so each commit builds its string from scratch.
                result = "";
                if (isSingle) {
                    // Takes the status of the last checked item, or 0 when none is checked.
                    int code = 0;
                    for (int i = 0; i < screenBeanList.size(); i++) {
                        if (screenBeanList.get(i).isChecked()) {
                            code = screenBeanList.get(i).getStatus();
                        }
                    }
                    commitScreenResultListener.onScreenSingleResultLevel(code);
                } else {
                    for (int i = 0; i < screenBeanList.size(); i++) {
                        if (screenBeanList.get(i).isChecked()) {
                            // Index 0 adds nothing. Each other checked index i adds i-1 and a
                            // comma, so checked indexes 1, 2 and 4 give "0,1,3,".
                            if (i == 0) {
                                result = "" + result;
                            } else {
                                result = result + (i - 1) + ",";
                            }
                        }
                    }
                    // Drops the trailing comma, so "0,1,3," becomes "0,1,3" and "0," becomes "0".
                    // When only index 0 is checked, or nothing is, the string stays empty.
                    if (result.length() > 1) {
                        result = result.substring(0, result.length() - 1);
                    }
                    commitScreenResultListener.onScreenResultLevel(result);
                }
                dismiss();
            }
        });

    }

    /**
     * Shows the inner dialog again and sets the host activity's window to be centered, full size
     * and without decor padding.
     */
    public void showDialog() {
        ad.show();
        //设置窗口位置
        WindowManager.LayoutParams p = activity.getWindow().getAttributes();
        //此处可以设置dialog显示的位置为居中
        p.gravity = Gravity.CENTER;
        //宽度全屏
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度全屏
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        activity.getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        // Closes both this wrapper and the visible inner dialog.
        super.dismiss();
        ad.dismiss();
    }
}
