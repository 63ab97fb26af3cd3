package app.clockin.listener

import app.ui.adapter.listener.d
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class WeekItemClickListener(private val activity: NewClockInActivity) : d {

    override fun G2(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val newWeekModel = activity.chooseWeekAdapter.data[position]
        // Each tap toggles that day in place, so several days can be selected.
        newWeekModel.isSelected = !newWeekModel.isSelected
        activity.chooseWeekAdapter.notifyDataSetChanged()
    }
}
