/*
 * Fills one row per day of a week summary with the weekday label, the day of month and two counts,
 * Tnum and Cnum, where zero is shown as a dash. The first row is treated as today and gets a fixed
 * label and the accent color. The hideMode set at construction can hide one of the two count
 * columns on every row.
 */
package com.rallarex.todolist.ui.poster.adapter;

import app.ui.widget.AppHelper;
import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.PosterNumModel;

import org.joda.time.DateTime;

public class PosterWeekAdapter extends BaseQuickAdapter<PosterNumModel, BaseViewHolder> {
    /**
     * 0 shows both counts, 1 hides tv_task, 2 hides tv_cl; any other value hides neither.
     */
    public int hideMode;

    public PosterWeekAdapter() {
        // Default constructor hides neither count column.
        this(0);
    }

    public PosterWeekAdapter(int hideMode) {
        super(R.layout.poster_item_week, null);
        this.hideMode = hideMode;
    }

    @Override
    public void convert(BaseViewHolder helper, PosterNumModel item) {
        DateTime dateTime = new DateTime(DateUtils.getInstance().parseDate(item.getDay()));
        // Here the first row is today, unlike the focus week list where it is the last.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColorRes(R.id.tv_week, R.color.colorAccent);
            helper.setTextColorRes(R.id.tv_date, R.color.colorAccent);
            helper.setText(R.id.tv_week, "今日");
        } else {
            helper.setTextColorRes(R.id.tv_week, R.color.colorText79);
            helper.setTextColorRes(R.id.tv_date, R.color.colorText79);
            helper.setText(R.id.tv_week, dateTime.toString("EE"));
        }
        helper.setText(R.id.tv_date, dateTime.toString("dd"));
        // A count of zero shows as "-" rather than "0".
        if (item.getTnum() == 0) {
            helper.setText(R.id.tv_task, "-");
        } else {
            helper.setText(R.id.tv_task, AppHelper.newStringBuilder("").append(item.getTnum()).toString());
        }
        if (item.getCnum() == 0) {
            helper.setText(R.id.tv_cl, "-");
        } else {
            helper.setText(R.id.tv_cl, AppHelper.newStringBuilder("").append(item.getCnum()).toString());
        }
        // The same mode applies to every row, so a column is hidden across the whole list.
        if (hideMode == 1) {
            helper.setGone(R.id.tv_task, true);
        } else if (hideMode == 2) {
            helper.setGone(R.id.tv_cl, true);
        }
    }
}
