/*
 * Lists attached files with an icon, a name, a size in units of 1024 and an optional delete
 * button. Every row uses one FileViewHolder. bindFileItem fills it from the model at the holder's
 * layout position and attaches the remove, name-click and row-click listeners, each given this
 * adapter and the holder. insertItem adds new files at the top, and setDeleteVisible shows or
 * hides the delete button on all rows. itemClickListener holds the OnFileActionListener registered
 * through setOnItemClickListener.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.UploadFileClickListener;
import app.ui.home.listener.UploadFileDeleteClickListener;
import app.ui.home.listener.UploadFileRemoveListener;
import app.util.FileManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UploadFileAdapter extends BaseAdapter<UploadFileModel, RecyclerView.ViewHolder> {

    /**
     * Created on the first bind and then reused for every row.
     */
    public DecimalFormat sizeFormat;
    public boolean deleteVisible = true;
    /**
     * Receives item and delete actions. It is null until setOnItemClickListener is called.
     */
    public OnFileActionListener itemClickListener;

    public UploadFileAdapter(Context context, ArrayList<UploadFileModel> data) {
        super(context, data);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int pos) {
        bindFileItem((FileViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {

        return createFileHolder(parent);
    }

    /**
     * Inserts at index 0 and announces only that insert, so existing rows shift down without a
     * full rebind.
     */
    public void insertItem(UploadFileModel imageModel) {
        items.add(0, imageModel);
        notifyItemInserted(0);
    }

    public void bindFileItem(final FileViewHolder holder) {
        // Rows read their model through the layout position, so the data they bind matches the
        // row's current place after an insert at the top.
        final int position = holder.getLayoutPosition();
        UploadFileModel model = items.get(position);
        FileViewHolder headerHolder = holder;
        if (deleteVisible) {
            //展示删除按钮
            headerHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            headerHolder.deleteButton.setVisibility(View.GONE);
        }
        headerHolder.nameText.setText(model.getFileName());
        // The size is divided by 1024. For example, 2560 gives 2.5, which formats as "2.50". The
        // ".00" pattern has no integer digit, so 512 gives ".50".
        float fileSize = ((float) model.getFileSize()) / 1024f;
        if (sizeFormat == null) {
            sizeFormat = new DecimalFormat(".00");
        }
        String sizeString = this.sizeFormat.format(fileSize);
        headerHolder.sizeText.setText(context.getString(R.string.file_size, sizeString));

        // FileManager builds the icon path from the file type and URL. The path is only loaded for
        // images.
        String iconUrl = FileManager.getInstance().resolveImagePath(items.get(position).getFileType(), items.get(position).getFileUrl());
        // Type 0 loads the image itself through Glide. Types 1, 2 and 3 use the video, voice and
        // generic file icons, and any other type sets no icon.
        if (items.get(position).getFileType() == 0) {
            Glide.with(context).load(iconUrl).into(headerHolder.iconView);
        } else if (items.get(position).getFileType() == 1) {
            headerHolder.iconView.setImageResource(R.mipmap.icon_video);
        } else if (items.get(position).getFileType() == 2) {
            headerHolder.iconView.setImageResource(R.mipmap.icon_voice);
        } else if (items.get(position).getFileType() == 3) {
            headerHolder.iconView.setImageResource(R.mipmap.icon_file);
        }

        //删除单个文件
        headerHolder.deleteButton.setOnClickListener(new UploadFileRemoveListener(this, holder));
        //单个文件详情
        headerHolder.nameText.setOnClickListener(new UploadFileDeleteClickListener(this, holder));
        //单个文件详情
        headerHolder.itemView.setOnClickListener(new UploadFileClickListener(this, holder));
    }

    public FileViewHolder createFileHolder(ViewGroup parent) {
        // This is the only layout; createItemHolder ignores the view type.
        return new FileViewHolder(inflateItem(R.layout.item_upload_file, parent));
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView sizeText;
        public final ImageView deleteButton;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.view_cover);
            nameText = (TextView) itemView.findViewById(R.id.text_file_name);
            sizeText = (TextView) itemView.findViewById(R.id.text_file_size);
            deleteButton = (ImageView) itemView.findViewById(R.id.view_delete);
        }
    }

    /**
     * Refreshes the whole list so every visible row picks up the new button visibility. The
     * refresh is skipped when the list is empty.
     */
    public void setDeleteVisible(boolean visible) {
        deleteVisible = visible;
        if (items.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnFileActionListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Both callbacks receive the file model and its position in the list.
     */
    public interface OnFileActionListener {
        void onItemClick(UploadFileModel item, int position);

        void onDeleteClick(UploadFileModel item, int position);
    }

}
