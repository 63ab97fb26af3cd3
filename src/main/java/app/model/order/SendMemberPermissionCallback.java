package app.model.order;

import android.content.Intent;
import android.provider.ContactsContract;

import com.rallarex.todolist.ui.setting.SendMemberActivity;

import java.util.List;

public class SendMemberPermissionCallback implements a.m.a.d {

    public final SendMemberActivity activity;

    public SendMemberPermissionCallback(SendMemberActivity sendActivity) {
        this.activity = sendActivity;
    }

    @Override
    public void b(List<String> list, boolean b) {
        // Opens the system contact picker, and onActivityResult has to match request code 1231 to
        // read the chosen contact.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1231);
    }

    @Override
    public void a(List list, boolean b) {
        a.m.a.c.a(this, list, b);
    }
}
