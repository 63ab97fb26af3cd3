/*
 * Submits a rebate request for the given fee through the presenter's API. On success it notifies
 * the view, toasts the returned string and then refreshes the cash detail. On error it toasts the
 * message and calls onRebateError.
 */
package app.promotion.presenter

import app.net.observer.ResultCallback
import app.util.CommonUtils
import com.rallarex.todolist.params.PhoneParams

class RebateTask(private val presenter: WeChatBindPresenter, private val fee: Double) : Runnable {

    override fun run() {

        val params = PhoneParams()
        // The fee is sent as its Double text, for example 12.5 becomes "12.5".
        params.fee = fee.toString()

        val observable = presenter.systemApi.applyRebate(params)

        presenter.subscribe(observable,object : ResultCallback<Any?>(){
            override fun onSuccess(payload: Any?) {
                val data = payload as String?
                presenter.view?.onRebateSuccess()
                CommonUtils.showShortToast(data)
                // The cash detail is reloaded on a new thread so the view shows the post-rebate
                // balance.
                Thread(CashDetailTask(presenter)).start()
            }

            override fun showError(code: Int, message: String?) {
                CommonUtils.showShortToast(message)
                presenter.view?.onRebateError()
            }
        })
    }
}
