/*
 * Callback that reports onSaveSuccess to the edit view, whatever value it receives.
 */
package app.clockin.presenter

class ClockInDetailLoadCallback(private val presenter: ClockInDetailPresenter) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        presenter.view?.onSaveSuccess()
    }

}
