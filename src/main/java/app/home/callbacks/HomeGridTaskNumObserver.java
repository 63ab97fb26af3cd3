/*
 * Applies each marked-task count from LiveData to a HomeGridRecyclerFragment. The number is stored
 * in markedCount and, when markedIndex names an existing grid cell, written there and redrawn.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

public final class HomeGridTaskNumObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;

    public HomeGridTaskNumObserver(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        fragment.markedCount = numModel.getNum();
        int lastIndex = fragment.gridAdapter.getData().size() - 1;
        int index = fragment.markedIndex;
        // Index -1 and out-of-range indices are skipped, so a stale markedIndex left after cells
        // are removed cannot throw; with 2 cells only 0 and 1 pass.
        if (lastIndex >= index && index != -1) {
            fragment.gridAdapter.getData().get(index).setTaskCount(numModel.getNum());
            HomeGridDraggableAdapter adapter = fragment.gridAdapter;
            //有头布局时位置后移一位
            adapter.notifyItemChanged((adapter.hasHeaderLayout() ? 1 : 0) + fragment.markedIndex);
        }
    }
}
