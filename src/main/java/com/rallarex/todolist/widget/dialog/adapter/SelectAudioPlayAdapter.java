/*
 * Lists course audio items, showing each row's order number and title; the item whose isPlaying is
 * true swaps the number for a play image loaded with Glide and colors its title with the app theme
 * color. Defaults are reset at the top of every bind so recycled rows drop the playing look.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CoursePlayModel;

public class SelectAudioPlayAdapter extends BaseQuickAdapter<CoursePlayModel, BaseViewHolder> {
    public SelectAudioPlayAdapter() {
        super(R.layout.item_select_course_voice, null);
    }

    @Override public void convert(BaseViewHolder holder, CoursePlayModel item) {
        ImageView iv_play = holder.getView(R.id.iv_play);
        TextView tv_position = holder.getView(R.id.tv_position);
        TextView tv_title = holder.getView(R.id.tv_title);
        // Defaults for a row that is not playing, reset on every bind.
        iv_play.setVisibility(View.GONE);
        tv_position.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getContext().getResources().getColor(R.color.homeDividerColor));
        if (item.isPlaying()) {
            iv_play.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.drawable.icon_image_play).into(iv_play);
            tv_title.setTextColor(getContext().getResources().getColor(R.color.app_theme_color));
        }
        holder.setText(R.id.tv_position, item.getOrder_num()).setText(R.id.tv_title, item.getTitle());
    }
}
