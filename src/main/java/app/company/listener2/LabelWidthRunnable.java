/*
 * Limits a task row's title to the width left over by the other views in the row, then makes it
 * single-line and ellipsized at the end. Each width comes from getWidth(), which is 0 until the
 * view is laid out, so this must run after the row's layout.
 */
package app.company.listener2;

import android.text.TextUtils;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

public final class LabelWidthRunnable implements Runnable {
    public final CompanyLevel1TaskAllAdapter adapter;
    public final CompanyLevel1TaskAllAdapter.TaskViewHolder holder;
    public final int position;

    public LabelWidthRunnable(CompanyLevel1TaskAllAdapter adapter, CompanyLevel1TaskAllAdapter.TaskViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseAdapter baseAdapter = this.adapter;
        CompanyLevel1TaskAllAdapter.TaskViewHolder holder = this.holder;
        int position = this.position;
        int panelWidth = holder.itemPanel.getWidth();
        int finishWidth = holder.btnFinish.getWidth();
        int markWidth = holder.btnMark.getWidth();
        int timeWidth = holder.tvShowTime.getWidth();
        int repetitionWidth = holder.ivRepetition.getWidth();
        int subtaskWidth = holder.tvSubtaskStatus.getWidth();
        // Width left for the title after the fixed views of the row
        int remainingWidth = panelWidth - finishWidth - markWidth - timeWidth;
        int narrowWidth = AppHelper.dimensionDifference(baseAdapter.context, R.dimen.task_title_margin, remainingWidth - subtaskWidth - repetitionWidth);
        // Row 0 keeps room for its subtask status and uses the title_width_extra dimension. Other
        // rows use task_title_margin.
        int maxWidth = position == 0 ? AppHelper.dimensionDifference(baseAdapter.context, R.dimen.title_width_extra, remainingWidth - repetitionWidth) : narrowWidth;
        holder.tvTaskTitle.setMaxWidth(maxWidth);
        holder.tvTaskTitle.setSingleLine(true);
        holder.tvTaskTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
