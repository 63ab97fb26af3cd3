/*
 * Radio listener for the repeat picker's calendar mode. Choosing solar hides repeatGroup and sets
 * selectedValue to 0; INVISIBLE keeps the group's layout space. Choosing lunar shows the group and
 * restores lastValue. Any other id changes nothing.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.rallarex.todolist.R;

public class DateModeListener implements RadioGroup.OnCheckedChangeListener {

    public final ActionRepeatPickerDialog owner;

    public DateModeListener(ActionRepeatPickerDialog owner) {
        this.owner=owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.repeat_mode_solar: {
                owner.repeatGroup.setVisibility(View.INVISIBLE);
                owner.selectedValue = 0;
                break;
            }
            case R.id.repeat_mode_lunar: {
                owner.repeatGroup.setVisibility(View.VISIBLE);
                owner.selectedValue = owner.lastValue;
                break;
            }
        }
    }
}
