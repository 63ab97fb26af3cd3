/*
 * Callback that hands a map of calendar entries keyed by string to the day view's showStatistics.
 */
package app.clockin.presenter

import com.haibin.calendarview.Calendar

class ClockInMapCallback(private val presenter: DayPresenter) : Function1<Map<String?, Calendar?>, Unit> {
    override fun invoke(statistics: Map<String?, Calendar?>) {
        presenter.view?.showStatistics(statistics)
    }
}
