/*
 * Keeps the ActionPickerDialog's page indicator in step with its ViewPager2. It writes the current
 * page and the scroll fraction into the indicator's fields and invalidates it so it redraws.
 */
package app.ui.dialog;

import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.todolist.widget.banner.IndicatorView;

public class IndicatorPageCallback extends ViewPager2.OnPageChangeCallback {

    public final ActionPickerDialog owner;

    public IndicatorPageCallback(ActionPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator is read on every callback and skipped while null, so callbacks before it
        // is set are ignored.
        IndicatorView indicator = owner.indicator;
        if (indicator != null) {
            indicator.currentPosition = position;
            // positionOffset is the fraction from 0 to 1 scrolled toward the next page, so the
            // indicator can draw between two dots.
            indicator.positionOffset = positionOffset;
            indicator.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorView indicator = owner.indicator;
        if (indicator != null) {
            // Only the position is set here; positionOffset keeps its last scrolled value.
            indicator.currentPosition = position;
            indicator.invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state changes need no indicator update
    }
}
