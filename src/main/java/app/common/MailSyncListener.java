package app.common;

import a.r.a.a_2;

import com.rallarex.todolist.widget.ToMailEditText;

public final class MailSyncListener implements a_2 {
  public final ToMailHelper.ToMailOwner owner;

  /**
   * The callback argument is ignored. The call only forwards to the owner's edit text.
   */
  @Override
  public final void a(Object obj) {
    ToMailEditText.onPermissionsGranted(this.owner.this$0.editText);
  }

    public MailSyncListener(ToMailHelper.ToMailOwner toMailOwner) {
        this.owner = toMailOwner;
    }
}
