/*
 * Applies each marked-task count from LiveData to a HomeGridDragFragment. The number is stored in
 * markedCount and shown on homeDragView. When markedIndex is valid, it is also copied into the
 * grid cell at that index, which is then redrawn.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class HomeGrid1TaskNumObserver implements Observer {

    public final HomeGridDragFragment fragment;

    public HomeGrid1TaskNumObserver(HomeGridDragFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        fragment.markedCount = numModel.getNum();
        fragment.homeDragView.setMarkCount(fragment.markedCount);
        int markedIndex = fragment.markedIndex;
        // Index -1 and indices past the end are skipped; with 3 cells only 0 to 2 pass.
        if ((fragment.gridAdapter.getData().size() - 1) >= markedIndex && markedIndex != -1) {
            fragment.gridAdapter.getData().get(markedIndex).setTaskCount(numModel.getNum());
            HomeGridDraggableAdapter adapter = fragment.gridAdapter;
            //有头布局时位置后移一位
            adapter.notifyItemChanged(fragment.markedIndex
                    + (adapter.hasHeaderLayout() ? 1 : 0));
        }
    }
}
