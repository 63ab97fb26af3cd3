/*
 * On click, calls swipeHelper.markNoCurrent() and then passes the item at the holder's layout
 * position, and that position, to the adapter's listClickListener.onItemShared.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

public final class HomeDragItemClickListener implements View.OnClickListener {
	public final HomeDragAdapter adapter;
	public final HomeDragAdapter.DragSubHolder holder;

	public HomeDragItemClickListener(HomeDragAdapter homeDragAdapter, HomeDragAdapter.DragSubHolder dragSubHolder) {
		this.adapter = homeDragAdapter;
		this.holder = dragSubHolder;
	}

	@Override
	public final void onClick(View view) {
		HomeDragAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;
		// markNoCurrent is outside the gate, so every click runs it. The forward itself needs both
		// AppUtils.isClickAllowed() and a non-null listener.
		adapter.swipeHelper.markNoCurrent();
		if (AppUtils.isClickAllowed() && adapter.listClickListener != null) {
			adapter.listClickListener.onItemShared(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
		}
	}
}
