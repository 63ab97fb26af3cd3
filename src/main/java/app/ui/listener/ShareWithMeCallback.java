package app.ui.listener;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppUtils;
import app.util.CommonUtils;

/**
 * Lambda-equivalent {@link DeleteConfirmDialog.DeleteListener} for a group in
 * {@link ShareWithMeActivity}.
 * <p>
 * Performs the following:
 * <ul>
 *   <li>Checks network connectivity. If available, sets
 *       {@code selectedType = 0}, stores the selected position,
 *       and asks the presenter to delete the group.</li>
 *   <li>If no network, shows a "no network" toast.</li>
 * </ul>
 */
public class ShareWithMeCallback implements DeleteConfirmDialog.DeleteListener {
  private final ShareWithMeActivity activity;

  private final GroupItem item;
  private final int position;

  public ShareWithMeCallback(ShareWithMeActivity activity, GroupItem item, int position) {
    this.activity = activity;
    this.item = item;
    this.position = position;

  }

  @Override
  public void onConfirm() {
    new Gson().toJson(this.item);
    // Without a network nothing is sent, and the activity's selection fields stay as they were.
    if (AppUtils.isNetworkAvailable(activity)) {
      ShareWithMeActivity shareActivity = this.activity;
      // The type and position are stored on the activity before the request. This callback keeps
      // no other record of them.
      shareActivity.selectedType = 0;
      shareActivity.selectedPosition = this.position;
      shareActivity.presenter.fetchSharedProject(this.item.getId());
    } else {
      CommonUtils.showCenteredToast(this.activity.getString(R.string.without_network));
    }
  }

  /**
   * Cancelling leaves the group and the activity's selection unchanged.
   */
  @Override
  public void onCancel() {
  }
}
