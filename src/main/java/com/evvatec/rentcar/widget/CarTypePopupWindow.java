/*
 * Pops up a centred, dimmed grid of car types in three columns, where the user can select at most
 * one type and confirm it. The caller's beans are copied by reference into mData. Tapping a cell
 * flips its check flag through onItemChildClick and rebinds the grid. The commit button joins the
 * ids of checked beans into a comma-separated string for OnSureClickListener.onSure. show dims the
 * activity window to alpha 0.8, and the dismiss listener sets it back to 1.
 */
package com.evvatec.rentcar.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CarTypePopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemChildClickListener {

    private View mMenuView;

    private RecyclerView type_rv;

    private List<CarTypeBean> mData = new ArrayList<>();
    private BaseQuickAdapter<CarTypeBean, BaseViewHolder> mAdapter;
    private SuperTextView commit_tv;


    public CarTypePopupWindow(final Activity context, List<CarTypeBean> data, OnSureClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_car_type, null);
        type_rv = mMenuView.findViewById(R.id.type_rv);
        commit_tv = mMenuView.findViewById(R.id.commit_tv);
        // Builds the id list from every checked bean: with ids 4 and 7 checked the loop makes
        // "4,7," and the substring drops the trailing comma to give "4,7"; with none checked
        // onSure receives "". The popup is not dismissed here.
        commit_tv.setOnClickListener(v -> {
            String typeId = "";
            String type_id = "";
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck()) {
                    type_id = type_id + mData.get(i).getId() + ",";
                }
            }
            if (!type_id.isEmpty()) {
                typeId = type_id.substring(0, type_id.length() - 1);
            }
            onClickListener.onSure(typeId);
        });

        // addAll copies references, so setCheck changes made in this popup also show in the
        // caller's beans.
        mData.clear();
        mData.addAll(data);
        type_rv.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new BaseQuickAdapter<CarTypeBean, BaseViewHolder>(R.layout.item_choose_car_rype_rv, mData) {
            @Override
            protected void convert(BaseViewHolder helper, CarTypeBean item) {

                SuperTextView name_tv = helper.getView(R.id.name_tv);
                if (item.isCheck()) {
                    name_tv.setCenterString(item.getType_name());
                    name_tv.setCenterTextColor(Color.parseColor("#ffffff"));
                    name_tv.setShapeSelectorNormalColor(Color.parseColor("#2FBAFF"));
                    name_tv.setShapeSelectorPressedColor(Color.parseColor("#2FBAFF"));
                    // Stroke widths use different conversions: at density 3, px2dip(0.2) is
                    // (int)(0.067 + 0.5) = 0 for a checked cell, while dip2px(0.2) is (int)(0.6 +
                    // 0.5) = 1 for an unchecked one.
                    name_tv.setShapeStrokeWidth(px2dip(mContext,0.2f));
                    name_tv.setShapeStrokeColor(Color.parseColor("#2FBAFF"));
                    name_tv.useShape();
                }else {
                    name_tv.setCenterString(item.getType_name());
                    name_tv.setCenterTextColor(Color.parseColor("#222222"));
                    name_tv.setShapeSelectorNormalColor(Color.parseColor("#ffffff"));
                    name_tv.setShapeSelectorPressedColor(Color.parseColor("#ffffff"));
                    name_tv.setShapeStrokeWidth(dip2px(mContext,0.2f));
                    name_tv.setShapeStrokeColor(Color.parseColor("#CCCCCC"));
                    name_tv.useShape();
                }

                // Registers name_tv for child clicks so that taps arrive in onItemChildClick.
                helper.addOnClickListener(R.id.name_tv);
            }
        };
        mAdapter.setOnItemChildClickListener(this);
        type_rv.setAdapter(mAdapter);

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches are measured against the top of pop_layout: an ACTION_UP above it
                // dismisses the popup. Returning true consumes each touch that reaches mMenuView.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Converts dp to px, rounding to nearest for positive input: 10dp at density 2 is (int)(20 +
     * 0.5) = 20.
     */
    public static int dip2px(Context mContext,float dpValue){
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void show(Activity context) {
        // Skips showing when the activity is finishing; otherwise it dims first, then anchors the
        // popup at the centre of the decor view.
        if (!context.isFinishing()) {
            setBackgroundAlpha(context, 0.8f);
            showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // FLAG_DIM_BEHIND is added on every call and not cleared here, so only alpha differs
        // between the 0.8 from show and the 1 from the dismiss listener.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.name_tv) {
            // Tapping a checked cell unchecks it and leaves none selected; tapping an unchecked
            // one checks it and clears all others, so at most one stays checked after any tap.
            if (mData.get(position).isCheck()) {
                mData.get(position).setCheck(false);
            } else {
                mData.get(position).setCheck(true);
                for (int i = 0; i < mData.size(); i++) {
                    if (position != i) {
                        mData.get(i).setCheck(false);
                    }
                }
            }
            // Rebinds every cell, since one tap can change more than one cell.
            mAdapter.notifyDataSetChanged();
        }
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px: 3px at density 2 is (int)(1.5 + 0.5) = 2.
        return (int) (pxValue / scale + 0.5f);
    }

    public interface OnSureClickListener {
        void onSure(String car_type);
    }
}
