/*
 * Shows each Integer item, a drawable resource id, as the single image of one ViewPager2 page.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

public class ManualViewpagerAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    public ManualViewpagerAdapter() {
        super(R.layout.item_manual_viewpager, null);
    }
    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img_item_vp_manual,item);
    }
}
