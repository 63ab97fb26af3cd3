/*
 * Callbacks for the cash detail, rebate and WeChat bind results, each with its own error hook.
 */
package app.promotion.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.promotion.CashDetailBean

interface MakeMoneyDetailView : BaseView {

    fun showCashDetail(data: CashDetailBean)

    fun onRebateSuccess()

    fun onRebateError()

    fun onCashDetailError()

    fun onBindWxSuccess()

    fun onBindWxError()
}
