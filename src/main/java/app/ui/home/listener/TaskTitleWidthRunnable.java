package app.ui.home.listener;

import android.text.TextUtils;

import app.common.android.util.SizeUtils;

import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;

/**
 * Caps the title width from the measured widths of the other row views, so it must run after
 * layout, when getWidth() has real values.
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
    int width = holder.contentLayout.getWidth();
    int checkWidth = holder.checkView.getWidth();
    int moreWidth = holder.moreView.getWidth();
    int dragWidth = holder.dragView.getWidth();
    int repeatWidth = holder.repeatView.getWidth();
    int labelWidth = holder.labelView.getWidth();
    int available = width - checkWidth - moreWidth - dragWidth;
    int withLabel = SizeUtils.subtractDimen(baseAdapter.context, 2131165406, available - labelWidth - repeatWidth);
    // Row 0 leaves the label width in and subtracts a different dimension. Example: content 300,
    // check 40, more 40, drag 20 leaves 200 before repeat and label come off.
    int maxWidth = position == 0 ? SizeUtils.subtractDimen(baseAdapter.context, 2131165362, available - repeatWidth) : withLabel;
    holder.titleView.setMaxWidth(maxWidth);
    holder.titleView.setSingleLine(true);
    holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
  }
}
