/*
 * Centered dialog, styled by the CenterDialog theme, that shows the set_dismiss_time layout and
 * closes when its confirm button is tapped; it reports nothing back to the caller.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

public class DismissDialog extends Dialog {
    public DismissDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_dismiss_time);
        findViewById(R.id.set_dismiss_time_confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this refers to the dialog, not to the anonymous listener.
                DismissDialog.this.dismiss();
            }
        });
    }
}
