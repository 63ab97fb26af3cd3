/*
 * Callback that passes one ClockInLogModel to the annual view's showClockInLog; skipped when no
 * view is attached.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.ClockInLogModel

class ClockInLogCallback(private val presenter: AnnualClockInPresenter) : Function1<ClockInLogModel, Unit> {
    override fun invoke(log: ClockInLogModel) {
        presenter.view?.showClockInLog(log)
    }
}
