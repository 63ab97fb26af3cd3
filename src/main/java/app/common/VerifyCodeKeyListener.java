/*
 * Makes the delete key remove the last entered digit of a verification code layout and refresh its
 * display. Only the key-down of DEL acts, so one press removes one digit, and an empty digit list
 * is left alone. Returning false lets the view's normal key handling still run.
 */
package app.common;

import android.view.KeyEvent;
import android.view.View;

import com.rallarex.todolist.widget.VerifyCodeLayout;

import java.util.ArrayList;

public final class VerifyCodeKeyListener implements View.OnKeyListener {
  public final VerifyCodeLayout layout;

  public VerifyCodeKeyListener(VerifyCodeLayout verifyCodeLayout) {
    this.layout = verifyCodeLayout;
  }

  @Override // android.view.View.OnKeyListener
  public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      VerifyCodeLayout verifyCodeLayout = this.layout;
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && verifyCodeLayout.codeDigits.size() > 0) {
        ArrayList<String> arrayList = verifyCodeLayout.codeDigits;
        arrayList.remove(arrayList.size() - 1);
        this.layout.updateCodeDisplay();
      }
    }
    return false;
  }
}
