/*
 * Callback that passes annual year models to showAnnualYearDetails on the annual view.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.AnnualYearModel

class AnnualYearSummaryCallback(private val presenter: AnnualClockInPresenter) : Function1<List<AnnualYearModel>, Unit> {
    override fun invoke(years: List<AnnualYearModel>) {
        // If the presenter has no view, the list is dropped without error.
        presenter.view?.showAnnualYearDetails(years)
    }
}
