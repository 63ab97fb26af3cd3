/*
 * Opens the planned-task screen for a tapped item after a click-throttle check and a short
 * vibration. The screen gets the item's position, its model from the adapter data, and a type flag
 * that picks out the first position.
 */
package app.home.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import app.util.AppUtils;
import app.util.CommonUtils;

public final class GridItemClickListener implements OnItemClickListener {
    public final HomeGridDragFragment fragment;

    public GridItemClickListener(HomeGridDragFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeGridDragFragment gridFragment = this.fragment;
        // A click that is not allowed does nothing: no vibration and no navigation.
        if (AppUtils.isClickAllowed()) {
            CommonUtils.vibrate(gridFragment.getContext(), 45L);
            // Position 0 gets type 1, and every other position gets type 0.
            int type = 0;
            if (position == 0) {
                type = 1;
            }
            PlannedModel plannedModel = (PlannedModel) baseQuickAdapter.getData().get(position);
            PlannedActivity.startPlanned(gridFragment.getContext(), type, position, plannedModel);
        }
    }
}
