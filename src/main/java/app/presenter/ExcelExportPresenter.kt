/*
 * Fetches the export list and routes it to the view. initData runs on every response; after that,
 * an empty list triggers showLoading and a non-empty one triggers showExportList.
 */
package app.presenter

import app.base.BasePresenter
import app.net.observer.ResultCallback
import app.network.TodoApi
import app.util.CommonUtils
import app.view.ExcelExportView
import com.rallarex.todolist.model.ExportExcelBean

class ExcelExportPresenter(val systemApi: TodoApi) : BasePresenter<ExcelExportView>() {

    fun loadExcelList() {

        view?.hideLoading()
        subscribe(systemApi.myExportList, object : ResultCallback<Any?>() {
            override fun showError(code: Int, error: String?) {
                CommonUtils.showShortToast(error)
                view?.initData()
            }
            override fun onSuccess(result: Any?) {
                // A null result would fail this cast, so success expects a non-null list.
                val list = result as MutableList<ExportExcelBean>
                view?.initData()
                if (list.isEmpty()) {
                    view?.showLoading()
                } else {
                    view?.showExportList(list)
                }
            }
        })
    }
}
