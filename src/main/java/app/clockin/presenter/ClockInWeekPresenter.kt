package app.clockin.presenter

import app.clockin.view.ClockInSituationView
import app.network.TodoApi
import app.base.BasePresenter

/**
 * Declares no members beyond the systemApi client it is constructed with.
 */
class ClockInWeekPresenter(val systemApi: TodoApi) : BasePresenter<ClockInSituationView>()
