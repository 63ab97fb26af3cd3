package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;

/**
 * Hands a tapped uploaded file and its position to the adapter's file-click listener.
 */
public final class UploadFileDeleteClickListener implements View.OnClickListener {
    public final UploadFileAdapter adapter;
    public final UploadFileAdapter.FileViewHolder holder;

    public UploadFileDeleteClickListener(UploadFileAdapter uploadFileAdapter, UploadFileAdapter.FileViewHolder fileViewHolder) {
        this.adapter = uploadFileAdapter;
        this.holder = fileViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Nothing happens when the click throttle rejects the tap, when the adapter hides its delete
        // buttons, or when no listener is set.
        if (AppUtils.isClickAllowed() && this.adapter.deleteVisible) {
            UploadFileAdapter.OnFileActionListener listener = this.adapter.itemClickListener;
            if (listener != null) {
                listener.onDeleteClick(this.adapter.items.get(this.holder.getLayoutPosition()), this.holder.getLayoutPosition());
            }
        }
    }
}
