/*
 * Requests one page of cash-out records and passes the page model to the attached view; the
 * request is subscribed through BasePresenter, so results reach the view only while one is
 * attached.
 */
package app.promotion.presenter

import app.network.TodoApi
import app.net.observer.ResultCallback
import app.promotion.view.CashListView
import app.base.BasePresenter
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.CashListBean
import com.rallarex.todolist.params.PageParams

class CashListPresenter(@JvmField val systemApi: TodoApi) : BasePresenter<CashListView?>() {


    fun loadCashList(pageIndex: Int) {

        val params = PageParams()
        params.page = pageIndex.toString()
        // Page index and size go out as strings, for example page 3 becomes "3", with a fixed size
        // of 20 records.
        params.size = "20"

        val observable = systemApi!!.getMyCashedList(params)

        subscribe(observable, object : ResultCallback<Any?>() {
            override fun onSuccess(payload: Any?) {
                val data = payload as PageModel<CashListBean>
                view?.showCashList(data)
            }

            // Failures are dropped here, so the view gets no callback on error.
            override fun showError(code: Int, message: String?) {
            }
        })
    }
}
