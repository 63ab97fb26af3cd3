/*
 * Passes a label tapped in an inbox item's flow layout to the adapter's listener through
 * onLabelClicked; the position is ignored, and a null listener makes the tap do nothing.
 */
package app.ui.home.listener;

import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.widget.MyFlowLayout;

/**
 * 标签点击
 */
public final class InboxLabelClickListener implements MyFlowLayout.OnFlowItemClickListener {
    public final InboxAdapter adapter;

    public InboxLabelClickListener(InboxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(LabelData data, int position) {
		InboxAdapter adapter = this.adapter;
		if (adapter.listener != null) {
			adapter.listener.onLabelClicked(data);
		}
	}
}
