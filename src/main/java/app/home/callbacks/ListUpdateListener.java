/*
 * Share-list callback that redraws only row 0 of the fragment's homeDragAdapter once the list
 * loads. It does not read the loaded list.
 */
package app.home.callbacks;

import app.ui.dialog.ShareListCallback;

import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

import java.util.List;

public final class ListUpdateListener implements ShareListCallback {
    public final HomeListFragment fragment;

    @Override
    public final void onShareListLoaded(List list) {
        this.fragment.homeDragAdapter.notifyItemChanged(0);
    }

    public ListUpdateListener(HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
