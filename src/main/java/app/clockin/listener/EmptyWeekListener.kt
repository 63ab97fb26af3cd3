package app.clockin.listener

import a.l.a.b
import com.haibin.calendarview.WeekViewPager

/**
 * Stateless object: one shared instance ignores every callback.
 */
object EmptyWeekListener : WeekViewPager.a_2 {

    override fun a(calendars: MutableList<b>) {
    }
}
