/*
 * Requests one page of rebate income records and hands the page model to the attached view; it
 * mirrors CashListPresenter but calls a different endpoint.
 */
package app.promotion.presenter

import app.network.TodoApi
import app.net.observer.ResultCallback
import app.promotion.view.IncomeListView
import app.base.BasePresenter
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.IncomeListBean
import com.rallarex.todolist.params.PageParams

class IncomeListPresenter(@JvmField val systemApi: TodoApi) : BasePresenter<IncomeListView?>() {

    /**
     * 加载收益列表
     */
    fun loadIncomeList(pageIndex: Int) {

        val params = PageParams()
        params.page = pageIndex.toString()
        // Size is always twenty records, so a pageIndex of 2 asks for items 21 to 40 if pages
        // count from 1.
        params.size = "20"

        val observable = systemApi.getMyRebateList(params)

        subscribe(observable, object : ResultCallback<Any?>() {
            override fun onSuccess(payload: Any?) {
                val data = payload as PageModel<IncomeListBean>
                view?.showIncomeList(data)
            }

            // No error handling, so a failed page leaves the list unchanged.
            override fun showError(code: Int, message: String?) {
            }
        })
    }
}
