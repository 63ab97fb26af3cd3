/*
 * Forwards a MoveToAdapter row tap to the presenter's selectItem with the tapped GroupItem; the
 * row position is ignored.
 */
package app.ui.dialog;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class GroupMoveForwarder implements MoveToAdapter.OnListClickListener {
    public final GroupListPresenter host;

    public GroupMoveForwarder(GroupListPresenter host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(GroupItem item, int position) {
        host.selectItem(item);
    }
}
