/*
 * Handles a dialog button tap by index: 0 runs the owner's confirmCallback if set and then
 * dismisses, 1 only dismisses, and other values do nothing.
 */
package com.rallarex.todolist.widget.dialog

import android.view.View

internal class ButtonClickListener constructor(private val index: Int, private val owner: DeleteExportHistoryDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                owner.confirmCallback?.invoke()
                owner.dismiss()
            }
            1 -> owner.dismiss()
        }
    }
}
