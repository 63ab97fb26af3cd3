/*
 * Lists TaskRepeatModel entries, each row showing the repeat mode name, its rule description and a
 * check icon that follows the model's selected flag.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.TaskRepeatModel;

import java.util.List;

public class FastRepeatAdapter extends BaseQuickAdapter<TaskRepeatModel, BaseViewHolder> {

    public FastRepeatAdapter(List<TaskRepeatModel> mList) {
        super(R.layout.fast_repeat_select_item, mList);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskRepeatModel item) {
        helper
                .setText(R.id.repeat_mode_name, item.getRepeatName())
                .setText(R.id.repeat_mode_rule_text, item.getRepeatRuleDesc());
        ImageView selectIcon = helper.getView(R.id.add_new_list_check);
        // Both branches set an image because the row may be recycled; without the else branch a
        // row could keep the selected icon of an earlier item.
        if (item.isSelected()) {
            selectIcon.setImageResource(R.drawable.add_new_list_selected);
        } else {
            selectIcon.setImageResource(R.drawable.add_new_list_unselected);
        }
    }
}
