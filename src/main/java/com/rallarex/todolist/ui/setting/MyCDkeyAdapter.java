/*
 * Fills item_my_cdkey rows from MyCDkeyModel items in one of two layouts, chosen once at
 * construction. viewType 1 shows a name with a total and a copy control. Any other value shows the
 * code itself, styled as used or unused. For used codes it also shows a time reformatted from
 * update_time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.MyCDkeyModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MyCDkeyAdapter extends BaseQuickAdapter<MyCDkeyModel, BaseViewHolder> {
    /**
     * Fixed for each adapter instance and checked for every row, so one list never mixes both
     * layouts.
     */
    public int viewType;
    public MyCDkeyAdapter(int viewType) {
        super(R.layout.item_my_cdkey, null);
        this.viewType = viewType;
    }

    @Override
    public void convert(BaseViewHolder holder, MyCDkeyModel item) {
        // Only exactly 1 selects the totals layout; 0, 2 or any other number falls to the code
        // layout.
        if (viewType == 1) {
            holder.setText(R.id.item_name, item.getType_name());
            holder.setText(R.id.item_total, item.getTotal());
            holder.setGone(R.id.item_hint, true);
            holder.setVisible(R.id.item_copy, true);
            holder.setVisible(R.id.item_total, true);
        }else {
            holder.setText(R.id.item_name, item.getType_name());
            TextView itemCdKey = holder.getView(R.id.item_cdkey);
            TextView itemHint = holder.getView(R.id.item_hint);
            TextView item_isUsed = holder.getView(R.id.item_isUsed);
            itemCdKey.setVisibility(View.VISIBLE);
            itemCdKey.setText(item.getCode());
            // Zero counts as unused: dark text, hint shown, used marker and time hidden. Every
            // other value gets the gray used style with the time shown.
            if (item.getIs_used() == 0) {
                holder.setTextColorRes(R.id.item_name, R.color.black_3D);
                itemCdKey.setTextColor(getContext().getResources().getColor(R.color.black_3D));
                itemHint.setVisibility(View.VISIBLE);
                item_isUsed.setVisibility(View.GONE);
                holder.setGone(R.id.item_time, true);
            } else {
                holder.setTextColorRes(R.id.item_name, R.color.gray_B9);
                itemCdKey.setTextColor(getContext().getResources().getColor(R.color.gray_B9));
                itemHint.setVisibility(View.GONE);
                item_isUsed.setVisibility(View.VISIBLE);
                // update_time must match yyyy-MM-dd HH:mm:ss or Joda's parse throws. The output
                // pattern swaps the dashes for dots and drops the seconds.
                DateTime dateTime = DateTime.parse(item.getUpdate_time(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                String useTime = dateTime.toString("yyyy.MM.dd HH:mm");
                holder.setText(R.id.item_time, useTime);
                holder.setGone(R.id.item_time, false);
            }
        }
    }
}
