package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.CopyTaskRunnable;
import app.util.AppUtils;
import app.util.ThreadPools;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

/**
 * A tap on a finished entry hands a CopyTaskRunnable for this row's model to the worker executor
 * from ThreadPools, so the work runs there rather than inside the click. Taps are dropped by the
 * click throttle or when no action listener is set.
 */
public final class Level1FinishedClickListener implements View.OnClickListener {
  public final Level1TaskAllAdapter adapter;
  public final FinishedModel model;
  public final RecyclerView.ViewHolder holder;

  public Level1FinishedClickListener(Level1TaskAllAdapter adapter, FinishedModel model, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.model = model;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    Level1TaskAllAdapter adapter = this.adapter;
    FinishedModel model = this.model;
    RecyclerView.ViewHolder holder = this.holder;
    if (!AppUtils.isClickAllowed())
      return;
    if (adapter.actionListener == null)
      return;
    holder.getLayoutPosition();
    // The action listener must be a Level1TaskAllActivity, because the runnable is given the
    // activity itself; any other type throws ClassCastException.
    Level1TaskAllActivity activity = (Level1TaskAllActivity) adapter.actionListener;
    ThreadPools.getInstance().workerExecutor.execute(new CopyTaskRunnable(activity, model));
  }
}
