/*
 * Callback that hands a loaded ClockInTb to the edit view's showClockInTask, if a view is
 * attached.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInTb

class ClockInEntityCallback(private val presenter: ClockInDetailPresenter) : Function1<ClockInTb, Unit> {
    override fun invoke(clockIn: ClockInTb) {
        presenter.view?.showClockInTask(clockIn)
    }

}
