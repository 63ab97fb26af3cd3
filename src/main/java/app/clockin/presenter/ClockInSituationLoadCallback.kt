/*
 * Callback that reports onSaveSuccess to the situation view for any received value.
 */
package app.clockin.presenter

class ClockInSituationLoadCallback(private val presenter: SituationPresenter) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        presenter.view?.onSaveSuccess()
    }
}
