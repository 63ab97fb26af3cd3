/*
 * Driven by AiChatPresenter: loading toggles, a reply or an error chosen by response status, and
 * the template questions.
 */
package app.view

import app.ui.base.BaseView
import com.rallarex.todolist.ui.home.model.AiProblemModel
import com.rallarex.todolist.ui.home.model.ChatDataModel

interface AiChatView : BaseView {

    fun showChatLoading()

    fun hideChatLoading()

    fun showChatReply(info: ChatDataModel?)

    fun showChatError(info: ChatDataModel?)

    fun showAiProblem(information: AiProblemModel?)
}
