/*
 * Screen callback receiving a possibly null, mutable list of situations to show.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.db.entity.ClockInSituationTb

interface ClockInSituationView : BaseView {
    fun showSituations(situations: MutableList<ClockInSituationTb>?)
}
