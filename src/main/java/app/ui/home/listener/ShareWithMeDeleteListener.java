/*
 * Shows the delete-listing confirm dialog for one row. It calls swipeHelper.markNoCurrent() and
 * reuses the activity's removeDialog, building it only once. It then sets the title, attaches a
 * ShareWithMeDeleteListingCallback for the clicked item and position, and shows the dialog.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ShareWithMeDeleteListingCallback;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class ShareWithMeDeleteListener implements View.OnClickListener {
	public final WithPermissionShareWithMeAdapter adapter;
	public final WithPermissionShareWithMeAdapter.DragSubHolder holder;

	public ShareWithMeDeleteListener(WithPermissionShareWithMeAdapter withPermissionShareWithMeAdapter, WithPermissionShareWithMeAdapter.DragSubHolder dragSubHolder) {
		this.adapter = withPermissionShareWithMeAdapter;
		this.holder = dragSubHolder;
	}

	@Override
	public final void onClick(View view) {
		WithPermissionShareWithMeAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;
		// This runs before the listener check, so every click calls it.
		adapter.swipeHelper.markNoCurrent();
		if (adapter.listClickListener != null) {
			GroupItem item = adapter.items.get(holder.getLayoutPosition());
			int layoutPosition = holder.getLayoutPosition();
			// listClickListener must be a ShareWithMeActivity, or the cast throws
			// ClassCastException.
			ShareWithMeActivity activity = (ShareWithMeActivity) adapter.listClickListener;
			if (activity.removeDialog == null) {
				activity.removeDialog = new DeleteConfirmDialog(activity);
			}
			// Only the title is set here. confirmText keeps whatever the dialog already holds,
			// whereas the exit-share listener sets both.
			activity.removeDialog.title = activity.getString(R.string.delete_listing_name);
			// A fresh callback on each click binds the reused dialog to this row's item and
			// position.
			activity.removeDialog.setOnDeleteListener(new ShareWithMeDeleteListingCallback(activity, item, layoutPosition));
			activity.removeDialog.show();
		}
	}
}
