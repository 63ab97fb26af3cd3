package app.clockin.presenter

import app.clockin.view.ClockInEditView
import app.network.TodoApi
import app.base.BasePresenter

/**
 * Declares no members beyond systemApi; its view type is ClockInEditView.
 */
class ClockInDetailPresenter(val systemApi: TodoApi) : BasePresenter<ClockInEditView>()
