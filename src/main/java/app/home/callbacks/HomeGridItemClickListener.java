/*
 * On a tap that AppUtils.isClickAllowed lets through, vibrates for 45 ms and opens PlannedActivity
 * for the model at the tapped position of timeLineAdapter's data.
 */
package app.home.callbacks;

import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.fragment.HomeGridFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class HomeGridItemClickListener implements OnItemClickListener {
    public final HomeGridFragment fragment;

    public HomeGridItemClickListener(HomeGridFragment f) {
        this.fragment = f;
    }

    @Override public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeGridFragment f = fragment;
        if (AppUtils.isClickAllowed()) {
            CommonUtils.vibrate(f.getContext(), 45L);
            PlannedModel plannedModel = f.timeLineAdapter.getData().get(position);
            // The first item is opened with type 1 and every other item with type 0; the third
            // argument is always 1.
            int type = position == 0 ? 1 : 0;
            PlannedActivity.startPlanned(f.getContext(), type, 1, plannedModel);
        }
    }
}
