package app.clockin.presenter

import androidx.lifecycle.Observer
import com.rallarex.todolist.db.entity.ClockInSituationTb

class ClockInNodeListObserver(private val presenter: ClockInDetailPresenter) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The observed value must be a non-null list of ClockInSituationTb items.
        presenter.view?.showSituationList(it as MutableList<ClockInSituationTb>)
    }

}
