/*
 * Screen callbacks for editing a clock-in: show a possibly null task, report a successful save,
 * and show situations.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.entity.ClockInTb

interface ClockInEditView : BaseView {
    fun showClockInTask(clockInTb: ClockInTb?)
    fun onSaveSuccess()
    fun showSituationList(situationList: MutableList<ClockInSituationTb>?)
}
