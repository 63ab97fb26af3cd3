/*
 * Shows each list item as plain text in an item_problem row.
 */
package com.rallarex.todolist.ui.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R

class ProblemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_problem) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, but each one must be a String or this cast throws
        // ClassCastException.
        val problem = item as String
        holder.itemView.findViewById<TextView>(R.id.text).text = problem
    }
}
