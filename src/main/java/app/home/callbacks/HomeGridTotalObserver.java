package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

public final class HomeGridTotalObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;
    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel model = (TaskNumModel) taskNum;
        fragment.nearbyCount = model.getNum();
        // nearbyCount is updated even when no grid cell shows it.
        int lastIndex = fragment.gridAdapter.getData().size() - 1;
        int index = fragment.nearbyIndex;
        // nearbyIndex of -1 means no total cell; an index past the last item is skipped so get
        // cannot throw.
        if (lastIndex >= index && index != -1) {
            fragment.gridAdapter.getData().get(index).setTaskCount(model.getNum());
            HomeGridDraggableAdapter adapter = fragment.gridAdapter;
            // Positions are shifted by one while a header is shown
            adapter.notifyItemChanged((adapter.hasHeaderLayout() ? 1 : 0) + fragment.nearbyIndex);
        }
    }

    public HomeGridTotalObserver(final HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }
}
