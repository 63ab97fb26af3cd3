/*
 * Binds BasePresenter to ClockInSituationEditView. The situation consumers in this package reach
 * the screen through its view.
 */
package app.clockin.presenter

import app.clockin.view.ClockInSituationEditView
import app.network.TodoApi
import app.base.BasePresenter

class SituationPresenter
    (private val systemApi: TodoApi) :
    BasePresenter<ClockInSituationEditView>() {

}
