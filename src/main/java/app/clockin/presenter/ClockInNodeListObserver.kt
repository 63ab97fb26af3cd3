package app.clockin.presenter

import androidx.lifecycle.Observer

class ClockInNodeListObserver<T>(private val presenter: ClockInDetailPresenter) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The observed value must be a non-null list of RecyclerData items.
        presenter.view?.showSituationList(it as MutableList<RecyclerData>)
    }

}
