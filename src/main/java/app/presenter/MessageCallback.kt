/*
 * Toasts the message carried by a MessageBean result, then reloads the list through
 * ListDataPresenter. On error it toasts and resets the view with initData.
 */
package app.presenter

import app.net.observer.ResultCallback
import app.util.CommonUtils
import com.rallarex.todolist.model.MessageBean

class MessageCallback(private val presenter: ListDataPresenter) : ResultCallback<Any?>() {
    override fun showError(code: Int, error: String?) {
        CommonUtils.showShortToast(error)
        presenter.view?.initData()
    }

    override fun onSuccess(result: Any?) {
        val info = result as MessageBean?
        CommonUtils.showShortToast(info?.message)
        presenter.loadList()
    }
}
