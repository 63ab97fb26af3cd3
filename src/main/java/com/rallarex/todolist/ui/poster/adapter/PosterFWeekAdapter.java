/*
 * Fills one row per day of a focus week with three circular rings for the item's leave, sleep and
 * event fractions, a two-digit day of month, and a label for the day. The last row is treated as
 * today and gets a fixed label and a different text color; every other row shows its short weekday
 * name.
 */
package com.rallarex.todolist.ui.poster.adapter;

import app.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.PosterFWeekModel;
import com.rallarex.todolist.widget.CircularProgressView;

import org.joda.time.DateTime;

public class PosterFWeekAdapter extends BaseQuickAdapter<PosterFWeekModel, BaseViewHolder> {

    public PosterFWeekAdapter() {
        super(R.layout.poster_item_focus_week, null);

    }

    @Override
    public void convert(BaseViewHolder helper, PosterFWeekModel item) {
        DateTime dateTime = new DateTime(DateUtils.getInstance().parseDate(item.getDay()));
        CircularProgressView leaveCpb = helper.getView(R.id.cpb_1);
        CircularProgressView sleepCpb = helper.getView(R.id.cpb_2);
        CircularProgressView eventCpb = helper.getView(R.id.cpb_3);
        // With max 100, a fraction times 100 reads as a percentage, e.g. 0.25 becomes 25, a
        // quarter ring.
        leaveCpb.setMax(100);
        sleepCpb.setMax(100);
        eventCpb.setMax(100);

        leaveCpb.setProgress((float) ((item.getLeave_per())*100.0));
        sleepCpb.setProgress((float) ((item.getSleep_per())*100.0));
        eventCpb.setProgress((float) ((item.getEvent_per())*100.0));
        // "dd" gives the zero-padded day of month, e.g. 7 becomes "07".
        helper.setText(R.id.tv_date_2, dateTime.toString("dd"));
        // the last item is today
        if(helper.getLayoutPosition()==getData().size()-1){
            // Both branches set colors because recycled row views keep the colors from their last
            // bind.
            helper.setTextColorRes(R.id.tv_date_1,R.color.color_666666);
            helper.setTextColorRes(R.id.tv_date_2,R.color.color_666666);
            helper.setText(R.id.tv_date_1,"今日");
        } else{
            helper.setTextColorRes(R.id.tv_date_1,R.color.colorText66);
            helper.setTextColorRes(R.id.tv_date_2,R.color.colorText66);
            // "EE" is the short weekday name in the default locale.
            helper.setText(R.id.tv_date_1,dateTime.toString("EE"));
        }


    }
}
