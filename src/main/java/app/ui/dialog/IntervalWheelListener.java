/*
 * Stores the selected duration label as an integer in the picker's defaultValue, so a label "15"
 * gives 15; a non-numeric label throws NumberFormatException.
 */
package app.ui.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

public class IntervalWheelListener implements OnItemSelectedListener {
  
  public final DurationPickerDialog picker;
  
  public IntervalWheelListener(DurationPickerDialog dialog) {
    this.picker = dialog;
  }
  
  @Override
  public void onItemSelected(int index) {
    picker.defaultValue = Integer.parseInt(picker.duration1Items.get(index));
  }
}
