/*
 * Dialog that shows the user_info layout centered in a window with a transparent background,
 * stretched to the full display width, and that dismisses itself when the close_dialog view is
 * tapped.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

/**
 * user_info.xml
 */
public class ProgressDialog extends Dialog {

    public TextView closeView;

    /**
     * Filled by Display.getSize in onCreate, so it holds the display size in pixels as of the last
     * creation.
     */
    public Point screenSize = new Point();

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.InputDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);

        Window window = getWindow();
        // When the dialog has no window, gravity, background and width are left as the
        // InputDialogStyle theme gives them.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // The transparent background replaces the theme's window background, so only what the
            // layout draws itself is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            display.getSize(screenSize);
            // Only the width is forced to the display width; the height stays as the layout and
            // style decide.
            attributes.width = screenSize.x;
            window.setAttributes(attributes);
        }
        // Runs after setContentView, so user_info must contain close_dialog, or the next line
        // throws a NullPointerException.
        closeView = findViewById(R.id.close_dialog);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog.this.dismiss();
            }
        });

    }
}
