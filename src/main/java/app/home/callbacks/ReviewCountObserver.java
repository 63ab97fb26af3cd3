package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class ReviewCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public ReviewCountObserver(HomeGridDragFragment fragment1) {
        this.fragment = fragment1;
    }

    /**
     * A null TaskNumModel would throw here. The drag view is always updated.
     */
    @Override
    public final void onChanged(Object o) {
        HomeGridDragFragment f = this.fragment;
        TaskNumModel taskNumModel = (TaskNumModel) o;
        f.reviewCount = taskNumModel.getNum();
        f.homeDragView.setReviewCount(f.reviewCount);

        // The grid cell is touched only when reviewIndex is set and inside getData(). Its adapter
        // position shifts by one when hasHeaderLayout() returns true.
        if(f.gridAdapter.getData().size() - 1 >= f.reviewIndex && f.reviewIndex != -1) {
            f.gridAdapter.getData().get(f.reviewIndex).setTaskCount(taskNumModel.getNum());
            f.gridAdapter.notifyItemChanged(f.reviewIndex + (f.gridAdapter.hasHeaderLayout() ? 1 : 0));
        }
    }

}
