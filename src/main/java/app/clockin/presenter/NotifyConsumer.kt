/*
 * On a Unit item, tells the SituationPresenter's view that the save succeeded, if a view is
 * attached.
 */
package app.clockin.presenter

class NotifyConsumer(private val presenter: SituationPresenter) : (Unit) -> Unit {
    override fun invoke(o: Unit) {
        presenter.view?.onSaveSuccess()
    }
}
