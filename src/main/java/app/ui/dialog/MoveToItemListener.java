/*
 * Adapter click handler for the move-to list that hands the tapped group to
 * MoveToDialog.selectItem. The position argument is not used.
 */
package app.ui.dialog;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class MoveToItemListener implements MoveToAdapter.OnListClickListener {
    public final MoveToDialog dialog;

    public MoveToItemListener(MoveToDialog moveToDialog) {
        this.dialog = moveToDialog;
    }

    @Override
    public final void onItemClick(GroupItem groupItem, int position) {
        this.dialog.selectItem(groupItem);
    }
}
