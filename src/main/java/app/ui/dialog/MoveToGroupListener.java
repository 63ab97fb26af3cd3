/*
 * Forwards a tapped group row from MoveToAdapter to MoveToDialog.selectItem; the row position is
 * not used.
 */
package app.ui.dialog;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class MoveToGroupListener implements MoveToAdapter.OnListClickListener {

    public final MoveToDialog holder;

    public MoveToGroupListener(MoveToDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(GroupItem groupItem, int groupPos) {
        holder.selectItem(groupItem);
    }
}
