/*
 * Opens the complaint details screen for one list row and ignores taps that come too soon after
 * the previous tap on the same view.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Checkable

import com.google.gson.Gson
import com.evvatec.rentcar.utils.getLastClickTime
import com.evvatec.rentcar.utils.setLastClickTime

/**
 * 投诉订单 item点击事件
 */
class ComplaintListActivityInitImgRecyclerViewBindDataInlinedSingleClickDefaultClosure1x1(private val targetView: View, private val time: Long, private val adapter:ComplaintListActivityInitImgRecyclerViewClosure, private val i: Int, private val activity: ComplaintListActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // For example, with time = 300, a last tap at 1000 and a tap at 1200 give a gap of 200,
        // which is not greater than 300, so the tap is ignored; Checkable views always pass.
        if (currentTime - targetView.getLastClickTime() > time || targetView is Checkable) {
            targetView.setLastClickTime(currentTime)
            val bean = adapter.getDatas()[i]
            val intent = Intent(activity, ComplaintDetailsActivity::class.java)
            // The row goes as JSON under "data", and the activity's whole last page-1 response
            // goes under "reply".
            intent.putExtra("data", Gson().toJson(bean))
            intent.putExtra("reply", Gson().toJson(activity.mData))
            intent.putExtra("id", bean.id)
            activity.startActivity(intent)


        }
    }

}
