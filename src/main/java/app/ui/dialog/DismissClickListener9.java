package app.ui.dialog;

import android.view.View;

public class DismissClickListener9 implements View.OnClickListener {
  
  public final SpeedPickerDialog dialog;
  
  public DismissClickListener9(SpeedPickerDialog b) {
    this.dialog = b;
  }
  
  @Override
  public void onClick(View v) {
    // Reports the current speed only when a listener is set. Dismisses either way.
    if (dialog.listener != null) {
      dialog.listener.onSpeedChanged(dialog.currentSpeed);
    }
    dialog.dismiss();
  }
}
