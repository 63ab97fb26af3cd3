/*
 * Fetches the cash detail through the presenter's API and subscribes on the presenter, handing the
 * bean to its view or signalling an error; RebateTask starts it on a new thread after a rebate
 * succeeds.
 */
package app.promotion.presenter

import app.net.observer.ResultCallback
import com.rallarex.todolist.model.promotion.CashDetailBean

class CashDetailTask(private val presenter: WeChatBindPresenter) : Runnable {

    override fun run() {
        val observable = presenter.systemApi.getMyCashDetail()

        presenter.subscribe(observable,object : ResultCallback<Any?>(){
            override fun onSuccess(payload: Any?) {
                // The cast throws if the payload is anything other than a CashDetailBean.
                val data = payload as CashDetailBean
                presenter.view?.showCashDetail(data)
            }

            override fun showError(code: Int, message: String?) {
                presenter.view?.onCashDetailError()
            }
        })
    }
}
