/*
 * Relays a label tap in a with-permission task row to the adapter's TaskItemListener. The tapped
 * view index is resolved against the label list captured when the row was bound.
 */
package app.ui.home.listener;

import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;

public final class WithPermissionLabelListener implements com.rallarex.todolist.widget.MyFlowLayout.OnFlowItemClickListener {
    public final com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter adapter;
    public final java.util.List labels;

    @Override
    public final void onItemClick(com.rallarex.todolist.db.model.LabelData modelVar, int viewIndex) {
        // When the label list is null, every tap does nothing.
        if (labels != null) {
            WithPermissionTaskAdapter.TaskItemListener listener = adapter.listener;
            if (listener != null) {
                // The label sent is taken from labels by view index rather than from the LabelData
                // argument. View index i must therefore match entry i of the list, and each entry
                // must be a PullTaskLabelModel or the cast throws.
                listener.onLabelClick((PullTaskLabelModel) labels.get(viewIndex));
            }
        }
    }

    public WithPermissionLabelListener(com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter adapter, java.util.List labels) {
        this.adapter = adapter;
        this.labels = labels;
    }
}
