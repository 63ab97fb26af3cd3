/*
 * Binds calendar rows for a list: each row shows a colour swatch tinted from the calendar's colour
 * string, its title, and a check mark when the entry is checked. The adapter starts with no data.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CalendarProModel;

public class ChooseCalendarAdapter extends BaseQuickAdapter<CalendarProModel.CalsBean, BaseViewHolder> {

    public ChooseCalendarAdapter() {
        super(R.layout.item_choose_calendar, null);
    }


    @Override
    public void convert(BaseViewHolder helper, CalendarProModel.CalsBean view) {
        // mutate() keeps this row's tint from leaking into other views that share the same
        // background drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) helper.getView(R.id.color).getBackground().mutate();
        String color = view.getColor();
        // A null or empty colour falls back to the fixed default; any other string must parse with
        // Color.parseColor or it throws.
        gradientDrawable.setColor(Color.parseColor(TextUtils.isEmpty(color) || color == null ? "#FC3E35" : color));
        helper.setText(R.id.title,view.getTitle());
        helper.setVisible(R.id.check, view.isChecked());
    }
}
