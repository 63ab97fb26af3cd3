/*
 * Opens NewLabelActivity from the tag dialog's host activity when clicked; the dialog itself is
 * not dismissed.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.rallarex.todolist.ui.home.create.NewLabelActivity;

public final class NewLabelClickListener implements View.OnClickListener{
    public final TagSelectDialog owner;
    @Override
    public final void onClick(View view) {
        BaseTitleDialog d=owner;
        Intent intent=new Intent(d.activity,NewLabelActivity.class);
        d.activity.startActivity(intent);
    }

    public NewLabelClickListener(TagSelectDialog d){
        owner=d;
    }
}
