/*
 * Handles a tap on an inbox item's complete control. Items that are not recurring, or are already
 * finished, go to the adapter's toggleTaskFinish. An unfinished recurring item is marked finished
 * here, its row is restyled in place, and it is handed to bottomClickListener.onItemEdit.
 */
package app.ui.home.listener;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class InboxCompleteListener implements View.OnClickListener {
	public final QuickCleanPagerAdapter adapter;
	public final QuickCleanPagerAdapter.ItemViewHolder holder;
	public final InboxItemModel inboxItem;

	public InboxCompleteListener(QuickCleanPagerAdapter quickCleanPagerAdapter, QuickCleanPagerAdapter.ItemViewHolder itemViewHolder, InboxItemModel inboxItemModel) {
		this.adapter = quickCleanPagerAdapter;
		this.holder = itemViewHolder;
		this.inboxItem = inboxItemModel;
	}

	@Override
	public final void onClick(View view) {
		QuickCleanPagerAdapter adapter = this.adapter;
		QuickCleanPagerAdapter.ItemViewHolder holder = this.holder;
		InboxItemModel inboxItem = this.inboxItem;
		InboxItemModel inboxItemModelRef = adapter.items.get(holder.getLayoutPosition());
		// An empty or null recurrence rule, or any non-zero finish flag, takes the toggle path.
		// Only a recurring item with flag 0 reaches the code below.
		if (TextUtils.isEmpty(inboxItemModelRef.getRecurrenceRule()) || inboxItemModelRef.getIsFinish() != 0) {
			adapter.toggleTaskFinish(inboxItemModelRef, holder.getLayoutPosition());
			return;
		}
		// This writes to the model captured at bind time, while the check above read the item at
		// the holder's current position.
		inboxItem.setIsFinish(1);
		TodoEntity entity = inboxItem.getEntity();
		TaskListModel model = inboxItem.getModel();
		// The finish flag is copied to whichever of the entity and the list model exist, so every
		// present copy holds 1.
		if (entity != null) {
			entity.setIsFinish(inboxItem.getIsFinish());
		}
		if (model != null) {
			model.setIsFinish(inboxItem.getIsFinish());
		}
		holder.checkView.setSelected(true);
		holder.titleView.setTextColor(ContextCompat.getColor(adapter.context, R.color.task_title_finished));
		// setFlags replaces the paint's whole flag set with strike-through plus anti-alias; it
		// does not add to the existing flags.
		holder.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		if (adapter.bottomClickListener != null) {
			adapter.bottomClickListener.onItemEdit(inboxItemModelRef, holder.getLayoutPosition());
		}
	}
}
