/*
 * Shows a hint text with continue and cancel buttons. The hint reaches the view only in onCreate,
 * so setHint must be called before the first show().
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rallarex.todolist.R

class PermissionDialog(
    context: Context) : Dialog(context, R.style.MainTheme_BottomSheetDialog) {

    private var hint: String = ""
    @JvmField
    var onContinue: (() -> Unit)? = null

    fun setHint(hint: String) {
        this.hint = hint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_permission_request)

        findViewById<TextView>(R.id.permissions_hint).text = this.hint

        findViewById<TextView>(R.id.permissions_continue)
            .setOnClickListener(PermissionClickListener(0, this))

        findViewById<TextView>(R.id.permissions_cancel)
            .setOnClickListener(PermissionClickListener(1, this))

    }

    private class PermissionClickListener(
        private val index: Int,
        private val dialog: PermissionDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // The callback runs before dismiss(), while the dialog is still showing;
                    // cancel closes the dialog without calling it.
                    dialog.onContinue?.invoke()
                    dialog.dismiss()
                }
                1 -> {
                    dialog.dismiss()
                }
            }
        }
    }


}
