/*
 * On every touch, removes the floating view held by the manager for the edit text's context, and
 * returns false so the edit text still handles the touch itself.
 */
package app.common;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.widget.ToMailEditText;

public final class MailEditTouchListener implements View.OnTouchListener {
  public final ToMailEditText editText;

  public MailEditTouchListener(ToMailEditText toMailEditText) {
    this.editText = toMailEditText;
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    FloatingViewManager.getInstance(this.editText.getContext()).removeFloatingView();
    return false;
  }
}
