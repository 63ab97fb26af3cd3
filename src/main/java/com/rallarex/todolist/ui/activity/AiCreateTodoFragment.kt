/*
 * lazyLoad asks the presenter for the template list, and showAiProblem keeps its link and feeds
 * its prompts to problemAdapter; tapping a prompt puts it in the input. The send button hands the
 * current text to presenter.sendMessage, and the AiChatView callbacks handle the outcome.
 * showChatLoading and hideChatLoading drive one reused LoadingDialog, showChatReply starts
 * AiListingActivity with the reply and helpLink as extras, and showChatError shows the reply's
 * error title and message. The general showLoading and hideLoading do nothing here.
 */
package com.rallarex.todolist.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.di.component.ProfileComponentImpl
import app.di.fragment.FragmentModule
import app.presenter.AiChatPresenter
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.view.AiChatView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.button.MaterialButton
import com.rallarex.basisframe.base.RxBaseFragment
import com.rallarex.todolist.R
import com.rallarex.todolist.ui.activity.adapter.AiProblemAdapter
import com.rallarex.todolist.ui.home.model.AiProblemModel
import com.rallarex.todolist.ui.home.model.ChatDataModel

/**
 * Sends the typed prompt to the server and opens AiListingActivity with the tasks it returns;
 * the example prompts of the template list fill the input when tapped.
 */
class AiCreateTodoFragment : RxBaseFragment<AiChatPresenter>(), AiChatView {

    /**
     * The one-to-one help link of the template list; null until the list arrives.
     */
    var helpLink: String? = null
    val problemAdapter = AiProblemAdapter()
    /**
     * Built on the first showChatLoading and reused afterwards, so a hideChatLoading before any
     * show does nothing.
     */
    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_create_todo
    }

    override fun initView(v: View) {
        v.findViewById<RecyclerView>(R.id.ai_create_todo_problem_recycler).layoutManager = LinearLayoutManager(activity)
        v.findViewById<RecyclerView>(R.id.ai_create_todo_problem_recycler).adapter = problemAdapter
        problemAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped prompt replaces whatever was typed rather than being added to it.
                v.findViewById<EditText>(R.id.ai_create_todo_edt).setText(problemAdapter.data[position])
            }
        })

        v.findViewById<MaterialButton>(R.id.ai_create_todo_send).setOnClickListener {
            // The text is sent as typed, including an empty string; no check is made here.
            presenter.sendMessage(v.findViewById<EditText>(R.id.ai_create_todo_edt).text.toString())
        }
    }

    override fun lazyLoad() {
        presenter.getAiProblem()
    }

    override fun initPresenter() {
        // The component is built only to reach its apiService, which is the one dependency
        // AiChatPresenter takes.
        val builder = ProfileComponentImpl.builder()
        builder.component = AppComponentHolder.getComponent()
        builder.fragmentModule = FragmentModule(this)
        val todoApi = (builder.build() as ProfileComponentImpl).component.apiService()
        presenter = AiChatPresenter(todoApi)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showChatLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
        }
        loadingDialog?.show()
    }

    override fun hideChatLoading() {
        loadingDialog?.dismiss()
    }

    override fun showChatReply(info: ChatDataModel?) {
        val intent = Intent(activity, AiListingActivity::class.java)
        intent.putExtra("key_chat_data", info)
        // Still null if the reply comes before the template list, so this extra may carry null.
        intent.putExtra("key_dialog_link", helpLink)
        startActivity(intent)
    }

    override fun showChatError(info: ChatDataModel?) {
        // A null reply or missing fields show an empty title or message instead of failing.
        ConfirmDialog(requireActivity(), info?.error_title ?: "", info?.error_msg ?: "").show()
    }

    override fun showAiProblem(information: AiProblemModel?) {
        helpLink = information?.link
        problemAdapter.setList(information?.list)
    }
}
