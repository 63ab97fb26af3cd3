/*
 * Click handler on an upload file row: when the click throttle allows the click, it removes that
 * file from the adapter's list and tells the adapter about the removal.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;

public final class UploadFileRemoveListener implements View.OnClickListener {
    public final UploadFileAdapter adapter;
    public final UploadFileAdapter.FileViewHolder holder;

    public UploadFileRemoveListener(UploadFileAdapter uploadFileAdapter, UploadFileAdapter.FileViewHolder fileViewHolder) {
        this.adapter = uploadFileAdapter;
        this.holder = fileViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            // The list changes before notifyItemRemoved, because RecyclerView expects the data to
            // reflect the removal when notified.
            this.adapter.items.remove(this.holder.getLayoutPosition());
            this.adapter.notifyItemRemoved(this.holder.getLayoutPosition());
        }
    }
}
