/*
 * A plain dialog that applies the app's dialog theme when built and sets its content from one
 * fixed layout each time it is created.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

public class ThemedDialog extends Dialog {
    public ThemedDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog2_yanfa2);
    }
}
