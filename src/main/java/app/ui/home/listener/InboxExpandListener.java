/*
 * Expands or collapses a group row in WithPermissionTaskAdapter by splicing the group's child
 * models into or out of the flat items list right after it. A group whose status equals
 * collapsedState has its children removed and status set to 0; any other status inserts them and
 * sets collapsedState. Each change notifies only the affected range, rotates groupArrow and sets
 * adapter.enabled, to false after removal and true after insertion.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class InboxExpandListener implements View.OnClickListener {
    public final WithPermissionTaskAdapter adapter;
    public final String label;
    public final RecyclerView.ViewHolder viewHolder;
    public final WithPermissionTaskAdapter.GroupViewHolder holder;

    public InboxExpandListener(WithPermissionTaskAdapter adapter, String label, RecyclerView.ViewHolder viewHolder, WithPermissionTaskAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.label = label;
        this.viewHolder = viewHolder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		WithPermissionTaskAdapter adapter = this.adapter;
		String label = this.label;
		RecyclerView.ViewHolder viewHolder = this.viewHolder;
		WithPermissionTaskAdapter.GroupViewHolder holder = this.holder;
		// 判断标签不为空
		if (!TextUtils.isEmpty(label)) {
			// The layout position is read several times; the list is not changed until after those
			// reads, so they agree.
			if (adapter.items.get(viewHolder.getLayoutPosition()).getStatus() == adapter.collapsedState) {
				ImageView iv = holder.groupArrow;
				InboxItemModel data = adapter.items.get(viewHolder.getLayoutPosition());
				int position = viewHolder.getLayoutPosition();
				// Groups with no child models ignore the click in both branches.
				if (data.getDatas() != null && data.getDatas().size() > 0) {
					int num = data.getDatas().size();
					// Children occupy position+1 through position+num, and subList's end is
					// exclusive, hence offsetValue+1. Example: group at 3 with 2 children clears
					// indices 4 and 5 and reports 2 removed.
					int offsetValue = position + num;
					if (offsetValue > position) {
						adapter.items.subList(position + 1, offsetValue + 1).clear();
						data.setStatus(0);
						adapter.notifyItemRangeRemoved(position + 1, offsetValue - position);
						adapter.animateRotation(iv, 0);
						adapter.enabled = false;
					}
				}
			} else {
				ImageView iv = holder.groupArrow;
				InboxItemModel data = adapter.items.get(viewHolder.getLayoutPosition());
				int position = viewHolder.getLayoutPosition();
				if (data.getDatas() != null && data.getDatas().size() > 0) {
					// Children go back in directly after the group, and the inserted count equals
					// the child list size.
					adapter.items.addAll(position + 1, data.getDatas());
					data.setStatus(adapter.collapsedState);
					adapter.notifyItemRangeInserted(position + 1, data.getDatas().size());
					adapter.animateRotation(iv, adapter.collapsedState);
					adapter.enabled = true;
				}
			}
		}
	}
}
