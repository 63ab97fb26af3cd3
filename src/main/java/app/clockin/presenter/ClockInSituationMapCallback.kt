/*
 * Callback that passes a map of calendar entries to the day view's showStatistics; no view means
 * no update.
 */
package app.clockin.presenter

import com.haibin.calendarview.Calendar

class ClockInSituationMapCallback(private val presenter: DayPresenter) : Function1<Map<String?, Calendar?>, Unit> {
    override fun invoke(statistics: Map<String?, Calendar?>) {
        presenter.view?.showStatistics(statistics)
    }
}
