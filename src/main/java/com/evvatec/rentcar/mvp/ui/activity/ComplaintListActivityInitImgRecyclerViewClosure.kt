/*
 * Binds each complaint record to one row of the complaint list. It fills eight labelled text views
 * and attaches a per-row click listener that receives the row position and the owning
 * ComplaintListActivity.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.widget.TextView

import com.evvatec.rentcar.R
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean
import com.evvatec.rentcar.utils.BaseRecyclerAdapter

class ComplaintListActivityInitImgRecyclerViewClosure(private val activity: ComplaintListActivity, datas: List<ComplaintListBean.ComplaintBean>) : BaseRecyclerAdapter<ComplaintListBean.ComplaintBean>(datas) {
    override fun getLayoutId(): Int {
        return R.layout.item_complaint_rv
    }

    override fun bindData(holder: BaseViewHolder?, position: Int) {
        if (holder != null) {
            // Reads the row from the list passed up to BaseRecyclerAdapter, so position must be
            // within that list.
            val item = datas[position]
            val nameTv = holder.getView(R.id.name_tv) as TextView
            val unrentTv = holder.getView(R.id.unrent_tv) as TextView
            val rentTv = holder.getView(R.id.rent_tv) as TextView
            val moneyTv = holder.getView(R.id.money_tv) as TextView
            val carTypeTv = holder.getView(R.id.car_type_tv) as TextView

            val complaintStatusTv = holder.getView(R.id.complaintStatus) as TextView
            val tvTime = holder.getView(R.id.tvTime) as TextView
            val tvDescribe = holder.getView(R.id.tvDescribe) as TextView
            // Each value is appended to a fixed Chinese label; if a field is null, Kotlin string
            // concatenation shows it as the text null.
            nameTv.text = "商户名称：" + item.company_name
            unrentTv.text = "投诉主订单：" + item.p_order_no
            rentTv.text = "被投诉订单：" + item.merchantOrderNo
            moneyTv.text = "投诉单号：" + item.complainEventId
            carTypeTv.text = "投诉状态：" + item.content_status_text
            complaintStatusTv.text = "回复状态：" + item.status_text
            tvTime.text = "创建时间：" + item.create_time
            tvDescribe.text = "问题描述：" + item.content.content
            val itemView = holder.itemView
            // The listener gets the item view, 300L, this adapter, the position and the activity;
            // the null-safe call skips wiring if the holder has no item view.
            itemView?.setOnClickListener(ComplaintListActivityInitImgRecyclerViewBindDataInlinedSingleClickDefaultClosure1x1(itemView, 300L, this, position, activity))
        }
    }
}
