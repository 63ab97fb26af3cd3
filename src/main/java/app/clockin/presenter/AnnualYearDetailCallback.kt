package app.clockin.presenter

import com.rallarex.todolist.model.clockin.AnnualYearModel

class AnnualYearDetailCallback(private val presenter: AnnualClockInPresenter) : Function1<MutableList<AnnualYearModel>, Unit> {
    override fun invoke(p1: MutableList<AnnualYearModel>) {
        // Routes the list to showAnnualYears; skipped when no view is attached.
        presenter.view?.showAnnualYears(p1)
    }
}
