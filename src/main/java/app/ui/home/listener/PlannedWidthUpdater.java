/*
 * A Runnable that sizes a planned row's title. It subtracts the other row views' widths from the
 * row's width, sets the title's maximum width from the result, and makes the title one line ending
 * in an ellipsis. It reads measured widths, which are 0 before layout, so it needs to run after
 * the views have been laid out.
 */
package app.ui.home.listener;

import android.text.TextUtils;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.R;

public final class PlannedWidthUpdater implements java.lang.Runnable {
    public final com.rallarex.todolist.ui.home.adapter.PlannedAdapter adapter;
    public final com.rallarex.todolist.ui.home.adapter.PlannedAdapter.PlannedHolder holder;
    public final int position;

    @Override
    public final void run() {
        // Limits the title to the width left over by the other views in the row
        int width = holder.layoutItem.getWidth();
        int checkWidth = holder.ivCheck.getWidth();
        int starWidth = holder.ivStar.getWidth();
        int timeWidth = holder.tvTime.getWidth();
        int progressWidth = holder.tvProgress.getWidth();
        // The progress width is left out here and handled below. For example, a 600 px row with a
        // 40 px check, a 40 px star and a 100 px time leaves 420.
        int available = width - checkWidth - starWidth - timeWidth;
        int withProgress = AppHelper.dimensionDifference(adapter.context, R.dimen.task_title_margin, available - progressWidth);
        // The row at position 0 passes available straight to title_width_extra. Every other row
        // uses the task_title_margin result, which is computed from available minus the progress
        // width; for example, 420 minus 80 gives 340.
        int maxWidth = position == 0 ? AppHelper.dimensionDifference(adapter.context, R.dimen.title_width_extra, available) : withProgress;
        holder.tvTaskName.setMaxWidth(maxWidth);
        holder.tvTaskName.setSingleLine(true);
        holder.tvTaskName.setEllipsize(TextUtils.TruncateAt.END);
    }

    public PlannedWidthUpdater(com.rallarex.todolist.ui.home.adapter.PlannedAdapter adapter, com.rallarex.todolist.ui.home.adapter.PlannedAdapter.PlannedHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
