/*
 * On a Unit item, shows the DayPresenter view's empty state, if a view is attached.
 */
package app.clockin.presenter

class RefreshConsumer(private val presenter: DayPresenter) : (Unit) -> Unit {
    override fun invoke(o: Unit) {
        presenter.view?.showEmptyView()
    }
}
