/*
 * Sends the ID card number and real name through the presenter's API and tells the view once
 * saving succeeds. On failure it only toasts the message, with no view callback.
 */
package app.promotion.presenter

import app.net.observer.ResultCallback
import app.util.CommonUtils
import com.rallarex.todolist.params.PhoneParams

class SavePersonInfoTask(private val presenter: PersonInfoPresenter, private val idCard: String, private val realName: String) : Runnable {

    override fun run() {

        val params = PhoneParams()
        params.idcard_num = idCard
        params.realname = realName

        val observable = presenter.systemApi.savePersonInfo(params)

        presenter.subscribe(observable,object : ResultCallback<Any?>(){
            override fun onSuccess(payload: Any?) {
                // The payload is cast but not used; success alone triggers onPersonInfoSaved.
                @Suppress("UNUSED_VARIABLE") val data = payload as List<Any?>?
                presenter.view?.onPersonInfoSaved()
            }

            override fun showError(code: Int, message: String?) {
                CommonUtils.showShortToast(message)
            }
        })
    }
}
