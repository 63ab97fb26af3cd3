/*
 * Binds week entries, each a PlannedModel, into rows from item_weekly_planned that show a day
 * label, an optional date, a task count and a badge. Each model's checked state picks the label's
 * selection and the row background. Every bind installs an ArrangeTopClickListener, which takes
 * over the row's click handling from BaseAdapter. The holder caches the layout's original text
 * colors so rebinding can restore them on recycled rows.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import app.ui.home.listener.ArrangeTopClickListener;
import org.joda.time.DateTime;

public class ArrangeTopAdapter extends BaseAdapter {
    /**
     * Assigned through setOnItemClickListener below.
     */
    public PlannedItemClickListener itemClickListener;

    protected ArrangeTopAdapter() {
        super(null,null);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createWeekHolder(parent);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        WeekViewHolder weekHolder = (WeekViewHolder) holder;
        PlannedModel plannedModel = (PlannedModel) items.get(position);
        // The badge shows only when isLoadSQL is set; the else branch hides it again on recycled
        // rows.
        if (plannedModel.isLoadSQL()){
            weekHolder.badgeView.setVisibility(View.VISIBLE);
        }else {
            weekHolder.badgeView.setVisibility(View.GONE);
        }
        weekHolder.weekText.setText(plannedModel.getWeek());

        // Only the second row has its week text color reset to the layout default here.
        if (position == 1) {
                weekHolder.weekText.setTextColor(weekHolder.defaultWeekColors);
        }

        // A checked row gets a background: row 0 the past drawable, every other row the today
        // drawable. Unchecked rows clear the background so a recycled view does not keep it.
        if (plannedModel.isChecked()) {
            weekHolder.weekText.setSelected(true);
            if (weekHolder.getLayoutPosition() == 0) {
                weekHolder.itemView.setBackgroundResource(R.drawable.bg_item_backpack_past);
                plannedModel.getCount();
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            }  else if (weekHolder.getLayoutPosition() == 1) {
                weekHolder.itemView.setBackgroundResource(R.drawable.bg_item_backpack_today);
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            } else {
                weekHolder.itemView.setBackgroundResource(R.drawable.bg_item_backpack_today);
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            }
            // The week-name check below runs on every bind and sets this visibility again.
            weekHolder.dateText.setVisibility(View.VISIBLE);
        }else {
            weekHolder.dateText.setVisibility(View.GONE);
            weekHolder.weekText.setSelected(false);
            weekHolder.itemView.setBackground(null);
            if (weekHolder.getLayoutPosition() == 0) {
                plannedModel.getCount();
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            } else if (position == 1) {
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            } else {
                weekHolder.countText.setTextColor(weekHolder.defaultCountColors);
            }

        }

        // 过去/将来不显示日期
        if (TextUtils.equals("过去",plannedModel.getWeek())||TextUtils.equals("将来",plannedModel.getWeek())){
            weekHolder.dateText.setVisibility(View.GONE);
        }else {
            // The task date is shown as month and day without zero padding, separated by a dot.
            DateTime dateTime = new DateTime(plannedModel.getTaskDate());
            weekHolder.dateText.setVisibility(View.VISIBLE);
            weekHolder.dateText.setText(dateTime.toString("M.d"));
        }

        // The count is the sum of both plan counts, for example 3 and 2 show as 5.
        weekHolder.countText.setText(String.valueOf(plannedModel.getCount() + plannedModel.getCompanyPlanCount()));
        // This replaces the BaseAdapterClickListener that onBindViewHolder set just before calling
        // onBindItem, because a view holds one click listener.
        weekHolder.itemView.setOnClickListener(new ArrangeTopClickListener(this,weekHolder));

    }

    public WeekViewHolder createWeekHolder(ViewGroup parent) {
        return new WeekViewHolder(inflateItem(R.layout.item_weekly_planned,parent));
    }

    /**
     * Finds the four child views once per inflated row and captures the text colors before any
     * bind changes them.
     */
    public static class WeekViewHolder extends RecyclerView.ViewHolder {
        public final TextView weekText,dateText,countText;
        public final View badgeView;
        final ColorStateList defaultWeekColors, defaultCountColors;

        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.week_text);
            dateText = itemView.findViewById(R.id.date_text);
            countText = itemView.findViewById(R.id.week_count);
            badgeView = itemView.findViewById(R.id.badge);
            defaultWeekColors = weekText.getTextColors();
            defaultCountColors = countText.getTextColors();

        }
    }

    public void setOnItemClickListener(PlannedItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface PlannedItemClickListener {
        void onPlannedClick(PlannedModel plannedModel, int index);
    }
}
