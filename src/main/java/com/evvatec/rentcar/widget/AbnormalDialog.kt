/*
 * Shows a dialog that collects a remark and hands it to an AbnormalBack callback. The constructor
 * sizes the window and wires two buttons: cancel only closes the dialog, and commit checks the
 * remark, calls back.commit, hides the keyboard and closes.
 */
package com.evvatec.rentcar.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.EditText
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.evvatec.rentcar.R
import com.evvatec.rentcar.utils.AbnormalBack

class AbnormalDialog(
    context: Context,
    i: Int,
    back: AbnormalBack
) : Dialog(context, i) {
    init {
        setContentView(R.layout.dialog_abnormal_layout)
        //获取当前 Activity 所在的窗体
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //获取屏幕宽度
        val display = dm.defaultDisplay
        val size = Point()
        display.getSize(size)
        var widthSize = size.x
        val w = window
        val attr = w?.attributes
        // Width is the full display width and height is half the display height, so a 1080x1920
        // display gives a 1080x960 window.
        attr?.width = (widthSize * 1.0f).toInt()
        var heightSize = size.y
        attr?.height = (heightSize * 0.5).toInt()

        w?.attributes = attr
        findViewById<SuperTextView>(R.id.cleaner_tv).setOnClickListener {
            dismiss()
        }
        var text = findViewById<EditText>(R.id.edAbnormal)
        var view = findViewById<SuperTextView>(R.id.commit_tv)
        view.setOnClickListener {
            // Only a zero-length remark is refused, and the dialog stays open. Text made only of
            // spaces is not empty, so it is passed on.
            if (text.text.isEmpty()) {
                ToastUtils.show("异常备注不可以为空")
                return@setOnClickListener
            }
            back.commit(text.text.toString())
            KeyboardUtils.hideSoftInput(view)
            dismiss()
        }

    }

}
