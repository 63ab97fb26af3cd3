package app.ui.dialog;

import app.ui.widget.OnWheelSelectedListener;

/**
 * Wheel listener for the speed picker that takes no action on selection.
 */
public class EmptyWheelListener implements OnWheelSelectedListener {
  public EmptyWheelListener(SpeedPickerDialog dialog) {
  
  }
  
  @Override
  public void onItemSelected(int index) {
  
  }
}
