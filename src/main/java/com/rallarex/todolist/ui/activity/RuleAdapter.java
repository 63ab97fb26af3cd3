/*
 * Shows a list of rule strings, each row numbered from 1 next to its text.
 */
package com.rallarex.todolist.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

public class RuleAdapter extends BaseQuickAdapter<String,BaseViewHolder> {



    public RuleAdapter() {
        super(R.layout.item_activity_2021_rule, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // getLayoutPosition() is zero-based, so adding 1 gives 1, 2, 3 for the rows.
        helper.setText(R.id.txt_index, (helper.getLayoutPosition()+1)+"")
                .setText(R.id.txt_rule_message, item);
    }
}
