/*
 * Shows a dialog where one of three status options is picked and a remark is entered, then passes
 * both to the Back callback. setChick records the choice in type and shows the chosen option in
 * blue and the other two in grey. The constructor applies the initial type, and each option's
 * listener calls setChick with 1, 2 or 3. Commit sends the current type, the remark and an empty
 * third value, then hides the keyboard and closes.
 */
package com.evvatec.rentcar.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.evvatec.rentcar.R
import com.evvatec.rentcar.utils.Back

class VehicleStatusDialog(
    context: Context,
    var i: Int,
    var type:Int,
    back: Back
) : Dialog(context, i) {
    lateinit var stv_zk: TextView
    lateinit var stv_cz: TextView
    lateinit var stv_bf: TextView
    /**
     * A type outside 1 to 3 is stored but leaves all three colours unchanged.
     */
    fun setChick(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#2FBAFF"))
                stv_cz.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_bf.setBackgroundColor(Color.parseColor("#D1D1D1"))
            }
            2 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_cz.setBackgroundColor(Color.parseColor("#2FBAFF"))
                stv_bf.setBackgroundColor(Color.parseColor("#D1D1D1"))
            }
            3 -> {
                stv_zk.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_cz.setBackgroundColor(Color.parseColor("#D1D1D1"))
                stv_bf.setBackgroundColor(Color.parseColor("#2FBAFF"))
            }
        }
    }

    init {
        setContentView(R.layout.dialog_vehicle_status_layout)
        //获取当前 Activity 所在的窗体
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //获取屏幕宽度
        val display = dm.defaultDisplay
        val size = Point()
        display.getSize(size)
        var widthSize = size.x
        val w = window
        val attr = w?.attributes
        attr?.width = (widthSize * 1.0f).toInt()
        var heightSize = size.y
        // Full display width and 80% of the display height, so 1080x1920 gives 1080x1536.
        attr?.height = (heightSize * 0.8).toInt()

        w?.attributes = attr
        findViewById<SuperTextView>(R.id.cleaner_tv).setOnClickListener {
            dismiss()
        }
        var text = findViewById<EditText>(R.id.edAbnormal)
        var view = findViewById<SuperTextView>(R.id.commit_tv)
        stv_zk = findViewById<TextView>(R.id.stv_zk)
        stv_cz = findViewById<TextView>(R.id.stv_cz)
        stv_bf = findViewById<TextView>(R.id.stv_bf)
        // Must follow the findViewById calls, because setChick uses the lateinit views.
        setChick(type)
        stv_zk.setOnClickListener {
            setChick(1)
        }
        stv_cz.setOnClickListener {
            setChick(2)
        }
        stv_bf.setOnClickListener {
            setChick(3)
        }
        view.setOnClickListener {
            // type is read at click time, so it reflects the last option tapped. The remark is
            // sent without any empty check.
            back.commit(type, text.text.toString(),"")
            KeyboardUtils.hideSoftInput(view)
            dismiss()
        }

    }

}
