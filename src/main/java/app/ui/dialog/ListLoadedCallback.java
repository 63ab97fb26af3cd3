package app.ui.dialog;

import java.util.List;

// Applies a loaded share list to the dialog and restores its selection
public final class ListLoadedCallback implements ShareListCallback {
	public final GroupListPresenter owner;
    public ListLoadedCallback(GroupListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onShareListLoaded(List lists) {
        GroupListPresenter dialog = owner;

        dialog.setSharedList(lists);

        // This runs after setSharedList. A null or empty selectedIds leaves the adapter's
        // selection untouched.
        if(dialog.selectedIds != null && dialog.selectedIds.length > 0) {
            dialog.adapter.selectIds(dialog.selectedIds);
        }
    }
}
