/*
 * Presenter that holds only the API for the make-money view; callbacks reach its view.
 */
package app.promotion.presenter

import app.network.TodoApi
import app.promotion.MakeMoneyView
import app.base.BasePresenter

class MakeMoneyPresenter
(@JvmField var systemApi : TodoApi?) : BasePresenter<MakeMoneyView?>() {

}
