/*
 * Lists rule names as plain text and colors the row whose layout position equals selectedPosition
 * with the alternate theme color, every other row with the divider color.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.util.CommonUtils;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;

public class SelectFilterRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is highlighted until it is changed; rows pick up a new value
     * only when they are rebound.
     */
    public int selectedPosition;

    public SelectFilterRuleAdapter() {
        super(R.layout.item_select_filter_rule, null);
    }

    @Override public void convert(@NonNull BaseViewHolder holder, String ruleName) {
        TextView tv_name = holder.getView(R.id.tv_rule_name);
        tv_name.setText(ruleName);
        if(holder.getLayoutPosition() == selectedPosition){
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(CommonUtils.getAltThemeResId()));
        }else{
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(R.color.homeDividerColor));
        }
    }
}
