/*
 * On a Unit item, dismisses loading on the DayPresenter's view, if one is attached.
 */
package app.clockin.presenter

class HideConsumer(private val presenter: DayPresenter) : (Unit) -> Unit {
    override fun invoke(o: Unit) {
        presenter.view?.dismissLoading()
    }
}
