package app.ui.listeners.edit;

import android.view.View;

import app.ui.dialog.GroupListPresenter;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.action.EditActionActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.Objects;

/**
 * Handles group selection in the move-to dialog and updates the action's group state in
 * EditActionActivity.
 */
public final class GroupSelectCallback implements GroupListPresenter.OnGroupItemSelectListener {
    /**
     * Host activity used to update group controls and identifiers.
     */
    public final EditActionActivity activity;

    /**
     * @param activity host activity receiving group selection.
     */
    public GroupSelectCallback(EditActionActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the selected group's id and shows its name as selected; does nothing for null.
     *
     * @param moveToItem selected group entry; null means no update is applied.
     */
    @Override
    public final void onGroupItemSelected(GroupItem moveToItem) {
        EditActionActivity host = activity;
        Objects.requireNonNull(host);
        if (moveToItem != null) {
            // projectUuid keeps the chosen group's id, while the label only shows its content
            // text.
            host.projectUuid = moveToItem.getId();
            host.mTxtListing.setText(moveToItem.getContent());
            host.mImgListing.setSelected(true);
            // Uses the same color resource as the calendar row for a chosen value.
            host.mTxtListing.setTextColor(ContextCompat.getColor(host, R.color.detail_value_selected));
            // The delete control appears only after a group is chosen.
            host.mImgListingDelete.setVisibility(View.VISIBLE);
        }
    }
}
