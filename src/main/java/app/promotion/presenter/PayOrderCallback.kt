/*
 * Handles an order payment reply: on success a non-null order model goes to the view, on error the
 * message is toasted, and initData runs on both paths.
 */
package app.promotion.presenter

import app.net.observer.ResultCallback
import app.util.CommonUtils
import com.rallarex.todolist.model.PayOrderModel
import com.rallarex.todolist.params.PhoneParams

/**
 *    desc   : 下单支付请求回调
 */

class PayOrderCallback
(private val presenter: MakeMoneyPresenter,params: PhoneParams) : ResultCallback<Any?>() {

    override fun showError(code: Int, message: String?) {
        CommonUtils.showCenteredToast(message)
        presenter.view?.initData()
    }

    override fun onSuccess(payload: Any?) {
        val data = payload as PayOrderModel?
        data?.let {
            presenter.view?.showPayOrder(it)
        }

        presenter.view?.initData()
    }
}
