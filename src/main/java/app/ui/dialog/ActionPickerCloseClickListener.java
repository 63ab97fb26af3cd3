/*
 * Holds one ActionPickerDialog and dismisses it on every click of whatever view it is attached to.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Closes the action picker without further work.
 */
public class ActionPickerCloseClickListener implements View.OnClickListener {

  public final ActionPickerDialog dialog;

  public ActionPickerCloseClickListener(ActionPickerDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
