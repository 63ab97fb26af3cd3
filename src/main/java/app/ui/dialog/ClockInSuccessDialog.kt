/*
 * A centered dialog that confirms a clock-in. It shows the date and, if one is given, an
 * encouragement line in quotes, and its accomplish button closes it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.rallarex.todolist.R

class ClockInSuccessDialog(context: Context) : Dialog(context,R.style.MyDialog) {

    /**
     * This is read once in onCreate, so it has to be set before the first show; if it is still
     * null, the label reads "打卡日期：null".
     */
    var date : String? = null

    /**
     * An empty or null value leaves the encouragement label with its layout text.
     */
    var encourage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_clock_in_success)//这里设定dialog显示的view
        // The local copy shadows the Dialog property, and the null check keeps the calls below
        // from running without a window.
        val window = window
        if (window != null) {
            //设置窗口出现位置
            window!!.setGravity(Gravity.CENTER)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//背景色与透明色
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val params = window!!.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT//设置宽充满父布局
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT//设置高度包裹
            window!!.attributes = params
        }

        findViewById<TextView>(R.id.dialog_clock_in_success_date).text = "打卡日期：$date"

        if (!encourage.isNullOrEmpty()) {
            findViewById<TextView>(R.id.dialog_clock_in_success_encourage).text = "“${encourage}”"
        }
        findViewById<TextView>(R.id.dialog_clock_in_success_accomplish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
}
