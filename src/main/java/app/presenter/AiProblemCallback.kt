/*
 * Casts the template-question result and passes it, possibly null, to the chat presenter's view.
 * Errors are ignored.
 */
package app.presenter

import app.net.observer.ResultCallback
import com.rallarex.todolist.ui.home.model.AiProblemModel

class AiProblemCallback(private val presenter: AiChatPresenter) : ResultCallback<Any?>() {
    override fun onSuccess(result: Any?) {
        val information = result as AiProblemModel?
        val message = "问题：$information"
        presenter.view?.showAiProblem(information)
    }

    override fun showError(code: Int, error: String?) {

    }
}
