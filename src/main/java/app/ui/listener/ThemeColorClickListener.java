/*
 * Click handler on the recycle-bin task detail screen that switches the time picker to mode 1,
 * with a range from 0 to spareTimeB. The first two spare texts take textColor and the other two
 * take selectedTextColor, and the background view and both layouts take the given colors. Both
 * wheels are hidden while spareSwitch is checked and shown otherwise. All colors and views come in
 * through the constructor as final references.
 */
package app.ui.listener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.CalenderBgView;
import com.rallarex.todolist.widget.time.WheelView;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final RecycleBinDetailTaskActivity activity;
    /**
     * Applied to spareTextOne and spareTextTwo on each click.
     */
    public final int textColor;
    /**
     * Applied to spareTextThree and spareTextFour on each click.
     */
    public final int selectedTextColor;
    public final CalenderBgView bgView;
    public final int bgColor;
    public final ConstraintLayout firstLayout;
    /**
     * Shared by firstLayout and secondLayout.
     */
    public final int backgroundColor;
    public final ConstraintLayout secondLayout;
    public final WheelView firstWheel;
    public final WheelView secondWheel;

    @Override
    public final void onClick(View view) {
        activity.spareTextOne.setTextColor(textColor);
        activity.spareTextTwo.setTextColor(textColor);
        activity.spareTextThree.setTextColor(selectedTextColor);
        activity.spareTextFour.setTextColor(selectedTextColor);
        bgView.setBgColor(bgColor);
        firstLayout.setBackgroundColor(backgroundColor);
        secondLayout.setBackgroundColor(backgroundColor);
        // defaultMode and the picker range must change together so the wheels show the end time.
        activity.defaultMode = 1;
        activity.setPickerRange(0L, activity.spareTimeB);
        // Visibility is reapplied from the switch's current state on every click, so a checked
        // switch always hides both wheels here.
        if (activity.spareSwitch.isChecked()) {
            firstWheel.setVisibility(View.GONE);
            secondWheel.setVisibility(View.GONE);
        } else {
            firstWheel.setVisibility(View.VISIBLE);
            secondWheel.setVisibility(View.VISIBLE);
        }
    }

    public ThemeColorClickListener(RecycleBinDetailTaskActivity recycleBinDetailTaskActivity, int textColor, int selectedTextColor, CalenderBgView calenderBgView, int bgColor, ConstraintLayout firstLayout, int backgroundColor, ConstraintLayout secondLayout, WheelView firstWheel, WheelView secondWheel) {
        activity = recycleBinDetailTaskActivity;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        bgView = calenderBgView;
        this.bgColor = bgColor;
        this.firstLayout = firstLayout;
        this.backgroundColor = backgroundColor;
        this.secondLayout = secondLayout;
        this.firstWheel = firstWheel;
        this.secondWheel = secondWheel;
    }
}
