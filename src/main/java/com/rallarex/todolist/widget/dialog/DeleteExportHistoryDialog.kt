/*
 * Bottom-sheet prompt that confirms deleting an export file. Outside taps and back presses cannot
 * close it, so only the delete and cancel buttons do, through ButtonClickListener. Callers set
 * confirmCallback beforehand so that the delete tap runs it before dismissing.
 */
package com.rallarex.todolist.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rallarex.todolist.R

class DeleteExportHistoryDialog(activity: Activity) : BottomSheetDialog(activity,com.google.android.material.R.style.Theme_MaterialComponents_BottomSheetDialog) {

    /**
     * Filled from the display in onCreate; its width makes the dialog span the full screen width.
     */
    private var windowSize = Point()
    var confirmCallback: (()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(false)
        // Also blocks the back button, so dismissal comes only from the two buttons.
        setCancelable(false)
        val window = window
        if(window != null){
            window.setGravity(Gravity.BOTTOM)
            // set background transparent
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)
            val dis = window.windowManager.defaultDisplay
            val param = window.attributes
            // Display size in pixels; only x is used, and the height stays as the window had it.
            dis.getSize(windowSize)
            param.width = windowSize.x
            window.attributes = param
        }


        // Set after the window setup; each findViewById!! below throws if the layout lacks that
        // id.
        setContentView(R.layout.dialog_delete_export_history)
        findViewById<View>(R.id.dialog_del_line)!!.visibility = View.GONE
        findViewById<TextView>(R.id.dialog_del_title)!!.text = "确定要删除此导出文件吗？此操作无法撤销"
        findViewById<TextView>(R.id.dialog_del_tv)!!.text = "删除"
        // Index 0 is the confirm path and index 1 the cancel path in ButtonClickListener.
        findViewById<TextView>(R.id.dialog_del_tv)!!.setOnClickListener(ButtonClickListener(0, this))
        findViewById<TextView>(R.id.dialog_del_cancel)!!.setOnClickListener(ButtonClickListener(1, this))
    }
}
