/*
 * Binds each app entry to a row whose icon Glide loads from the model's image source and whose
 * title and text come from the product name and content.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.bumptech.glide.Glide;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;

public class OtherAppAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {

    public OtherAppAdapter() {
        super(R.layout.recycler_item_other_app, null);
    }

    @Override
    public void convert(BaseViewHolder helper, AppUpdateModel item) {
        AppUpdateModel appModel = (AppUpdateModel) item;

        ImageView image = helper.getView(R.id.otherAppImage);

        // Loading into the same view replaces any pending Glide request left from that view's
        // previous item.
        Glide.with(getContext()).load(appModel.getImg()).into(image);

        helper.setText(R.id.otherAppTitle, appModel.getProduct_name())
                .setText(R.id.otherAppContent, appModel.getContent());

    }

}
