/*
 * Binds each help-user row: the nickname goes into the text view, and Glide loads the avatar URL,
 * cropped to a circle, into the head image. Items arrive untyped and are cast to HelpUserModel, so
 * any other type in the list fails at bind time.
 */
package com.rallarex.todolist.ui.activity;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.HelpUserModel;

public class HelpUserAdapter extends BaseQuickAdapter {
    public HelpUserAdapter() {
        // Starts with no data; the activity supplies the list later through setList.
        super(R.layout.item_helpuser, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        HelpUserModel helpUserModel = (HelpUserModel) item;
        baseViewHolder.setText(R.id.txt_helpusernick, helpUserModel.getNickname());
        ImageView imageView = baseViewHolder.getView(R.id.img_helpuser_head);
        Glide.with(getContext()).load(helpUserModel.getHeadimgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
