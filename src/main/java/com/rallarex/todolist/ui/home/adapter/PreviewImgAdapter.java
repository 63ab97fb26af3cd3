/*
 * Binds uploaded-file models into zoomable PhotoView rows. Each file URL is resolved to an image
 * path through FileManager and loaded with Glide. Each bind attaches a long-click listener built
 * with the adapter itself. The listener interface declares no methods and is only stored in a
 * public field.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.util.FileManager;
import app.ui.home.listener.PreviewImgLongClickListener;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.luck.picture.lib.photoview.PhotoView;

/**
*
* 预览图片
* 
*/
public class PreviewImgAdapter extends BaseQuickAdapter<UploadFileModel, BaseViewHolder> {
    public OnImgLongClickListener imgLongClickListener;
    
    public PreviewImgAdapter() {
        super(R.layout.item_preview_img_view,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UploadFileModel item) {
        PhotoView itemImg = helper.getView(R.id.preview_photo_view);
        String path = FileManager.getInstance().resolveImagePath(0,item.getFileUrl());
        Glide.with(getContext())
                .load(path)
                .into(itemImg);
        // A new listener object is created on each bind and replaces the one a recycled view held.
        itemImg.setOnLongClickListener(new PreviewImgLongClickListener(this));
    }
    
    public void setOnImgLongClickListener(OnImgLongClickListener imgLongClickListener){
        this.imgLongClickListener = imgLongClickListener;
    }
    
    public interface OnImgLongClickListener{
        
    }
}
