package app.clockin.presenter

import app.calendar.CalendarDate

/**
 * Forwards the map unchanged to showStatistics; nothing happens while no view is attached.
 */
class ClockInSituationMapCallback(private val presenter: DayPresenter) : Function1<Map<String, CalendarDate>, Unit> {
    override fun invoke(p1: Map<String, CalendarDate>) {
        presenter.view?.showStatistics(p1)
    }
}
