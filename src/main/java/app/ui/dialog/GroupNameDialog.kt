/*
 * Shows a bottom-anchored, full-width input box for a group name, with the field focused when the
 * dialog opens and saving handled by SureClickListener. onSubmit receives the typed name, and
 * setGroupName pre-fills the field for editing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.rallarex.todolist.R

// 分组对话框
class GroupNameDialog(
    context: Context
) : Dialog(context, R.style.group_name_dialog) {

    /**
     * A reusable Point that Display.getSize fills in onCreate; its x becomes the window width.
     */
    private val size = Point()

    // 提交分组名称回调
    var onSubmit: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.item_dialog_group_name)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)
            val windowManager = windowManager
            val defaultDisplay = windowManager.defaultDisplay
            val lp = attributes
            // getSize reports the display size in pixels, so the window spans the full screen
            // width.
            defaultDisplay.getSize(size)
            lp.width = size.x
            attributes = lp
        }

        // 弹出就获取焦点
        findViewById<EditText>(R.id.dialog_edt_name).requestFocus()

        // 保存按钮
        findViewById<TextView>(R.id.dialog_edt_sure).setOnClickListener(SureClickListener(this))
    }

    // 设置分组名称
    fun setGroupName(groupName: String) {
        // The field is looked up each time, so this works only after onCreate has set the layout.
        // The cursor then moves past the last character, for example to index 4 for "Work", and is
        // left unchanged for an empty name.
        findViewById<EditText>(R.id.dialog_edt_name).setText(groupName)
        if (groupName.isNotEmpty())
            findViewById<EditText>(R.id.dialog_edt_name).setSelection(groupName.length)
    }


}
