/*
 * Queries the same export-list endpoint as the Excel presenter but only reports whether the list
 * is empty, then calls initData. Errors toast the message and call initData.
 */
package app.presenter

import app.base.BasePresenter
import app.net.observer.ResultCallback
import app.network.TodoApi
import app.util.CommonUtils
import app.view.ListDataView

class ListDataPresenter(val systemApi: TodoApi) : BasePresenter<ListDataView>() {

    fun loadList() {
        view?.hideLoading()
        subscribe(systemApi.myExportList, object : ResultCallback<Any?>() {
            override fun showError(code: Int, error: String?) {
                CommonUtils.showShortToast(error)
                view?.initData()
            }
            override fun onSuccess(result: Any?) {
                // Only emptiness is checked, so the element type stays unknown.
                val list = result as List<*>
                if (list.isNotEmpty()){
                    view?.showList()
                }else{
                    view?.showEmptyList()
                }
                view?.initData()
            }
        })
    }
}
