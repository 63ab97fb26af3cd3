package app.ui.dialog;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import java.util.List;
import java.util.Objects;

public final class MoveToGroupCallback implements MoveToAdapter.OnMultiSelectListener {
    public final GroupListPresenter owner;
    public MoveToGroupCallback(GroupListPresenter owner) { this.owner = owner; }

    @Override
    public final void onMultiSelected(List list) {
        GroupListPresenter o = owner;
        Objects.requireNonNull(o);
        // Each element is cast to GroupItem, so a list holding any other type throws before
        // selectedItems is replaced.
        for (int i = 0; i < list.size(); i++) {
            ((GroupItem) list.get(i)).getContent();
        }
        // The list is kept by reference, not copied.
        o.selectedItems = list;
    }
}
