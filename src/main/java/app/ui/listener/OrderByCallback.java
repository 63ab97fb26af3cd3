/*
 * Handles the two buttons of a bottom confirm dialog. Cancel does nothing. Confirm sends an
 * archive request for the screen's current listing through the presenter, but only when the
 * network is available, and hands the reply to a ListingProgressCallback built with the presenter
 * and 1.
 */
package app.ui.listener;

import app.presenter.InboxPresenter;
import app.presenter.ListingProgressCallback;
import app.ui.dialog.BottomConfirmDialog;
import app.util.AppUtils;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;

/**
 * Confirm handler that archives the current listing on the server.
 */
public class OrderByCallback implements BottomConfirmDialog.ConfirmListener {
    public final WithPermissionBFSActivity activity;

    public OrderByCallback(WithPermissionBFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {}

    @Override
    public void onPositiveClick() {
        WithPermissionBFSActivity bfsActivity = this.activity;
        // Without a network, confirming sends nothing and shows no message here.
        if (AppUtils.isNetworkAvailable(bfsActivity)){
            bfsActivity = this.activity;
            InboxPresenter presenter = bfsActivity.presenter;
            String listingId = bfsActivity.currentGroup.getId();
            OrderByParams params = new OrderByParams();
            // The listing id is sent as the uuid of the archive request.
            params.uuid = listingId;
            presenter.subscribe(presenter.api.archiveCompany(params), new ListingProgressCallback(presenter, 1));
        }
    }
}
