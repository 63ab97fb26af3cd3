/*
 * Shows the exit-share confirm dialog for one row. It calls swipeHelper.markNoCurrent() and reuses
 * the activity's moveDialog, building it only once. It then sets the dialog's title and confirm
 * text, attaches a ShareWithMeCallback for the clicked item and position, and shows it.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ShareWithMeCallback;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class ShareWithMeConfirmListener implements View.OnClickListener {
	public final WithPermissionShareWithMeAdapter adapter;
	public final WithPermissionShareWithMeAdapter.DragSubHolder holder;

	public ShareWithMeConfirmListener(WithPermissionShareWithMeAdapter withPermissionShareWithMeAdapter, WithPermissionShareWithMeAdapter.DragSubHolder dragSubHolder) {
		this.adapter = withPermissionShareWithMeAdapter;
		this.holder =  dragSubHolder;
	}

	@Override
	public final void onClick(View view) {
		WithPermissionShareWithMeAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;
		// This runs before the listener check, so it happens even when no listener is set.
		adapter.swipeHelper.markNoCurrent();
		if (adapter.listClickListener != null) {
			GroupItem item = adapter.items.get(holder.getLayoutPosition());
			int layoutPosition = holder.getLayoutPosition();
			// listClickListener must be a ShareWithMeActivity, or the cast throws
			// ClassCastException.
			ShareWithMeActivity activity = (ShareWithMeActivity) adapter.listClickListener;
			// This dialog is kept apart from removeDialog, so each keeps its own texts.
			if (activity.moveDialog == null) {
				activity.moveDialog = new DeleteConfirmDialog(activity);
			}
			// The title and confirm text are assigned on every click before show(), so the strings
			// shown always come from this listener.
			activity.moveDialog.title = activity.getString(R.string.exit_share_message);
			activity.moveDialog.confirmText = activity.getString(R.string.exit_share_confirm);
			// A new callback on each click ties the dialog to this row's item and position and
			// replaces any earlier row's callback.
			activity.moveDialog.setOnDeleteListener(new ShareWithMeCallback(activity, item, layoutPosition));
			activity.moveDialog.show();
		}
	}
}
