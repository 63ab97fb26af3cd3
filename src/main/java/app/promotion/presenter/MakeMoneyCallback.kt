/*
 * Turns the agent status response into view updates: it marks the matching agent type as checked
 * and picks a background drawable by agent_type. It also sends one status string to the view, then
 * calls initData and showMakeMoney; on error it calls initData and shows the page error.
 */
package app.promotion.presenter

import app.net.observer.ResultCallback
import com.rallarex.todolist.R
import com.rallarex.todolist.model.promotion.MakeMoneyData

/**
 *    desc   : 经纪人状态情况回调
 */

class MakeMoneyCallback(private val presenter: MakeMoneyPresenter) : ResultCallback<Any?>() {

    override fun showError(code: Int, message: String?) {
        presenter.view?.initData()
        presenter.view?.showPageError()
    }

    override fun onSuccess(payload: Any?) {
        val data = payload as MakeMoneyData?
        if (null != data) {

            val agentTypes = data.agent_types
            // Only the first entry whose agent_type equals the response's agent_type is checked;
            // nothing is checked if none match.
            agentTypes?.find { it.agent_type == data.agent_type }?.let { it.isChecked = true }
            when {
                // Example: agent_type 1 takes the second branch, which sets the year-VIP drawable
                // and passes agent_end_day, or "0" when that is null, to showPayUrl.
                data.agent_type != null && data.agent_type?.toInt() == 0 -> {
                    data.agent_type_bg = R.drawable.ic_normal

                    presenter.view?.showOrderStatus(data.agent_rate?.toString() ?: "0")
                }

                data.agent_type != null && data.agent_type?.toInt() == 1 -> {
                    data.agent_type_bg = R.drawable.ic_year_vip

                    presenter.view?.showPayUrl(data.agent_end_day ?: "0")
                }

                data.agent_type != null && data.agent_type?.toInt() == 2 -> {
                    data.agent_type_bg = R.drawable.final_vip_ic

                    presenter.view?.showOrderNo(data.agent_rate?.toString() ?: "0")
                }

                else -> {
                }
            }

            // Called after the branch so the background is set before showMakeMoney receives the
            // data.
            presenter.view?.initData()
            presenter.view?.showMakeMoney(data)
        }
    }
}
