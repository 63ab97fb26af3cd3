/*
 * Callback that sends loaded annual year models to the annual view's showAnnualYearList.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.AnnualYearModel

class AnnualYearMonthCallback(private val presenter: AnnualClockInPresenter) : Function1<List<AnnualYearModel>, Unit> {
    override fun invoke(years: List<AnnualYearModel>) {
        // The safe call skips the update when no view is attached.
        presenter.view?.showAnnualYearList(years)
    }

}
