/*
 * Maps the selected unit label to a numeric code in the picker's defaultUnit: 分钟 gives 1, 小时 gives
 * 2 and 天 gives 3. Any other label leaves defaultUnit unchanged.
 */
package app.ui.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

public class UnitWheelListener implements OnItemSelectedListener {
  
  public final DurationPickerDialog picker;
  
  public UnitWheelListener(DurationPickerDialog pickerDialog) {
    this.picker = pickerDialog;
  }
  
  @Override
  public void onItemSelected(int index) {
    if (picker.duration2Items.get(index).equals("分钟")) {
      picker.defaultUnit = 1;
    } else if (picker.duration2Items.get(index).equals("小时")) {
      picker.defaultUnit = 2;
    } else if (picker.duration2Items.get(index).equals("天")) {
      picker.defaultUnit = 3;
    }
  }
}
