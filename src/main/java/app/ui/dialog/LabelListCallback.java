/*
 * Callback that puts a loaded share list into the owning GroupListPresenter. A null or empty list
 * hides the presenter's recycler view. Otherwise the view is shown, and tempItems is emptied,
 * refilled from the list by appendShareItems, then passed to expandItems and showSharedItems.
 */
package app.ui.dialog;

import android.view.View;

import java.util.List;

public final class LabelListCallback implements ShareListCallback {

    public final app.ui.dialog.GroupListPresenter owner;

    public LabelListCallback(app.ui.dialog.GroupListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onShareListLoaded(List list) {
        app.ui.dialog.GroupListPresenter dialog = this.owner;
        if (list != null && list.size() > 0) {
            dialog.recyclerView.setVisibility(View.VISIBLE);
            if (dialog.tempItems.size() > 0) {
                dialog.tempItems.clear();
            }
            dialog.appendShareItems(list, dialog.tempItems, 2);
            dialog.expandItems(dialog.tempItems);
            dialog.showSharedItems(dialog.tempItems);
        } else {
            dialog.recyclerView.setVisibility(View.GONE);
        }
    }
}
