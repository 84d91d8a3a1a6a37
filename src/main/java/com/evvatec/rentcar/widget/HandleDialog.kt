/*
 * Shows a confirmation dialog with a given title and message. Confirm calls back.commit with an
 * empty string and then closes. Cancel closes without calling back.
 */
package com.evvatec.rentcar.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.evvatec.rentcar.R
import com.evvatec.rentcar.utils.AbnormalBack

class HandleDialog(
    context: Context,
    id: Int,
    title: String,
    content: String,
    back: AbnormalBack
) :
    Dialog(context, id) {
    init {
        setContentView(R.layout.dialog_handle_layout)
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = dm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val win = window
        val attr = win?.attributes
        attr?.width = (size.x * 0.8).toInt()
        // 80% of the display width and 60% of its height, so a 1080x1920 display gives an 864x1152
        // window.
        attr?.height = (size.y * 0.6).toInt()
        win?.attributes = attr

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val llCancel = findViewById<LinearLayout>(R.id.llCancel)
        val llSure = findViewById<LinearLayout>(R.id.llSure)
        tvTitle.setText(title)
        tvContent.setText(content)
        llCancel.setOnClickListener {
            dismiss()
        }
        llSure.setOnClickListener {
            back.commit("")
            dismiss()
        }
    }


}
