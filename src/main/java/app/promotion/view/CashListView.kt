package app.promotion.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.CashListBean

interface CashListView : BaseView {
    /**
     * Receives one page of cash records.
     */
    fun showCashList(pageModel: PageModel<CashListBean>)
}
