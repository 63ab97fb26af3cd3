/*
 * Callback that switches the day view to its empty state, ignoring its Unit argument.
 */
package app.clockin.presenter

class ClockInReloadCallback(private val presenter: DayPresenter) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        presenter.view?.showEmptyView()
    }
}
