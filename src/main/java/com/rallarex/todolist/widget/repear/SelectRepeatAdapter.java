/*
 * Binds each repeat option row in the repeat-mode picker list. The option name and rule
 * description fill two text views. The selection circle is drawn as filled and tinted when the
 * model is selected. The VIP badge is shown only for three named options, and only to users who
 * are not VIP. The custom icon appears only for the custom option.
 */
package com.rallarex.todolist.widget.repear;

import app.util.AppUtils;
import app.util.CommonUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskRepeatModel;

import java.util.List;

/**
 * Describe:选择重复模式适配器
 */
public class SelectRepeatAdapter extends BaseQuickAdapter {

    public SelectRepeatAdapter(List<TaskRepeatModel> data) {
        super(R.layout.pop_item_select_repeat, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TaskRepeatModel model = (TaskRepeatModel) item;
        helper.setText(R.id.tv_pop_item_repeat_title, model.getRepeatName())
                .setText(R.id.tv_pop_item_repeat_desc, model.getRepeatRuleDesc());

        ImageView imgSelect = helper.getView(R.id.iv_pop_item_repeat_select);
        ImageView imgCustom = helper.getView(R.id.iv_pop_item_repeat_custom);
        // Set the unselected drawable first so a recycled row never keeps another item's selected
        // state.
        imgSelect.setImageResource(R.drawable.circle_stroke_destroy);
        if (model.isSelected()) {
            imgSelect.setImageResource(R.drawable.circle_stroke_done);
            imgSelect.setImageTintList(ContextCompat.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }else {
            // Clearing the tint is needed because the row may be reused from a selected item that
            // had the theme tint applied.
            imgSelect.setImageTintList(null);
        }

        //会员标识
        helper.setGone(R.id.iv_pop_item_repeat_vip,true);
        imgCustom.setVisibility(View.GONE);
        //自定义重复为自定义模式
        if (model.getRepeatName().equals("自定义重复")) {
            imgCustom.setVisibility(View.VISIBLE);
            // setGone with isVip() true hides the badge, so non-VIP users see it on this paid
            // option.
            helper.setGone(R.id.iv_pop_item_repeat_vip,AppUtils.isVip());
        }
        if (model.getRepeatName().equals("农历每年")){
            helper.setGone(R.id.iv_pop_item_repeat_vip,AppUtils.isVip());
        }
        if (model.getRepeatName().equals("艾宾浩斯遗忘曲线")){
            helper.setGone(R.id.iv_pop_item_repeat_vip,AppUtils.isVip());
        }
    }

}
