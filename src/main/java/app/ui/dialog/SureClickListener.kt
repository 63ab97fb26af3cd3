/*
 * Saves GroupNameDialog's input. Empty text is ignored and the dialog stays open; any other text,
 * even only spaces, goes to onSubmit and then the dialog closes.
 */
package app.ui.dialog

import android.view.View
import android.widget.EditText
import com.rallarex.todolist.R

class SureClickListener(
    private val dialog: GroupNameDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val name = dialog.findViewById<EditText>(R.id.dialog_edt_name).text.toString()
        if(name.isEmpty()) return

        dialog.onSubmit?.invoke(name)
        dialog.dismiss()
    }
}
