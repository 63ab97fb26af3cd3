/*
 * Copies the background of each non-null ListingData from LiveData into the
 * HomeGridRecyclerFragment's background field; a null emission leaves the last value in place, and
 * nothing is redrawn here.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

/**
 * @Desc 首页背景图片数据观察者
 */

public final class HomeGridRecyclerBackgroundObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;

    public HomeGridRecyclerBackgroundObserver(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        ListingData data = (ListingData) o;
        if (data != null) {
            fragment.background = data.getBackground();
        }
    }
}
