package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment1;

public final class NearbyCountObserver implements Observer {
    public final HomeGridRecyclerFragment1 fragment;

    public NearbyCountObserver(HomeGridRecyclerFragment1 f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object t) {
        HomeGridRecyclerFragment1 f = this.fragment;
        // A null TaskNumModel would throw here. The drag view is always updated.
        TaskNumModel taskNumModel = (TaskNumModel) t;
        f.nearbyCount = taskNumModel.getNum();
        f.homeDragView.setNearbyCount(f.nearbyCount);

        if(f.gridAdapter.a_5.size() - 1 >= f.nearbyIndex && f.nearbyIndex != -1) {
            f.gridAdapter.a_5.get(f.nearbyIndex).setTaskCount(taskNumModel.getNum());
            f.gridAdapter.notifyItemChanged(f.nearbyIndex + (f.gridAdapter.z() ? 1 : 0));
        }
    }

}
