package app.promotion.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.PageModel
import com.rallarex.todolist.model.promotion.IncomeListBean

interface IncomeListView : BaseView {

    /**
     * Receives one page of income records.
     */
    fun showIncomeList(pageModel: PageModel<IncomeListBean>)
}
