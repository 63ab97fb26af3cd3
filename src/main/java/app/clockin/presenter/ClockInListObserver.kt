package app.clockin.presenter

import androidx.lifecycle.Observer

class ClockInListObserver<T>(private val presenter: ClockInWeekPresenter) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The observed value must be a non-null list of RecyclerData items.
        presenter.view?.showSituations(it as MutableList<RecyclerData>)
    }

}
