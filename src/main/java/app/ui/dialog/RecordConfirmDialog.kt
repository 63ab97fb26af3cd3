package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.google.android.material.button.MaterialButton
import com.rallarex.todolist.R

// 撤销打卡记录的确认对话框
class RecordConfirmDialog(context: Context) : Dialog(context) {

    /**
     * Runs once the user confirms; closing the dialog runs nothing.
     */
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        findViewById<TextView>(R.id.tv_title).text = "撤销打卡记录"
        findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        findViewById<ImageFilterView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<MaterialButton>(R.id.confirm_button).setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
