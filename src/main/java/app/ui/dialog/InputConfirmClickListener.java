/*
 * Handles the confirm tap of an InputDialog by giving non-empty text to the PTPActivity behind the
 * dialog's listener as its remark, then clearing the field and dismissing.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.rallarex.todolist.ui.setting.PTPActivity;
import com.rallarex.todolist.ui.setting.PTPActivityHolder;

public class InputConfirmClickListener implements View.OnClickListener {
  
  public final InputDialog dialog;
  
  public final EditText editText;
  
  public InputConfirmClickListener(InputDialog inputDialog, EditText text) {
    this.dialog = inputDialog;
    this.editText = text;
  }
  
  @Override
  public void onClick(View v) {
    // Empty input is ignored and the dialog stays open.
    if (editText.getText().length() > 0) {
      // dialog.listener must be a PTPActivityHolder, or this cast throws. The activity then shows
      // chooseDialog or calls openPoster.
      InputDialog.OnInputListener inputListener = dialog.listener;
      String text = editText.getText().toString();
      PTPActivity activity = ((PTPActivityHolder) inputListener).activity;
      activity.remark = text;
      if (activity.isFriendShare) {
        activity.chooseDialog.show();
      } else {
        activity.openPoster();
      }
      // Clearing here means a dialog shown again starts with an empty field.
      editText.setText("");
      dialog.dismiss();
    }
  }
}
