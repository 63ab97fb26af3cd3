/*
 * Stores each emitted count as nearbyCount and shows it on homeDragView. When nearbyIndex points
 * at a grid cell, it also writes the count into that cell and refreshes it.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class NearbyCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public NearbyCountObserver(HomeGridDragFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object t) {
        HomeGridDragFragment f = this.fragment;
        // A null emission makes getNum() throw, so the source must emit a TaskNumModel.
        TaskNumModel taskNumModel = (TaskNumModel) t;
        f.nearbyCount = taskNumModel.getNum();
        f.homeDragView.setNearbyCount(f.nearbyCount);

        if(f.gridAdapter.getData().size() - 1 >= f.nearbyIndex && f.nearbyIndex != -1) {
            f.gridAdapter.getData().get(f.nearbyIndex).setTaskCount(taskNumModel.getNum());
            // Example: nearbyIndex 2 with a header layout refreshes adapter position 3.
            f.gridAdapter.notifyItemChanged(f.nearbyIndex + (f.gridAdapter.hasHeaderLayout() ? 1 : 0));
        }
    }

}
