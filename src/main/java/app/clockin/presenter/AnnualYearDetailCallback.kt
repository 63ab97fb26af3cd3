/*
 * Callback that forwards a loaded list of annual year models to the annual view's showAnnualYears.
 */
package app.clockin.presenter

import com.rallarex.todolist.model.clockin.AnnualYearModel

class AnnualYearDetailCallback(private val presenter: AnnualClockInPresenter) : Function1<List<AnnualYearModel>, Unit> {
    override fun invoke(years: List<AnnualYearModel>) {
        // Nothing happens when the presenter has no view attached.
        presenter.view?.showAnnualYears(years)
    }
}
