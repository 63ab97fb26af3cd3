/*
 * Passes a tap on an uploaded file row to the adapter's OnFileActionListener.onItemClick with the
 * row's item and layout position.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;

public final class UploadFileClickListener implements View.OnClickListener {
    public final UploadFileAdapter adapter;
    public final UploadFileAdapter.FileViewHolder holder;

    public UploadFileClickListener(UploadFileAdapter uploadFileAdapter, UploadFileAdapter.FileViewHolder fileViewHolder) {
        this.adapter = uploadFileAdapter;
        this.holder = fileViewHolder;
    }

    @Override
    public final void onClick(View view) {
        UploadFileAdapter uploadFileAdapter = this.adapter;
        RecyclerView.ViewHolder fileViewHolder = this.holder;
        // The tap is forwarded whenever a listener is set; with none it is dropped.
        UploadFileAdapter.OnFileActionListener onFileActionListener = uploadFileAdapter.itemClickListener;
        if (onFileActionListener != null) {
            onFileActionListener.onItemClick(uploadFileAdapter.items.get(fileViewHolder.getLayoutPosition()), fileViewHolder.getLayoutPosition());
        }
    }
}
