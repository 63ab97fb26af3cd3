/*
 * Toggles a child task's finished flag when its check control is tapped, then has the adapter
 * rebind that row. The task is looked up on each click by the holder's current layout position,
 * not by a position fixed at bind time.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

import app.util.AppUtils;
import app.util.CommonUtils;

public final class ChildTaskCheckListener implements View.OnClickListener {
	public final ChildTaskAdapter adapter;
	public final ChildTaskAdapter.TaskViewHolder holder;

	public ChildTaskCheckListener(ChildTaskAdapter childTaskAdapter, ChildTaskAdapter.TaskViewHolder viewHolder) {
		this.adapter = childTaskAdapter;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		ChildTaskAdapter adapter = this.adapter;
		ChildTaskAdapter.TaskViewHolder holder = this.holder;
		if (AppUtils.isClickAllowed()) {
			// The ringtone plays only when the box is not yet selected, which is the tap that is
			// about to mark the task finished.
			if (!holder.checkBox.isSelected()) {
				CommonUtils.playRingtone(MyApplication.appContext);
			}
			TodoEntity taskEntity = adapter.items.get(holder.getLayoutPosition());
			// 1 - flag turns 0 into 1 and 1 into 0, so the flag must only ever hold 0 or 1.
			taskEntity.setIsFinish(1 - taskEntity.getIsFinish());
			adapter.notifyItemChanged(holder.getLayoutPosition());
		}
	}
}
