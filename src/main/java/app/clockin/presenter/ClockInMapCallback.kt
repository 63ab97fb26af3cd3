package app.clockin.presenter

import app.calendar.CalendarDate

class ClockInMapCallback(private val presenter: DayPresenter) : Function1<Map<String, CalendarDate>, Unit> {
    override fun invoke(p1: Map<String, CalendarDate>) {
        // Passes the map on unchanged; skipped when no view is attached.
        presenter.view?.showStatistics(p1)
    }
}
