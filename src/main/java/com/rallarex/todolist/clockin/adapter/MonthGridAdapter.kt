/*
 * Lays out a month as a grid in which the first seven cells are text headers and every later cell
 * is a day image. A day's image is set to the clock-in drawable when its string appears in
 * clockInDates and cleared otherwise; empty strings are padding cells that hold their place but
 * show nothing.
 */
package com.rallarex.todolist.clockin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R

class MonthGridAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_month_grid) {
    private val margin = AppUtils.intDpToPx(8)

    /**
     * Matched against each day item with exact string equality through contains; while this is
     * null, convert leaves the day image as it was, so a reused cell can keep its earlier picture.
     */
    var clockInDates : List<String>? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.layoutPosition
        val textView = holder.itemView.findViewById<TextView>(R.id.item_month_grid_week)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.item_month_grid_day)
        // Positions 0 to 6 are the header row; from position 7 on, each cell is a day.
        if (position < 7) {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            textView.text = item
        } else {
            textView.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the cell's space, so a padding cell still holds its
            // slot in the grid.
            imageView.visibility = if (item.isEmpty()) View.INVISIBLE else View.VISIBLE
            //设置打卡情况
            if (clockInDates != null)
                if (clockInDates!!.contains(item))
                    imageView.setImageResource(R.drawable.ic_ozon_logo)//有打卡数据
                else
                    imageView.setImageBitmap(null)

        }
    }
}
