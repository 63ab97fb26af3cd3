/*
 * Copy handler for a row of the level-1 task list. After the click throttle, it sends a copy
 * request for the bound task's id through the activity's presenter. SyncCallback handles the
 * result.
 */
package app.company.listener2;

import app.company.presenter.SyncCallback;
import app.company.presenter.TaskPresenter;
import app.util.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class OrderByClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final FinishedModel item;
  public final RecyclerView.ViewHolder viewHolder;

  public OrderByClick(CompanyLevel1TaskAllAdapter adapter, FinishedModel item, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.item = item;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    final FinishedModel item = this.item;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    // Taps rejected by the click throttle send no request.
    if(AppUtils.isClickAllowed()) {
      if(adapter.listener != null) {
        viewHolder.getLayoutPosition();
        // The listener must be a Level1LabelTaskListActivity, whose presenter sends the request.
        TaskPresenter presenter = ((Level1LabelTaskListActivity) adapter.listener).presenter;
        String taskId = item.getTaskId();
        // Only the uuid field of OrderByParams is set.
        OrderByParams params = new OrderByParams();
        params.uuid = taskId;
        // The task is the one bound at construction, not one looked up by position, so the request
        // targets that task even if its row has moved.
        presenter.subscribe(presenter.api.copyCompanyTodo(params), new SyncCallback(presenter));
      }
    }

  }
}
