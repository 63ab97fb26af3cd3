/*
 * Requests template questions and sends chat messages through the API, passing the results to the
 * attached view. Each send shows a chat loading state first, and both the error path and the
 * success path hide it again.
 */
package app.presenter

import app.base.BasePresenter
import app.net.observer.ResultCallback
import app.network.TodoApi
import app.util.CommonUtils
import app.view.AiChatView
import com.rallarex.todolist.params.AiChatDataParam
import com.rallarex.todolist.ui.home.model.ChatDataModel

class AiChatPresenter(private val systemApi: TodoApi) : BasePresenter<AiChatView>() {

    fun getAiProblem() {
        // Results are handled by AiProblemCallback, which hands them to this presenter's view.
        subscribe(systemApi.getGptTemplateList(), AiProblemCallback(this))
    }

    fun sendMessage(content: String) {
        view?.showChatLoading()
        val param = AiChatDataParam(content)
        subscribe(systemApi.getGptChatData(param), object : ResultCallback<Any?>() {
            override fun showError(code: Int, error: String?) {
                CommonUtils.showCenteredToast(error)
                view?.hideChatLoading()
            }

            override fun onSuccess(result: Any?) {
                val data = result as ChatDataModel?
                view?.hideChatLoading()
                // Only status "200" and "500" reach the view. Any other status, or a null result,
                // just ends the loading state.
                when (data?.status) {
                    "200" -> {
                        view?.showChatReply(data)
                    }
                    "500" -> {
                        view?.showChatError(data)
                    }
                }
            }
        })
    }
}
