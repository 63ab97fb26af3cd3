/*
 * Binds each PlannedModel to an item_timeline row, showing getWeek() as the date text and the sum
 * of getCompanyPlanCount() and getCount() as the count text. convert first sets text colours by
 * layout position. It then lets isChecked() and position 0 override those colours and set the side
 * line and the row background.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.List;

public class HomeTimeLineAdapter extends BaseQuickAdapter<PlannedModel, BaseViewHolder> {

    public HomeTimeLineAdapter(List<PlannedModel> data) {
        super(R.layout.item_timeline, data);
    }



    @Override
    public void convert(BaseViewHolder holder, PlannedModel item) {

        int primary = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int secondary = ContextCompat.getColor(getContext(), R.color.textSecondary);
        int tertiary = ContextCompat.getColor(getContext(), R.color.textTertiary);
        ContextCompat.getColor(getContext(), R.color.textTertiaryLight);

        // Row 1 starts with tertiary text and every other row with secondary. No later branch
        // changes row 1's text colours.
        if (holder.getLayoutPosition() == 1) {
            holder.setTextColor(R.id.textDate, tertiary);
            holder.setTextColor(R.id.textWeek, tertiary);
        }
        else {
            holder.setTextColor(R.id.textDate, secondary);
            holder.setTextColor(R.id.textWeek, secondary);
        }

        View lineView = holder.getView(R.id.lineView);
        holder.setText(R.id.textDate, item.getWeek());
        int count = item.getCount();
        // For example, a companyPlanCount of 2 and a count of 3 show "5".
        holder.setText(R.id.textWeek, String.valueOf(item.getCompanyPlanCount() + count));


        // A checked row shows its line. Row 0 gets the primary line colour and one tint, and any
        // other row gets colorEarning and another tint.
        if (item.isChecked()) {
           lineView.setVisibility(View.VISIBLE);

            if (holder.getLayoutPosition() == 0) {
                lineView.setBackgroundColor(primary);
                holder.itemView.setBackgroundColor(Color.parseColor("#FFF0EF"));
                // The position here is 0, so this block runs. The count text turns primary only
                // when getCount() is above zero; the company plan count in the shown sum does not
                // affect it.
                if (holder.getLayoutPosition() != 1) {
                    holder.setTextColor(R.id.textDate, tertiary);
                    holder.setTextColor(R.id.textWeek, item.getCount() > 0 ? primary : secondary);
                }
            } else {
                lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorEarning));
                holder.itemView.setBackgroundColor(Color.parseColor("#ECEFFF"));
                if (holder.getLayoutPosition() != 1) {
                    holder.setTextColor(R.id.textDate, tertiary);
                    holder.setTextColor(R.id.textWeek, tertiary);
                }
            }

        }

        else {
            // An unchecked row hides its line and clears its background. Row 0 with a count of 0
            // and a company plan count of 4 shows "4" in secondary.
            lineView.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            if (holder.getLayoutPosition() == 0) {
                holder.setTextColor(R.id.textDate, secondary);
                holder.setTextColor(R.id.textWeek, item.getCount() > 0 ? primary : secondary);
            } else if (holder.getLayoutPosition() != 1)
                holder.setTextColor(R.id.textWeek, secondary);
        }

    }
}
