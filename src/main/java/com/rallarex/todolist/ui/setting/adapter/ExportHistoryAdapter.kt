/*
 * Binds each export-history row: the date from update_time, plus copy-link and delete controls
 * that appear only for records whose status is not "0".
 */
package com.rallarex.todolist.ui.setting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.rallarex.todolist.R
import com.rallarex.todolist.model.ExportExcelBean

class ExportHistoryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_export_history) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are stored as Any; anything that is not an ExportExcelBean throws
        // ClassCastException here.
        val bean = item as ExportExcelBean
        holder.itemView.findViewById<TextView>(R.id.tv_date).text = bean.update_time
        // Both branches set visibility because rows are recycled; a null status also counts as not
        // "0".
        if (bean.status != "0") {
            holder.itemView.findViewById<MaterialButton>(R.id.bt_copy_url).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<MaterialButton>(R.id.bt_copy_url).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
        }
    }
}
