/*
 * Routes taps on child views in the new-filter screen's criteria list by view id, and ignores any
 * other id. Each adapter item is a reflective field of the sizer model, so a delete changes the
 * model object itself rather than the list.
 */
package app.company.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.company.activity.CompanyFilterCriteriaActivity;

/**
 * Handles taps on criteria rows in the filter editor: delete clears one criterion, and edit
 * opens the criteria screen.
 */
public final class FilterItemClickListener implements OnItemChildClickListener {

    public final CompanyCreateNewFilterActivity activity;

    public FilterItemClickListener(CompanyCreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete_filter:
                try {
                    // clear the criterion field of the current sizer model
                    activity.filterAdapter.getData().get(position).set(activity.sizerModel, null);
                    // The adapter is handed the same model again so that its rows redraw from the
                    // field that was just cleared.
                    activity.filterAdapter.setSizerModel(activity.sizerModel);
                } catch (IllegalAccessException e) {
                    // If the field cannot be written, the trace is printed and the adapter is not
                    // refreshed, but the confirm button state is still recomputed below.
                    e.printStackTrace();
                }
                activity.refreshConfirmButton();
                return;
            case R.id.iv_edit_filter:
                // The model is posted on the bus before the criteria screen starts, so that screen
                // can pick up the current criteria.
                LiveEventBus.get("live_event_edit_filter_criteria").post(activity.sizerModel);
                activity.startActivity(new Intent(activity, CompanyFilterCriteriaActivity.class));
                return;
            default:
                return;
        }
    }
}
