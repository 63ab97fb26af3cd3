/*
 * Switches a ShareDetailDialog between its two tabs: the checked radio turns bold, the other turns
 * plain, and the dialog loads members for tab 0 or tab 1.
 */
package app.ui.dialog;

import android.graphics.Typeface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;

public final class RadioTypefaceListener implements RadioGroup.OnCheckedChangeListener {
    public final ShareDetailDialog callback;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioTypefaceListener(ShareDetailDialog callback, RadioButton firstButton, RadioButton secondButton) {
        this.callback = callback;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        ShareDetailDialog dialog = callback;
        RadioButton firstButton = this.firstButton;
        RadioButton secondButton = this.secondButton;
        // Ids other than the two tab radios are ignored, which leaves typefaces and members
        // unchanged.
        switch (checkedId) {
            case R.id.rb_fragment_preview_old:
                firstButton.setTypeface(Typeface.DEFAULT_BOLD);
                secondButton.setTypeface(Typeface.DEFAULT);
                dialog.loadMembers(0);
                break;
            case R.id.rb_fragment_preview_new:
                secondButton.setTypeface(Typeface.DEFAULT_BOLD);
                firstButton.setTypeface(Typeface.DEFAULT);
                dialog.loadMembers(1);
                break;
        }
    }
}
