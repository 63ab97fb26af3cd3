/*
 * Callback that signals onSaveSuccess to the edit view once invoked with Unit.
 */
package app.clockin.presenter

class ClockInDetailRefreshCallback(private val presenter: ClockInDetailPresenter) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        presenter.view?.onSaveSuccess()
    }
}
