/*
 * Shows a list of strings in a titled dialog with a close icon and its title hidden, and marks the
 * row at selectedPosition. Tapping a row reports its index and text through onItemSelected and
 * then closes the dialog.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.dialog.adapter.DialogListAdapter
import kotlinx.android.synthetic.main.dialog_list.*

class ListDialog(activity: Activity, private val title: String, private val items: List<String>) : BaseTitleDialog(activity) {

    // This is copied into the adapter only in onContentReady, so later changes do not move the
    // highlight.
    var selectedPosition = 0
    var onItemSelected: ((Int, String) -> Unit)? = null

    override fun getTitleText(): String = title

    override fun getLayoutId(): Int = R.layout.dialog_list

    override fun getHeightRatio(): Double = 0.8

    override fun onContentReady() {
        showCloseIcon()
        hideTitle()

        recycler.layoutManager = LinearLayoutManager(context)
        val adapter = DialogListAdapter()
        adapter.selectedPosition = selectedPosition
        // The adapter's data is read back on click, so the text passed to the callback is the one
        // the adapter holds at that position.
        adapter.setList(items)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onItemSelected?.invoke(position, adapter.data[position])
                // The callback runs before dismiss, and it may be null, in which case a tap only
                // closes the dialog.
                dismiss()
            }
        })
        recycler.adapter = adapter
    }
}
