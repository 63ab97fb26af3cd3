/*
 * Progress dialog using the loading_dialog2 theme and the dialog_loading2 layout; progressBar is
 * only found in onCreate, so it stays null until the dialog is first shown.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

/**
 * 自定义的加载框
 */

public class LoadingDialog extends Dialog {
    public ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading2);
        Window window = getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, leaving only the layout visible, and a dim
            // amount of 0.2 darkens what lies behind only lightly.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.2f);
        }
        progressBar = findViewById(R.id.progress_bar);
    }

}
