/*
 * Records the selected page of the poster pager in the activity's currentIndex each time
 * ViewPager2 reports a new selection.
 */
package app.model.order;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.todolist.ui.setting.PosterActivity;

public class PosterPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PosterActivity activity;

    public PosterPageChangeListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        // The position is ViewPager2's zero-based index of the page just selected.
        this.activity.currentIndex = position;
    }
}
