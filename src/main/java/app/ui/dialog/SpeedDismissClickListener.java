/*
 * On click, reports the dialog's current speed to its listener when one is set, and then always
 * dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class SpeedDismissClickListener implements View.OnClickListener {
  
  public final SpeedPickerDialog dialog;
  
  public SpeedDismissClickListener(SpeedPickerDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onSpeedChanged(dialog.currentSpeed);
    }
    dialog.dismiss();
  }
}
