/*
 * When an item in the icon grid is tapped, shows that item's icon in the habit icon view and
 * records its URL on the activity.
 */
package app.clockin.listener

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import android.widget.ImageView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class HabitIconPreviewListener(private val activity: NewClockInActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes iconAdapter's data directly and ignores the adapter passed in, so
        // this listener only fits clicks coming from iconAdapter.
        val newClockInSituationModelModel = activity.iconAdapter.data[position]
        // 图标预览
        val imageView = activity.findViewById<ImageView>(R.id.habit_icon)
        AppUtils.loadHabitImage(activity, newClockInSituationModelModel.iconUrl, imageView)
        activity.iconUrl = newClockInSituationModelModel.iconUrl

    }

}
