/*
 * Binds setting entries to rows with a title and an icon, and adds a background to the icon only
 * when the model gives a non-zero resource id.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SettingItemModel;

/**
 * 设置项适配器
 */
public class SettingItemAdapter extends BaseQuickAdapter {

    public SettingItemAdapter() {
        super(R.layout.recycler_item_setting_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so an item that is not a SettingItemModel fails here with a
        // ClassCastException.
        SettingItemModel settingItemModel = (SettingItemModel) item;

        helper.setText(R.id.itemTitle, settingItemModel.getItemTitle());
        helper.setImageResource(R.id.itemImg, settingItemModel.getItemImg());
        // Zero is treated as no background, so setBackgroundResource is skipped for it.
        if (settingItemModel.getItemImgBg() != 0){
            helper.setBackgroundResource(R.id.itemImg, settingItemModel.getItemImgBg());
        }
    }

}
