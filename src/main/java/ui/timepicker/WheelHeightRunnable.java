/*
 * Runnable that sizes a label to one wheel row by copying the wheel's item height into the label's
 * layout params and applying them again.
 */
package ui.timepicker;

import android.view.ViewGroup;

import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;

public final class WheelHeightRunnable implements Runnable {
    public final ViewGroup.LayoutParams params;
    public final WheelView wheel;
    public final BgTextView label;

    @Override
    public final void run() {
        // The cast drops the fraction, so for example 42.7 becomes 42.
        params.height = (int) wheel.getItemHeight();
        label.setLayoutParams(params);
    }

    public WheelHeightRunnable(ViewGroup.LayoutParams params, WheelView wheel, BgTextView label) {
        this.params = params;
        this.wheel = wheel;
        this.label = label;
    }
}
