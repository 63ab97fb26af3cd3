/*
 * Asks for confirmation before deleting a task on the all-tasks screen. One DeleteConfirmDialog is
 * kept on the activity and reused. Each click gives it a new DeleteTaskCallback holding the row's
 * position and model, then shows it.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.DeleteTaskCallback;
import app.util.AppUtils;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class Level1TaskRemoveListener implements View.OnClickListener {
	public final Level1TaskAllAdapter adapter;
	public final FinishedModel model;
	public final RecyclerView.ViewHolder holder;

	public Level1TaskRemoveListener(Level1TaskAllAdapter level1TaskAllAdapter, FinishedModel finishedModel, RecyclerView.ViewHolder viewHolder) {
		this.adapter = level1TaskAllAdapter;
		this.model = finishedModel;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		Level1TaskAllAdapter adapter = this.adapter;
		FinishedModel model = this.model;
		RecyclerView.ViewHolder holder = this.holder;
		if (AppUtils.isClickAllowed()) {
			if (adapter.actionListener != null) {
				// The position is read at click time, so the callback gets the row's current place
				// in the list.
				int position = holder.getLayoutPosition();
				Level1TaskAllActivity level1TaskAllActivityReference = (Level1TaskAllActivity) adapter.actionListener;
				if (level1TaskAllActivityReference.popupHelper == null) {
					level1TaskAllActivityReference.popupHelper = new DeleteConfirmDialog(level1TaskAllActivityReference);
				}
				// Replacing the listener on each click stops the shared dialog from acting on a
				// row chosen earlier.
				level1TaskAllActivityReference.popupHelper.setOnDeleteListener(new DeleteTaskCallback(level1TaskAllActivityReference, position, model));
				level1TaskAllActivityReference.popupHelper.show();
			}
		}
	}
}
