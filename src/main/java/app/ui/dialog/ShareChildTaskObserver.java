/*
 * Observes the child-task list for SharePopupWindow. A null or empty list hides childTaskList. A
 * non-empty one shows it, creating and attaching the adapter on first delivery. Later deliveries
 * replace the existing adapter's data in place and refresh every row.
 */
package app.ui.dialog;

import android.view.View;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.widget.dialog.adapter.ShareChildTaskAdapter;

import java.util.List;

public final class ShareChildTaskObserver implements Observer {
    public final SharePopupWindow popup;

    public ShareChildTaskObserver(SharePopupWindow sharePopupWindow) {
        this.popup = sharePopupWindow;
    }

    @Override
    public final void onChanged(Object childTasks) {
        SharePopupWindow sharePopupWindow = this.popup;
        List list = (List) childTasks;
        // Null or empty hides the list and leaves any existing adapter untouched.
        if (list == null || list.size() <= 0) {
            sharePopupWindow.childTaskList.setVisibility(View.GONE);
            return;
        }
        sharePopupWindow.childTaskList.setVisibility(View.VISIBLE);
        BaseQuickAdapter shareChildTaskAdapter = sharePopupWindow.childTaskAdapter;
        if (shareChildTaskAdapter == null) {
            // The first non-empty delivery creates and attaches the adapter; later deliveries
            // reuse it.
            ShareChildTaskAdapter newAdapter = new ShareChildTaskAdapter(list);
            sharePopupWindow.childTaskAdapter = newAdapter;
            sharePopupWindow.childTaskList.setAdapter(newAdapter);
            return;
        }
        // The same adapter and data list are kept, so clearing and refilling is followed by a full
        // refresh.
        shareChildTaskAdapter.getData().clear();
        sharePopupWindow.childTaskAdapter.getData().addAll(list);
        sharePopupWindow.childTaskAdapter.notifyDataSetChanged();
    }
}
