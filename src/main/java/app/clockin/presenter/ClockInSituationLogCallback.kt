/*
 * Callback that forwards a ClockInLogModel to the month point view's showClockInLog, if a view is
 * attached.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.ClockInLogModel

class ClockInSituationLogCallback(private val presenter: MonthPointPresenter) : Function1<ClockInLogModel, Unit> {
    override fun invoke(log: ClockInLogModel) {
        presenter.view?.showClockInLog(log)
    }
}
