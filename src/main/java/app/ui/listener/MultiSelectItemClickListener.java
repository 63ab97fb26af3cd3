/*
 * Toggles an item's checked state on the multi-select screen and keeps the screen's selection
 * state in step with it. Each click flips one item and rebuilds the activity's checkedItems list
 * from the adapter data. From that list it sets the select-all or deselect-all label and turns the
 * bottom buttons on or off.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

/**
 * 多选页面：
 * item的点击事件
 */
public final class MultiSelectItemClickListener implements OnItemClickListener {

    public final MultiSelectActivity activity;

    public MultiSelectItemClickListener(MultiSelectActivity multiSelectActivity) {
        this.activity = multiSelectActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MultiSelectActivity multiSelectActivity = this.activity;
        // The clicked row is read by position from the adapter that raised the event, and the row
        // is redrawn right after its flag flips.
        InboxItemModel inboxItemModel = (InboxItemModel) baseQuickAdapter.getData().get(position);
        inboxItemModel.setChecked(!inboxItemModel.isChecked());
        multiSelectActivity.adapter.notifyItemChanged(position);
        // checkedItems is created on first use and cleared on every click. It is then refilled by
        // scanning all adapter rows, so it holds no duplicates and follows adapter order rather
        // than click order.
        if (multiSelectActivity.checkedItems == null) {
            multiSelectActivity.checkedItems = new ArrayList();
        }
        multiSelectActivity.checkedItems.clear();
        for (int index = 0; index < multiSelectActivity.adapter.getData().size(); index++) {
            InboxItemModel item = multiSelectActivity.adapter.getData().get(index);
            if (item.isChecked()) {
                multiSelectActivity.checkedItems.add(item);
            }
        }
        // The right text shows the deselect label only when every row is checked. With 3 rows,
        // checking the third gives 3 == 3 and shows deselectAllLabel, while unchecking any row
        // gives 2 and shows selectAllLabel.
        if (multiSelectActivity.checkedItems.size() == baseQuickAdapter.getData().size()) {
            multiSelectActivity.multiSelectTitle.setRightText(multiSelectActivity.deselectAllLabel);
        } else {
            multiSelectActivity.multiSelectTitle.setRightText(multiSelectActivity.selectAllLabel);
        }
        multiSelectActivity.checkedItems.size();
        // The bottom actions are enabled only while at least one row is checked.
        if (multiSelectActivity.checkedItems.size() > 0) {
            multiSelectActivity.setBottomButtonsEnabled(true);
        } else {
            multiSelectActivity.setBottomButtonsEnabled(false);
        }
    }

}
