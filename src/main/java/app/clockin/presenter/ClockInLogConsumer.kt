/*
 * Passes a loaded ClockInLogModel to the DayPresenter's view for display, and does nothing when no
 * view is attached.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.ClockInLogModel

class ClockInLogConsumer(private val presenter: DayPresenter) : (ClockInLogModel) -> Unit {
    override fun invoke(clockInLogModel: ClockInLogModel) {
        presenter.view?.showLogDetail(clockInLogModel)
    }
}
