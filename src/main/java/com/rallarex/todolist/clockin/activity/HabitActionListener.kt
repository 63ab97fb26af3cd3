/*
 * Handles the category tabs and the save button of ChooseHabitActivity, acting on that activity's
 * public fields according to the type fixed at construction. Types 0 to 3 highlight a tab and put
 * the matching icon list into the shared adapter. Type 4 copies iconUrl, habitName and habitColor
 * into a new HabitIconModel, posts it on LiveEventBus and finishes the activity.
 */
package com.rallarex.todolist.clockin.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.HabitIconModel

class HabitActionListener(private val type: Int,private val activity: ChooseHabitActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type outside 0 to 4 throws NullPointerException on click.
        when (type) {
            0 -> {
                activity.selectCategoryTab(activity.findViewById(R.id.health_icon))
                activity.iconAdapter.setList(activity.healthIcons)
            }

            1 -> {
                activity.selectCategoryTab(activity.findViewById(R.id.study_icon))
                activity.iconAdapter.setList(activity.studyIcons)
            }

            2 -> {
                activity.selectCategoryTab(activity.findViewById(R.id.work_icon))
                activity.iconAdapter.setList(activity.workIcons)
            }
            3 -> {
                activity.selectCategoryTab(activity.findViewById(R.id.emotion_icon))
                activity.iconAdapter.setList(activity.emotionIcons)
            }
            4 -> {
                val model = HabitIconModel()
                model.iconUrl = activity.iconUrl
                model.habitName = activity.habitName
                model.habitColor = activity.habitColor
                LiveEventBus.get<HabitIconModel>("live_event_edit_habit").post(model)
                activity.finish()
            }
            else -> throw NullPointerException()
        }
    }
}
