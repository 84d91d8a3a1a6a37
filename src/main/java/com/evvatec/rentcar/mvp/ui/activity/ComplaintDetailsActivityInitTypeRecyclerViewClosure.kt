/*
 * Adapter listing the reply types to choose from. Each row shows a bean's label and is styled by
 * that bean's isChick flag: one background with white text when set, another with grey text when
 * not. Every bound row also gets a debounced click listener.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.graphics.Color
import android.widget.TextView
import com.evvatec.rentcar.R
import com.evvatec.rentcar.mvp.model.api.bean.FeedbackCodeListBean
import com.evvatec.rentcar.utils.BaseRecyclerAdapter

class ComplaintDetailsActivityInitTypeRecyclerViewClosure(val activity: ComplaintDetailsActivity, list: MutableList<FeedbackCodeListBean>) : BaseRecyclerAdapter<FeedbackCodeListBean>(list) {
    override fun getLayoutId(): Int = R.layout.item_choose_discount_layout
    override fun bindData(holder: BaseViewHolder?, position: Int) {
        holder?.apply {
            val bean = datas[position]
            val viewById = getView(R.id.tvDiscountNumber) as TextView
            viewById.text = bean.label
            // Styling is set in both branches because rows are reused; setting only one state
            // would let a recycled row keep the previous bean's look.
            if (bean.isChick) {
                viewById.background = activity.getDrawable(R.drawable.shape_bule_1dp)
                viewById.setTextColor(Color.parseColor("#ffffff"))
            } else {
                viewById.setTextColor(Color.parseColor("#4D4D4D"))
                viewById.background = activity.getDrawable(R.drawable.shape_fff_1dp)

            }
        }
        holder?.itemView?.let {
            // The listener receives the row view, a 300 ms debounce interval, the activity, this
            // adapter and the bound position.
            it.setOnClickListener(ComplaintDetailsActivityInitTypeRecyclerViewBindDataInlinedSingleClickDefaultClosure1x1(it, 300L, activity, this, position))
        }
    }
}
