/*
 * Handles taps in the situation list. An entry whose uuid is "-1" opens NewSituationActivity, and
 * any other entry becomes the adapter's selected situation.
 */
package app.clockin.listener

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallarex.todolist.clockin.activity.NewClockInActivity
import com.rallarex.todolist.clockin.activity.NewSituationActivity

class SituationItemClickListener(private val activity: NewClockInActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val situation = activity.situationAdapter.data[position]

        // The "-1" uuid marks the add entry, so it is never stored as a selection, and the current
        // selection stays unchanged while the new screen opens.
        if (situation.situation_uuid == "-1") {
            // 添加场景
            val intent = Intent(activity, NewSituationActivity::class.java)
            activity.startActivity(intent)
        } else {
            val situationUuid = situation.situation_uuid
            activity.situationAdapter.selectedSituationUuid = situationUuid
            activity.situationAdapter.notifyDataSetChanged()
        }
    }
}
