/*
 * Shows label rows in search results and opens the label's tasks when a row is tapped. Item type 1
 * opens the second-level label task list, passing a CompanyLabelModel built from the label's id
 * and name. Any other type goes through AppUtils.startTaskList with the label and 1.
 */
package app.search.listener;

import app.presenter.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;

public class LabelItemProvider extends QuickItemBinder {
    @Override
    public int getLayoutId() {
        return R.layout.review_item_label;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // Each row shows only the label name.
        helper.setText(R.id.tv_name, ((LabelListModel) data).getLabelName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object item, int position) {
        LabelListModel data = (LabelListModel) item;
        // The base click handling runs before the navigation below.
        super.onClick(helper, view, data, position);
        if (data.getItemType() == 1) {
            Context context = getContext();
            int i = Level2LabelTaskListActivity.DEFAULT_INDEX;
            
            // Only the uuid and name are filled in. That is all the label data sent in the
            // "param_label_info" extra.
            CompanyLabelModel labelInfo = new CompanyLabelModel();
            labelInfo.setUuid(data.getLabelId());
            labelInfo.setName(data.getLabelName());
            
            Intent intent = new Intent(context, Level2LabelTaskListActivity.class);
            intent.putExtra("param_label_info", labelInfo);
            context.startActivity(intent);
        } else {
            AppUtils.startTaskList(getContext(), data, 1);
        }
    }
}
