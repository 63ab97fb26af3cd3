/*
 * Delete button handler for a row of the level-1 task list. After the click throttle and a network
 * check, it shows a confirmation dialog kept on the hosting activity, with a callback that carries
 * this row's position and task. With no network it shows a centered toast instead. Without a
 * listener or a current label, nothing happens.
 */
package app.company.listener2;

import app.company.listener.DeleteConfirmCallback;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppUtils;
import app.util.CommonUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class DeleteTaskClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final FinishedModel item;
  public final RecyclerView.ViewHolder viewHolder;

  public DeleteTaskClick(CompanyLevel1TaskAllAdapter adapter, FinishedModel item, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.item = item;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    FinishedModel item = this.item;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    // Taps rejected by AppUtils.isClickAllowed do nothing at all.
    if(AppUtils.isClickAllowed()) {
      if(adapter.listener != null) {
        int layoutPosition = viewHolder.getLayoutPosition();
        // The listener must be a Level1LabelTaskListActivity; any other listener type throws
        // ClassCastException at this cast.
        Level1LabelTaskListActivity activity = (Level1LabelTaskListActivity) adapter.listener;
        if(AppUtils.isNetworkAvailable(activity)) {
          if(activity.currentLabel != null) {
            // The dialog is created once per activity and reused; later clicks only replace its
            // delete listener.
            if(activity.pendingDialog == null) {
              activity.pendingDialog = new DeleteConfirmDialog(activity);
            }
            // A fresh callback on each click binds this click's position and item, so the shared
            // dialog acts on the tapped task.
            activity.pendingDialog.setOnDeleteListener(new DeleteConfirmCallback(activity, layoutPosition, item));
            activity.pendingDialog.show();
          }
        } else {
          CommonUtils.showCenteredToast(activity.getString(R.string.network_unavailable_check));
        }
      }
    }

  }
}
