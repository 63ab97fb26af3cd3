package app.ui.home.listener;

import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.widget.MyFlowLayout;

/**
 * 标签被点击
 */
public final class PlannedLabelClickListener implements MyFlowLayout.OnFlowItemClickListener {
    public final PlannedAdapter adapter;

    public PlannedLabelClickListener(PlannedAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only the label is forwarded. The position is ignored, and nothing happens when plannedListener
     * is null.
     */
    @Override
    public final void onItemClick(LabelData data, int position) {
		PlannedAdapter adapter = this.adapter;
		if (adapter.plannedListener != null) {
			adapter.plannedListener.onLabelClick(data);
		}
	}
}
