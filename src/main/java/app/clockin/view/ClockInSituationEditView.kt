/*
 * Screen callbacks for editing one situation: show it or null, report saves, and dismiss loading.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.db.entity.ClockInSituationTb

interface ClockInSituationEditView : BaseView {
    fun onSaveSuccess()
    fun showSituation(clockInSituationTb: ClockInSituationTb?)
    fun dismissLoading()
}
