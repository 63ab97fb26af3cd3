package app.clockin.presenter

import app.clockin.view.ClockInAnnualView
import app.network.TodoApi
import app.base.BasePresenter

/**
 * Declares no members beyond systemApi; its view type is ClockInAnnualView.
 */
class AnnualClockInPresenter(val systemApi: TodoApi) : BasePresenter<ClockInAnnualView>()
