/*
 * Move-to-list handler for a row of the level-1 task list. After the click throttle, it stores the
 * row position on the activity. It then opens the activity's shared group list dialog, aimed at
 * the task's current listing, with a GroupMoveCallback for this task attached.
 */
package app.company.listener2;

import app.company.listener.GroupMoveCallback;
import app.ui.dialog.GroupListPresenter;
import app.util.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class ShowListingDialogClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final FinishedModel item;
  public final RecyclerView.ViewHolder viewHolder;

  public ShowListingDialogClick(CompanyLevel1TaskAllAdapter adapter, FinishedModel item, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.item = item;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    FinishedModel item = this.item;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    if(AppUtils.isClickAllowed()) {
      if(adapter.listener != null) {
        int layoutPosition = viewHolder.getLayoutPosition();
        Level1LabelTaskListActivity activity = (Level1LabelTaskListActivity) adapter.listener;
        // The position is kept on the activity, because the dialog it serves is shared across all
        // rows.
        activity.selectedIndex = layoutPosition;
        // The dialog is built once per activity. radioMode is set only at creation, so later
        // clicks keep mode 3.
        if(activity.moveToDialog == null) {
          GroupListPresenter newDialog = activity.moveToDialog = new GroupListPresenter(activity);
          newDialog.radioMode = 3;
        }
        // The search keyword and the radio check are refreshed on every click to match this task's
        // listing id.
        activity.moveToDialog.setSearchKeyword(item.getModel().getListingId());
        activity.moveToDialog.checkCurrentRadio();
        GroupListPresenter dialog = activity.moveToDialog;
        // The selection listener is replaced on each click so the reused dialog moves the tapped
        // task.
        dialog.selectionListener = new GroupMoveCallback(activity, item);
        dialog.show();
      }
    }

  }
}
