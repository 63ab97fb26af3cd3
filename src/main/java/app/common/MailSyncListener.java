/*
 * Action that opens the contact picker for the edit text held by the owning text watcher; the data
 * passed to onAction is ignored.
 */
package app.common;

import com.yanzhenjie.permission.Action;

import com.rallarex.todolist.widget.ToMailEditText;

public final class MailSyncListener implements Action {
  public final ToMailTextWatcher owner;

  @Override
  public final void onAction(Object data) {
    ToMailEditText.pickContact(this.owner.editText);
  }

    public MailSyncListener(ToMailTextWatcher toMailTextWatcher) {
        this.owner = toMailTextWatcher;
    }
}
