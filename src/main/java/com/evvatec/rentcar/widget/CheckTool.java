/*
 * Shows a bottom-anchored dialog that lists ItemOrderNper rows in a recycler view, with one action
 * button that calls back the host and closes the dialog. The constructor sets the layout, finds
 * the views, and then builds the adapter over an initially empty list. setData later replaces the
 * rows.
 */
package com.evvatec.rentcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvatec.rentcar.R;
import com.evvatec.rentcar.mvp.model.api.bean.ItemOrderNper;
import com.evvatec.rentcar.utils.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckTool extends Dialog {

    MaxHeightRecyclerView rec_tool;
    BaseRecyclerAdapter<ItemOrderNper> apt;
    List<ItemOrderNper> list = new ArrayList<>();
    Context mContext;

    public CheckTool(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(R.layout.check_tool_layout);
        // initView must run before initAdapter, because the adapter is attached to the rec_tool
        // found there.
        initView();
        initAdapter();
    }

    private boolean singleChoice = true;//单选

    IOnItemClickListener listener;

    void initView() {
        rec_tool = findViewById(R.id.rec_tool);
        findViewById(R.id.tvOfflineCollection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener from setOnItemClickListener is called without a null check, so it
                // must be set before the button can be tapped; the dialog closes after the
                // callback returns.
                listener.item();
                CheckTool.this.dismiss();
            }
        });
    }

    public void setData(List<ItemOrderNper> datas) {
        // Keeps the new list and passes it to the adapter's refresh so the rows redraw.
        list = datas;
        apt.refresh(datas);
    }

    /**
     * 已废弃，默认单选
     */
    @Deprecated
    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    private void initAdapter() {
        apt = new BaseRecyclerAdapter<ItemOrderNper>(list) {
            @Override
            protected void bindData(BaseViewHolder holder, int position) {
                // Each row shows the bean's number text, status text, payment amount and payment
                // time.
                ItemOrderNper bean = datas.get(position);
                TextView tvMonth = (TextView) holder.getView(R.id.tvMonth);
                TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
                TextView tvTime = (TextView) holder.getView(R.id.tvTime);
                TextView tvStatus = (TextView) holder.getView(R.id.tvStatus);
                tvMonth.setText(bean.getNumber_text());
                tvStatus.setText(bean.getStatus_text());
                tvPrice.setText(bean.getPay_money());
                tvTime.setText(bean.getPay_date_time());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_check_view;
            }
        };
        rec_tool.setLayoutManager(new LinearLayoutManager(mContext));
        rec_tool.setAdapter(apt);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show(): the take_photo_anim animation, bottom
        // gravity, full width and content height.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.take_photo_anim;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void item();
    }
}
