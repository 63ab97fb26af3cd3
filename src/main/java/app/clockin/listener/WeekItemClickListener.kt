/*
 * Toggles the selected flag of the tapped weekday item in chooseWeekAdapter and redraws the list.
 * Other days are not cleared, so several can be selected at once, and tapping again deselects.
 */
package app.clockin.listener

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class WeekItemClickListener(private val activity: NewClockInActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newWeekModel = activity.chooseWeekAdapter.data[position]
        newWeekModel.isSelected = !newWeekModel.isSelected
        activity.chooseWeekAdapter.notifyDataSetChanged()
    }
}
