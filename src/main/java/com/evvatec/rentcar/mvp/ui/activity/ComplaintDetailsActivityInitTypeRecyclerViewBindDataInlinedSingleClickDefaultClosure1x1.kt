/*
 * Click listener for one type row. It ignores a click that comes within time of the last click
 * recorded on the view, unless the view is Checkable. Otherwise it moves the single selection,
 * kept in the activity's shared choosePosition, to this row and redraws the list.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.view.View
import android.widget.Checkable
import com.evvatec.rentcar.utils.getLastClickTime
import com.evvatec.rentcar.utils.setLastClickTime

class ComplaintDetailsActivityInitTypeRecyclerViewBindDataInlinedSingleClickDefaultClosure1x1(private val singleClickView: View, private val time: Long, private val activity: ComplaintDetailsActivity, private val adapter: ComplaintDetailsActivityInitTypeRecyclerViewClosure, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        //避免多次快速点击
        val currentTimeMillis = System.currentTimeMillis()

        if (currentTimeMillis - singleClickView.getLastClickTime() > time || singleClickView is Checkable) {


            singleClickView.setLastClickTime(currentTimeMillis)

            // For example, moving from row 0 to row 2 unmarks datas[0] and then marks datas[2].
            if (activity.choosePosition != -1) {
                adapter.datas[activity.choosePosition].setChick(false)
            }
            activity.choosePosition = position
            adapter.datas[activity.choosePosition].setChick(true)
            adapter.notifyDataSetChanged()
        }
    }


}
