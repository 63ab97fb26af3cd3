/*
 * Screen callbacks for annual clock-in data: a possibly null log, year lists shown in three forms,
 * and dismissing the loading state.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.AnnualYearModel
import com.rallarex.todolist.model.clockin.ClockInLogModel

interface ClockInAnnualView : BaseView {
    fun showClockInLog(log: ClockInLogModel?)
    fun dismissLoading()
    fun showAnnualYears(annualYears: List<AnnualYearModel>)
    fun showAnnualYearList(annualYears: List<AnnualYearModel>)
    fun showAnnualYearDetails(annualYears: List<AnnualYearModel>)
}
