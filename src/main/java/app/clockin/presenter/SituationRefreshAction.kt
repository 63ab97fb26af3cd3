/*
 * On a Unit item, dismisses loading on the SituationPresenter's view, if one is attached.
 */
package app.clockin.presenter

class SituationRefreshAction(private val presenter: SituationPresenter) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        presenter.view?.dismissLoading()
    }
}
