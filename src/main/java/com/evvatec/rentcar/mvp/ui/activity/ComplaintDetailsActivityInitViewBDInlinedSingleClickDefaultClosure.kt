/*
 * Handles the send-reply click on the complaint details screen and ignores repeated taps within
 * the interval. It sends the chosen reply type and the entered text to the presenter with the
 * complaint id, then appends the reply to the local list. After that it clears the input, hides
 * the keyboard, resets the type selection and scrolls to the bottom.
 */
package com.evvatec.rentcar.mvp.ui.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.evvatec.rentcar.mvp.model.api.bean.ComplaintListBean
import com.evvatec.rentcar.mvp.presenter.ComplaintDetailsPresenter
import com.evvatec.rentcar.utils.getLastClickTime
import com.evvatec.rentcar.utils.setLastClickTime
import me.jessyan.art.mvp.Message

class ComplaintDetailsActivityInitViewBDInlinedSingleClickDefaultClosure(
    private val target: View,
    private val interval: Long,
    private val activity: ComplaintDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Debounce: the last click time is stored per view. With interval 300, a click at 1200
        // after one at 1000 gives 200, which is not greater than 300, so it is ignored. Checkable
        // views always pass.
        if (currentTimeMillis - getLastClickTime(target) > interval || target is Checkable) {
            setLastClickTime(target, currentTimeMillis)
            main(target)
        }
    }

    private fun main(v: View) {
        v as TextView
        // -1 means no reply type has been chosen.
        if (activity?.choosePosition == -1) {
            ToastUtils.show("请选择回复类型")
        } else if (activity?.im_editText?.text.toString().trim().isEmpty()) {
            ToastUtils.show("请输入回复内容")
        } else {
            // msg is the value of the chosen type entry, or an empty string if the list or that
            // entry is missing.
            val msg = activity?.aptType?.list?.get(activity.choosePosition)?.value ?: ""
          (  activity?.mPresenter as ComplaintDetailsPresenter).send(
                Message.obtain(
                    activity,
                    "1"
                ),
                activity.id,
                msg, activity.im_editText?.text.toString().trim()
            )
            // The reply is added to the adapter right after the send call, not after any server
            // response, and is labelled with "SYSTEM" as name and role.
            val replyDetailInfo = ComplaintListBean.ComplaintBean.ReplyDetailInfo()
            replyDetailInfo.content = activity.im_editText?.text.toString().trim()
            replyDetailInfo.replierName = "SYSTEM"
            replyDetailInfo.replierRole = "SYSTEM"
            activity?.apt?.addData(replyDetailInfo)
            activity.im_editText?.setText("")
            if (activity?.imm != null) {
                activity.imm!!.hideSoftInputFromWindow(
                    activity?.im_editText?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )//隐藏键盘
            }
            // Resetting to -1 and clearing every isChick flag makes the user pick a type again
            // before the next reply.
            activity.choosePosition = -1
            activity.aptType?.list?.forEach { it.isChick = false }
            activity?.aptType?.notifyDataSetChanged()
            // The scroll is posted to the view's queue rather than run directly, so it happens
            // after the current click handling finishes.
            activity.nestedScroll?.post(ScrollToBottomRunnable(activity))
        }
    }
}
