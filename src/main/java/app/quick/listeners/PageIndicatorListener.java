/*
 * Keeps the action pager's indicator in step with the pager. Scrolling passes the page and its
 * fractional offset, selecting passes the page, and each change redraws the indicator.
 */
package app.quick.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

/**
 * 页面滚动监听器，确保指示器状态与当前显示页面同步
 *
 */
public class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final QuickCleaningActivity1 activity;

    public PageIndicatorListener(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator may not exist yet, so both callbacks skip it when it is null.
        if (activity.actionIndicator != null) {
            activity.actionIndicator.currentPosition = position;
            activity.actionIndicator.positionOffset = positionOffset;
            activity.actionIndicator.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.actionIndicator != null) {
            activity.actionIndicator.currentPosition = position;
            // Selecting a page leaves positionOffset as the last scroll callback set it.
            activity.actionIndicator.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 指示器不处理滚动状态变化
    }
}
