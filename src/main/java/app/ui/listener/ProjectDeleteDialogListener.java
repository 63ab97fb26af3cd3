/*
 * When the delete dialog is confirmed, sends a delete of the current company group to the server;
 * cancel does nothing.
 */
package app.ui.listener;

import app.presenter.InboxPresenter;
import app.presenter.CompanyGroupDeleteCallback;
import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;

import java.util.Objects;

public class ProjectDeleteDialogListener implements DeleteConfirmDialog.DeleteListener {
   public final WithPermissionBFSActivity activity;

   public ProjectDeleteDialogListener(WithPermissionBFSActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onConfirm() {
      int defaultMode = WithPermissionBFSActivity.DEFAULT_MODE;
      InboxPresenter presenter = activity.presenter;
      String groupId = activity.currentGroup.getId();
      Objects.requireNonNull(presenter);
      // The request carries the current group's id as uuid, type "2" and op_type "del".
      // CompanyGroupDeleteCallback receives the presenter and these params along with the
      // response.
      UploadProjectParams params = new UploadProjectParams();
      params.uuid = groupId;
      params.type = "2";
      params.op_type = "del";
      presenter.subscribe(presenter.api.commitCompanyProject(params), new CompanyGroupDeleteCallback(presenter, params));
   }

   @Override
   public void onCancel() {
   }
}
