/*
 * A full-width menu anchored to the bottom of the screen with edit, share, delete and cancel rows.
 * Each action row calls its optional callback and then dismisses the menu, and cancel only
 * dismisses it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.R as MaterialR
import com.rallarex.todolist.R
import kotlinx.android.synthetic.main.dialog_more.*

class MoreDialog(context: Context) : Dialog(context) {

    // The callbacks are read when a row is clicked, so they can be set at any point before the
    // tap.
    var onEditClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_more)
        // The !! makes onCreate throw if the dialog has no window.
        window!!.run {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The Material bottom-sheet animation makes the menu slide in like a bottom sheet.
            setWindowAnimations(MaterialR.style.Animation_Design_BottomSheetDialog)


            val params = attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        more_edit.setOnClickListener {
            onEditClick?.invoke()
            dismiss()
        }
        more_share.setOnClickListener {
            onShareClick?.invoke()
            dismiss()
        }
        more_delete.setOnClickListener {
            onDeleteClick?.invoke()
            dismiss()
        }
        more_cancel.setOnClickListener {
            dismiss()
        }
    }

}
