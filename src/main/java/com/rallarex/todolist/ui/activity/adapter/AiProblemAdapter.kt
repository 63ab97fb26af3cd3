package com.rallarex.todolist.ui.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R

/**
 * The example prompts of the template list, one per row.
 */
class AiProblemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_problem) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item_ai_problem_title, item)
    }
}
