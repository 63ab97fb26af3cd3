/*
 * Runs when the user confirms the dialog for a shared group item. With a network connection, it
 * records the item's position and a type of 1 on the activity and asks the presenter to fetch the
 * shared project by the item's id. Without a connection, it only shows a network warning toast.
 */
package app.ui.listener;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppUtils;
import app.util.CommonUtils;

public class ShareWithMeConfirmListener implements DeleteConfirmDialog.DeleteListener {

    public final ShareWithMeActivity activity;
    public final GroupItem item;
    /**
     * Adapter position of the item when the dialog was opened; on confirm it is copied to
     * activity.selectedPosition.
     */
    public final int position;

    public ShareWithMeConfirmListener(ShareWithMeActivity activity, GroupItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onConfirm() {

        Gson gson = new Gson();
        String json = gson.toJson(item);
        //判断网络
        if (AppUtils.isNetworkAvailable(activity)) {
            // selectedType and selectedPosition are stored on the activity before fetchSharedProject is
            // called.
            activity.selectedType = 1;
            activity.selectedPosition = position;
            activity.presenter.fetchSharedProject(item.getId());
        } else {
            CommonUtils.showCenteredToast(activity.getString(R.string.network_warning));
        }
    }

    /**
     * Cancelling changes nothing.
     */
    @Override
    public void onCancel() {
    }
}
