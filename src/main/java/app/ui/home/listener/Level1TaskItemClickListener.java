/*
 * Opens a task's detail view on the all-tasks screen by passing the item at the holder's layout
 * position, and that position, to the activity's openTaskDetail.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class Level1TaskItemClickListener implements View.OnClickListener {
	public final Level1TaskAllAdapter adapter;
	public final RecyclerView.ViewHolder holder;

	public Level1TaskItemClickListener(Level1TaskAllAdapter level1TaskAllAdapter, RecyclerView.ViewHolder viewHolder) {
		this.adapter = level1TaskAllAdapter;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		Level1TaskAllAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;
		// Unlike the date and remove listeners, this one has no AppUtils.isClickAllowed() check,
		// so a non-null actionListener is enough. That listener must be a Level1TaskAllActivity,
		// or the cast below throws.
		if (adapter.actionListener != null) {
			FinishedModel finishedModel = adapter.items.get(holder.getLayoutPosition());
			int layoutPosition = holder.getLayoutPosition();
			Level1TaskAllActivity level1TaskAllActivity = (Level1TaskAllActivity) adapter.actionListener;
			level1TaskAllActivity.openTaskDetail(finishedModel, layoutPosition);
		}
	}
}
