/*
 * Callback that dismisses loading on the annual view, ignoring its Unit argument.
 */
package app.clockin.presenter

class ClockInCompleteCallback(private val presenter: AnnualClockInPresenter) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        presenter.view?.dismissLoading()
    }
}
