/*
 * Opens NewProActivity for a row's item from the share-with-me list, after calling
 * swipeHelper.markNoCurrent().
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.create.NewProActivity;

public final class ShareWithMeEditListener implements View.OnClickListener {
	public final WithPermissionShareWithMeAdapter adapter;
	public final RecyclerView.ViewHolder holder;

	public ShareWithMeEditListener(WithPermissionShareWithMeAdapter withPermissionShareWithMeAdapter, RecyclerView.ViewHolder viewHolder) {
		this.adapter = withPermissionShareWithMeAdapter;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		WithPermissionShareWithMeAdapter adapter = this.adapter;
		RecyclerView.ViewHolder holder = this.holder;
		// This runs even when no listener is set, since it comes before the check.
		adapter.swipeHelper.markNoCurrent();
		if (adapter.listClickListener != null) {
			// The listener must be a ShareWithMeActivity and is used as the start context. The
			// item comes from the holder's layout position, and 2 and 5 are passed as they stand.
			NewProActivity.start((ShareWithMeActivity) adapter.listClickListener, adapter.items.get(holder.getLayoutPosition()), 2, 5);
		}
	}
}
