package app.ui.home.listener;

import android.text.TextUtils;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;

/**
 * Caps a task row's title at one ellipsized line whose width depends on the sibling views'
 * measured widths. It must run after the row has been laid out, because getWidth returns 0 before
 * layout and the cap would then be wrong.
 */
public final class TaskTitleWidthRunnable implements Runnable {
  public final Level1TaskAllAdapter adapter;
  public final Level1TaskAllAdapter.TaskViewHolder holder;
  public final int position;

  public TaskTitleWidthRunnable(Level1TaskAllAdapter adapter, Level1TaskAllAdapter.TaskViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void run() {
    BaseAdapter baseAdapter = adapter;
    // The title may only take the width left over by the other views of the row.
    int width = holder.itemContainer.getWidth();
    int checkWidth = holder.checkIcon.getWidth();
    int moreWidth = holder.moreIcon.getWidth();
    int dragWidth = holder.timeText.getWidth();
    int repeatWidth = holder.repeatIcon.getWidth();
    int labelWidth = holder.countText.getWidth();
    // Example: a container of 1000 with check 80, more 60 and time 100 leaves 760. The first row
    // subtracts only the repeat width and adjusts by title_width_extra. Every other row also
    // subtracts the count text's width and adjusts by task_title_margin.
    int available = width - checkWidth - moreWidth - dragWidth;
    int withLabel = AppHelper.dimensionDifference(baseAdapter.context, R.dimen.task_title_margin, available - labelWidth - repeatWidth);
    int maxWidth = position == 0 ? AppHelper.dimensionDifference(baseAdapter.context, R.dimen.title_width_extra, available - repeatWidth) : withLabel;
    holder.titleText.setMaxWidth(maxWidth);
    holder.titleText.setSingleLine(true);
    holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
  }
}
