/*
 * On a click that passes the AppUtils click check, vibrates for 45 ms and opens the planned screen
 * for the tapped item, passing a first flag, the position and the item's model.
 */
package app.home.callbacks;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class PlannedItemClickListener implements OnItemClickListener {
    public final HomeGridRecyclerFragment fragment;
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGridRecyclerFragment fragment = this.fragment;
        if (AppUtils.isClickAllowed()) {
            CommonUtils.vibrate(fragment.getContext(), 45L);
            int first = 0;
            // The first flag is 1 for position 0 and 0 for every other position.
            if (position == 0) first = 1;
            PlannedModel plannedModel = (PlannedModel) adapter.getData().get(position);
            PlannedActivity.startPlanned(fragment.getContext(), first, position, plannedModel);
        }
    }

    public PlannedItemClickListener(final HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }
}
