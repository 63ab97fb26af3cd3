package com.rallarex.todolist.ui.poster.adapter;

import app.util.DateUtils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.PosterCTModel;
import com.rallarex.todolist.widget.CircleView;

import org.joda.time.DateTime;

public class Poster1CTAdapter extends BaseQuickAdapter<PosterCTModel, BaseViewHolder> {
    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    public boolean checkVisible;

    /**
     * Default constructor shows the check box on every row.
     */
    public Poster1CTAdapter() {
        this(true);
    }

    public Poster1CTAdapter(boolean checkVisible) {
        // Starts with no data; rows are drawn from the poster_item_cleaning_task layout.
        super(R.layout.poster_item_cleaning_task, null);
        this.checkVisible = checkVisible;
        // Registering img_delete lets the adapter's child-click listener fire for the delete icon.
        addChildClickViewIds(R.id.img_delete);
    }

    /**
     * Compares only the calendar day as a yyyy-MM-dd string against the current moment, so 00:00
     * and 23:59 of today both count.
     */
    public final boolean isToday(DateTime time) {
        DateTime now = DateTime.now();
        if (TextUtils.equals(time.toString("yyyy-MM-dd"), now.toString("yyyy-MM-dd"))) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder helper, PosterCTModel item) {
        CircleView circleView = helper.getView(R.id.circle_view);
        helper.setVisible(R.id.check_box, checkVisible);
        helper.setText(R.id.tv_title, item.getTitle());
        // Products other than the two handled below leave this empty, so task_tv_2 is cleared.
        String date = "";
        if (TextUtils.equals("calpro", item.getProduct())) {
            // Color.parseColor throws IllegalArgumentException if the item's color string is not a
            // valid color.
            circleView.setCircleBg(Color.parseColor(item.getColor()));
            circleView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_ctr_1, false);
            helper.setText(R.id.task_tv_1, "1CalendarS Pro");
            // All-day items are parsed as dates only and shown as month-day at both ends.
            if (item.getAllDay() == 1){

                DateTime startT = new DateTime(DateUtils.getInstance().parseDate(item.getStartDate()));
                DateTime endT = new DateTime(DateUtils.getInstance().parseDate(item.getEndDate()));
                date = startT.toString("MM月dd日")+"-"+endT.toString("MM月dd日");

            }else{
                DateTime startT = new DateTime(DateUtils.getInstance().parseDateTime(item.getStartDate()));
                DateTime endT = new DateTime(DateUtils.getInstance().parseDateTime(item.getEndDate()));
                // Trace: start and end both today give "HH:mm-HH:mm"; only start today gives the
                // start time and the end's month-day; only end today is the mirror case.
                if (isToday(startT) && isToday(endT)){
                    date = startT.toString("HH:mm")+"-"+endT.toString("HH:mm");
                }else {
                    if (isToday(startT)){
                        date = startT.toString("HH:mm")+"-"+endT.toString("MM月dd日");
                    }else if (isToday(endT)){
                        date = startT.toString("MM月dd日")+"-"+endT.toString("HH:mm");
                    }else{
                        // Neither end today, so both ends show month-day plus time.
                        date = startT.toString("MM月dd日HH:mm")+"-"+endT.toString("MM月dd日HH:mm");
                    }
                }
            }
        } else if (TextUtils.equals("todo", item.getProduct())) {
            circleView.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.iv_ctr_1, true);
            helper.setText(R.id.task_tv_1, "1TodoS");
            DateTime timeT = new DateTime(DateUtils.getInstance().parseMillis(item.getStartDate(), "yyyy-MM-dd HH:mm"));
            date = timeT.toString("HH:mm");
        }
        helper.setText(R.id.task_tv_2, date);

    }
}
