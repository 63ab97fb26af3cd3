/*
 * Shows a loaded ClockInSituationTb through the SituationPresenter's view, and is skipped when no
 * view is attached.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInSituationTb

class SituationConsumer(private val presenter: SituationPresenter) :
    (ClockInSituationTb) -> Unit {
    override fun invoke(clockInSituationTb: ClockInSituationTb) {
        presenter.view?.showSituation(clockInSituationTb)
    }

}
