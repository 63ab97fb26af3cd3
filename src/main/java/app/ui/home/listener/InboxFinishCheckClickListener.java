/*
 * Handles a tap on an inbox item's finish check. After the click throttle and a swipeEnabled
 * check, it toggles the item's finish state, saves it via updateFinishState and calls
 * listener.onListChanged. The ringtone plays only when the check was not selected. Unfinished
 * recurring items are not toggled; they go to listener.onItemMark instead.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class InboxFinishCheckClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ItemHolder holder;
    public final RecyclerView.ViewHolder viewHolder;

    public InboxFinishCheckClickListener(InboxAdapter adapter, InboxAdapter.ItemHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
		InboxAdapter adapter = this.adapter;
		InboxAdapter.ItemHolder holder = this.holder;
		RecyclerView.ViewHolder viewHolder = this.viewHolder;
		if (!AppUtils.isClickAllowed()) {
			return;
		}
		if (!adapter.swipeEnabled) {
			return;
		}
		if (!holder.finishCheck.isSelected()) {
			CommonUtils.playRingtone(MyApplication.appContext);
		}
		// The parent RecyclerView is passed to toggleFinishState; it stays null when the item view
		// is not attached to one.
		ViewParent parent = holder.itemView.getParent();
		RecyclerView recyclerView = null;
		if (parent instanceof RecyclerView) {
			recyclerView = (RecyclerView) parent;
		}
		int position = viewHolder.getLayoutPosition();
		// A negative layout position, such as -1 for a detached holder, ends the click before
		// items is read.
		if (position < 0) {
			return;
		}
		InboxItemModel data = adapter.items.get(position);
		// 未完成的重复任务不可标完成
		if (!TextUtils.isEmpty(data.getRecurrenceRule())
				&& data.getIsFinish() == 0) {
			if (adapter.listener != null) {
				adapter.listener.onItemMark(data, position);
			}
			return;
		}
		// With notifyMoves, toggleFinishState changes the row and returns the model to save;
		// otherwise the row is removed and its flag flipped here.
		if (adapter.notifyMoves) {
			data = adapter.toggleFinishState(position, recyclerView, true);
			adapter.updateFinishState(data);
		} else {
			adapter.items.remove(position);
			adapter.notifyItemRemoved(position);
			// 1 - isFinish flips 0 to 1 and 1 to 0.
			int status = 1 - data.getIsFinish();
			data.setIsFinish(status);
			adapter.updateFinishState(data);
		}
		// onListChanged runs after both branches, but not after the recurring-item return.
		if (adapter.listener != null) {
			adapter.listener.onListChanged();
		}
	}
}
