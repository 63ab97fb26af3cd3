/*
 * Shows a centred confirmation box with a title, an optional remark, a close icon and a confirm
 * button tinted with the alternate theme colour. Both buttons dismiss the dialog, and only confirm
 * then runs onConfirm, so with a null callback the dialog simply closes.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.google.android.material.button.MaterialButton
import app.util.CommonUtils
import com.rallarex.todolist.R

// 确定对话框
class ConfirmDialog(val activity: Activity, val title: String, val remark: String) : Dialog(activity) {

    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            val lp = attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height wraps the content, so the box sizes itself to its text instead of covering
            // the screen.
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }

        findViewById<ImageFilterView>(R.id.iv_close).run {
            setOnClickListener { dismiss() }
        }

        findViewById<MaterialButton>(R.id.confirm_button).run {
            // dismiss() is requested before onConfirm runs, so the callback acts after this dialog
            // has begun closing.
            setOnClickListener { dismiss(); onConfirm?.invoke() }
        }

        findViewById<TextView>(R.id.tv_remark).run {
            // An empty remark sets the line to GONE, so it takes no space; its text is still
            // assigned below.
            visibility = if(TextUtils.isEmpty(remark))  View.GONE else View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_title).run {
            text = title
        }

        findViewById<TextView>(R.id.tv_remark).run {
            text = remark
        }


        findViewById<MaterialButton>(R.id.confirm_button).run {
            setBackgroundColor(activity.getColor(CommonUtils.getAltThemeResId()))
        }

    }


}
