/*
 * Holds the callbacks a presenter uses to push promotion page data or a page error, plus payment
 * order details, pay URL and order status.
 */
package app.promotion

import app.ui.base.BaseView
import com.rallarex.todolist.model.PayOrderModel
import com.rallarex.todolist.model.promotion.MakeMoneyData

interface MakeMoneyView : BaseView {
    fun showMakeMoney(info: MakeMoneyData)

    fun showPageError()

    fun showPayOrder(info: PayOrderModel)

    fun showOrderNo(orderNo: String)

    fun showPayUrl(payUrl: String)

    fun showOrderStatus(status: String)
}
