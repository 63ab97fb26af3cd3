/*
 * Applies a tapped preset habit: its icon URL is stored on the activity, its name fills the title
 * field, and its icon is loaded into the habit icon view.
 */
package app.clockin.listener

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class HabitIconSelectListener(private val activity: NewClockInActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.habitAdapter.data[position]
        this.activity.iconUrl = item.iconUrl
        val etTitle = activity.findViewById<EditText>(R.id.habit_edt_title)
        etTitle.setText(item.habitName)
        val imageView = activity.findViewById<ImageView>(R.id.habit_icon)
        AppUtils.loadHabitImage(activity, item.iconUrl, imageView)
        // Recording the URL on habitAdapter and calling notifyDataSetChanged redraws every row so
        // each can be compared against the new selection.
        activity.habitAdapter.selectedIconUrl = item.iconUrl
        activity.habitAdapter.notifyDataSetChanged()
    }

}
