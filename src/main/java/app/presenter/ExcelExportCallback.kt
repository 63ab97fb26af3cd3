/*
 * On success it reloads the presenter's export list. On error it toasts the message and calls the
 * view's initData.
 */
package app.presenter

import app.net.observer.ResultCallback
import app.util.CommonUtils

class ExcelExportCallback(private val presenter: ExcelExportPresenter) : ResultCallback<Any?>() {

    override fun showError(code: Int, error: String?) {
        CommonUtils.showShortToast(error)
        presenter.view?.initData()
    }

    override fun onSuccess(result: Any?) {
        presenter.loadExcelList()
    }
}
