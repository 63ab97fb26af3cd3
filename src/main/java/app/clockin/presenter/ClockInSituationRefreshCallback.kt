/*
 * Callback that dismisses loading on the month point view once invoked with Unit.
 */
package app.clockin.presenter

class ClockInSituationRefreshCallback(private val presenter: MonthPointPresenter) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        presenter.view?.dismissLoading()
    }
}
