/*
 * Fills each row of a poster focus list: the item's op_type picks its marker (a two-color gradient
 * bar plus work label for "focus", or an icon for "sleep" and "leave"), then the name and a
 * duration. The duration, held as a string of seconds, is shown in seconds, whole minutes, or
 * hours and minutes by size.
 */
package com.rallarex.todolist.ui.poster.adapter;

import app.ui.widget.AppHelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.poster.PosterFocusModel;
import com.rallarex.todolist.widget.FocusGradientView;

public class PosterFocusAdapter extends BaseQuickAdapter<PosterFocusModel, BaseViewHolder> {

    public PosterFocusAdapter() {
        super(R.layout.poster_item_focus, null);

    }

    @Override
    public void convert(BaseViewHolder helper, PosterFocusModel item) {
        ImageView ivPoint = helper.getView(R.id.iv_point);
        FocusGradientView colorView = helper.getView(R.id.color_view);
        TextView work = helper.getView(R.id.tv_work);
        // Any op_type other than these three changes none of the marker views.
        if (TextUtils.equals("focus",item.getOp_type())){
            ivPoint.setVisibility(View.GONE);
            colorView.setVisibility(View.VISIBLE);
            work.setVisibility(View.VISIBLE);
            int startColor = Color.parseColor(item.getColor());
            int endColor = Color.parseColor(item.getGradient_color());
            // The colors are set as fields directly, so invalidate is needed to redraw the bar
            // with them.
            colorView.startColor = startColor;
            colorView.endColor = endColor;
            colorView.invalidate();
        }else if (TextUtils.equals("sleep",item.getOp_type())){
            ivPoint.setVisibility(View.VISIBLE);
            colorView.setVisibility(View.GONE);
            work.setVisibility(View.GONE);
            ivPoint.setImageResource(R.mipmap.ic_shut_eye);
        }else if (TextUtils.equals("leave",item.getOp_type())){
            ivPoint.setVisibility(View.VISIBLE);
            colorView.setVisibility(View.GONE);
            work.setVisibility(View.GONE);
            ivPoint.setImageResource(R.mipmap.ic_leave);
        }

        helper.setText(R.id.tv_name,item.getName());
        // total is given in seconds
        int total = Integer.parseInt(item.getTotal());
        String totalT;
        // Under a minute shows raw seconds, e.g. 45 seconds.
        if (total <60){
            totalT = AppHelper.concatIntString(total,"秒");
        }else if (total <=60*60){
            totalT = total/60+"分钟";
        }else{
            // Above an hour, leftover seconds are dropped: 3725 gives 1 hour and 2 minutes.
            int hours  =  total/3600;
            int minutes = total % 3600 / 60;

            if (hours == 0){
                totalT = AppHelper.concatIntString(minutes,"分钟");
            }else if (minutes == 0){
               totalT =  AppHelper.concatIntString(hours , "小时00分钟");
            }else{
                totalT = hours+"小时"+minutes +"分钟";
            }
        }

        helper.setText(R.id.tv_time,totalT);



    }
}
