/*
 * Wheel selection listener that ignores every selection; the dialog passed in is not kept.
 */
package app.ui.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

public class EmptyWheelListener implements OnItemSelectedListener {
  public EmptyWheelListener(SpeedPickerDialog dialog) {
  
  }
  
  @Override
  public void onItemSelected(int index) {
  
  }
}
