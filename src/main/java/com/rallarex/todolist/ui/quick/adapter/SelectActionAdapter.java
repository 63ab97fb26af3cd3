/*
 * Renders one quick-action cell. It shows the action's title, then builds a summary line by
 * appending a short tag through combineString for each effect the action carries: delay, label,
 * project move, finish and calendar. An action whose uuid is "delete" gets a fixed delete caption
 * in place of that summary.
 */
package com.rallarex.todolist.ui.quick.adapter;

import app.ui.widget.AppHelper;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.action.ActionModel;

public class SelectActionAdapter extends BaseQuickAdapter {
    public SelectActionAdapter() {
        super(R.layout.view_quick_action, null);
    }

    /**
     * An empty prefix goes to the two-part helper with no separator; otherwise "|" is placed
     * between the prefix and the new tag. Example: delay 0 plus a label first calls this with an
     * empty prefix for "当天", then makes a three-part call that adds "|" and "标签".
     */
    public final String combineString(String first, String description) {
        if (TextUtils.isEmpty(first)) {
            return AppHelper.concatTwoStrings(first,description);
        } else {
            return AppHelper.concatThreeStrings(first, "|", description);
        }

    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        ActionModel action = (ActionModel) object;
        helper.setText(R.id.tv_name, action.getTitle());

        String description = "";
        // A delay of -1 adds no delay tag; 0 and any other value pick different tags.
        if (action.getDelay_day() != -1) {
            if (action.getDelay_day() == 0) {
                description = combineString(description,"当天");
            } else {
                description = combineString(description,"延后");
            }
        }
        if (!TextUtils.isEmpty(action.getLabel_uuid())) {
            description = combineString(description,"标签");
        }
        if (!TextUtils.isEmpty(action.getProject_uuid())) {
            description = combineString(description,"移动");
        }
        if (action.getIs_finish() == 1) {
            description =  combineString(description,"完成");
        }
        if (!TextUtils.isEmpty(action.getCalendar_uuid())) {
            description = combineString(description,"添加到日历");
        }
        helper.setText(R.id.tv_action_content,description);

        // This runs after the summary is set, so a delete action's caption replaces it.
        if (TextUtils.equals("delete",action.getAction_uuid())) {
            helper.setText(R.id.tv_action_content,"删除事件");
        }
    }

}
