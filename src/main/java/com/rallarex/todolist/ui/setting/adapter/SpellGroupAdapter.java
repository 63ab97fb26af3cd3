/*
 * Renders group-buy teams in three looks: a default not-started look, a current-team look with a
 * member count and progress group, and a finished look with the completion date. Each bind resets
 * every view to the default first, then applies the current-team changes, and if the team is
 * finished it applies the finished changes on top. A finished current team therefore ends with
 * finished colors, icons, text and background while keeping the progress group visible. Taps on
 * the delete button and the content area go to the adapter's child-click listener.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SpellGroupModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class SpellGroupAdapter extends BaseQuickAdapter {

    public SpellGroupAdapter() {
        super(R.layout.recycler_item_speel_group, null);
        addChildClickViewIds(R.id.deleteBtn, R.id.splellContent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item must be a SpellGroupModel or this cast throws.
        SpellGroupModel spellGroupModel = (SpellGroupModel) item;

        View splellContent = helper.getView(R.id.splellContent);
        Group spellProgressLayout = helper.getView(R.id.spellProgressLayout);
        TextView spellContent = helper.getView(R.id.spellContent);
        TextView spellTipContent = helper.getView(R.id.spellTipContent);
        ImageView spellContentImg = helper.getView(R.id.spellContentImg);
        ImageView spellTipContentImg = helper.getView(R.id.spellTipContentImg);

        spellContent.setText(spellGroupModel.getTeam_name());
        //设置默认状态
        splellContent.setBackgroundResource(R.mipmap.spell_group_more_normal_bg);
        spellContent.setTextColor(Color.parseColor("#756E67"));
        spellTipContent.setTextColor(Color.parseColor("#756E67"));
        spellTipContent.setText("未开启");
        spellContentImg.setImageResource(R.mipmap.icon_zd);
        spellTipContentImg.setImageResource(R.mipmap.icon_xc);
        spellProgressLayout.setVisibility(View.GONE);

        if (spellGroupModel.isCurrentTeam()){
            spellTipContentImg.setImageResource(R.mipmap.spell_arrow_right_small);
            spellContent.setTextColor(Color.parseColor("#FFECC3"));
            spellTipContent.setTextColor(Color.parseColor("#FFECC3"));
            // Example: current_num 2 and max_num 5 put "(2/5)" in the tip.
            spellTipContent.setText("正在拼团中(" + spellGroupModel.getCurrent_num() + "/" + spellGroupModel.getMax_num()+ ")…成团即可享优惠");
            spellContentImg.setImageResource(R.mipmap.icon_bd);
            splellContent.setBackgroundResource(R.mipmap.spell_group_more_select_bg);
            spellProgressLayout.setVisibility(View.VISIBLE);
        }

        if (spellGroupModel.getIs_finish() == 1){
            spellTipContentImg.setImageResource(R.mipmap.spell_arrow_right_big);
            spellContent.setTextColor(Color.parseColor("#EE3317"));
            spellTipContent.setTextColor(Color.parseColor("#7C542E"));
            // The update time must be a full date and time in this pattern, and only its year,
            // month and day are shown.
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            try {
                Date dt = dateFormat.parse(spellGroupModel.getUpdate_time());
                DateTime dateTime = new DateTime(dt);
                spellTipContent.setText(dateTime.toString("yyyy年MM月dd日") + "已成团");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            spellContentImg.setImageResource(R.mipmap.spell_group_success_left_logo_bg);
            splellContent.setBackgroundResource(R.mipmap.spell_group_success_bg);
        }

    }

}
