/*
 * Binds each ClockInNodeModel to a statistics row made of a coloured circle, a habit image, a
 * title, a finish-state text and a progress bar. The text shows either a plain day count or
 * finished against needed times, depending on showDaysOnly. The progress bar shows finish_times
 * out of total_need_times, tinted with the alternate theme colour.
 */
package com.rallarex.todolist.clockin.adapter

import app.presenter.AppUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.widget.CircleView
import app.util.CommonUtils

class ClockInStatisticsListAdapter : BaseQuickAdapter<ClockInNodeModel, BaseViewHolder>(R.layout.item_clock_in_statistics_list){
    private val textPadding8 = AppUtils.intDpToPx(8)

    /**
     * This flag is read on every bind, so changing it affects only rows bound afterwards unless
     * the list is refreshed.
     */
    var showDaysOnly = false

    override fun convert(holder: BaseViewHolder, item: ClockInNodeModel) {
        val finishTimes = item.finish_times
        val needTimes = item.total_need_times

        // 设置圆形图标
        holder.itemView.findViewById<CircleView>(R.id.item_clock_in_icon_bg).setCircleBg(item.color)
        
        // 设置习惯图标
        AppUtils.loadHabitImage(context, item.logo_url, holder.itemView.findViewById<ImageView>(R.id.item_clock_in_icon))
        
        // 设置标题
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_title).apply {
            text = item.title
        }
        
        // 设置打卡状态文本
        if (showDaysOnly) {
            // In days-only mode the needed count is not shown, only finish_times.
            holder.itemView.findViewById<TextView>(R.id.item_clock_in_finish_state).text = "已打卡${finishTimes}天"
        } else {
            holder.itemView.findViewById<TextView>(R.id.item_clock_in_finish_state).text = "已打卡：${finishTimes}/${needTimes}"
        }

        // 设置进度条
        holder.itemView.findViewById<ProgressBar>(R.id.item_clock_in_progress_bar).apply {
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // for example, 3 finishes with 10 needed fills 30% of the bar.
            max = needTimes
        }
        holder.itemView.findViewById<ProgressBar>(R.id.item_clock_in_progress_bar).apply {
            progress = finishTimes
        }
        holder.itemView.findViewById<ProgressBar>(R.id.item_clock_in_progress_bar).apply {
            // The tint comes from the colour resource id returned by CommonUtils.getAltThemeResId,
            // read on each bind.
            val alt = CommonUtils.getAltThemeResId()
            progressTintList = context.getColorStateList(alt)
        }
    }
}
