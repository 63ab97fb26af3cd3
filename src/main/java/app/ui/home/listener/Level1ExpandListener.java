/*
 * Opens or closes a header row in Level1TaskAllAdapter by removing or inserting the header's child
 * models directly after it in the flat items list. A header whose status equals defaultStatus has
 * its children removed and status set to 0; any other status inserts them and sets defaultStatus.
 * Each path notifies only the changed range and rotates checkIcon to match the new status.
 */
package app.ui.home.listener;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class Level1ExpandListener implements View.OnClickListener {
    public final Level1TaskAllAdapter adapter;
    public final Level1TaskAllAdapter.HeaderViewHolder holder;

    public Level1ExpandListener(Level1TaskAllAdapter adapter, Level1TaskAllAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		Level1TaskAllAdapter adapter = this.adapter;
		Level1TaskAllAdapter.HeaderViewHolder holder = this.holder;
		if (adapter.items.get(holder.getLayoutPosition()).getStatus() == adapter.defaultStatus) {
			ImageView iv = holder.checkIcon;
			FinishedModel data = adapter.items.get(holder.getLayoutPosition());
			int position = holder.getLayoutPosition();
			// A header with no models ignores the click in both branches.
			if (data.getModels() != null && data.getModels().size() > 0) {
				int num = data.getModels().size();
				int offsetValue = position + num;
				if (offsetValue > position) {
					// subList's end is exclusive: a header at 0 with 3 models clears indices 1 to
					// 3 and reports 3 removed.
					adapter.items.subList(position + 1, offsetValue + 1).clear();
					data.setStatus(0);
					adapter.notifyItemRangeRemoved(position + 1, offsetValue - position);
					adapter.rotateArrow(iv, 0);
				}
			}
		} else {
			ImageView iv = holder.checkIcon;
			FinishedModel data = adapter.items.get(holder.getLayoutPosition());
			int position = holder.getLayoutPosition();
			if (data.getModels() != null && data.getModels().size() > 0) {
				// Models are reinserted right after the header, and the notified count equals the
				// models' size.
				adapter.items.addAll(position + 1, data.getModels());
				data.setStatus(adapter.defaultStatus);
				adapter.notifyItemRangeInserted(position + 1, data.getModels().size());
				adapter.rotateArrow(iv, adapter.defaultStatus);
			}
		}
	}
}
