/*
 * Bottom-anchored, full-width sheet with two action buttons and a cancel button. Each action
 * button calls its ButtonListener method when a listener is set and then dismisses. Cancel
 * dismisses without any callback. Back and outside touches keep the Dialog defaults, since
 * onCreate does not change cancelability.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

public class ThreeButtonDialog extends Dialog implements View.OnClickListener {

    public Point p = new Point();
    public ButtonListener listener;

    public ThreeButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // third_button_1 calls onFirstButton and third_button_2 calls onSecondButton.
        if (v.getId() == R.id.third_button_1) {
            if (listener != null) {
                listener.onFirstButton();
            }
            dismiss();
        } else if (v.getId() == R.id.third_button_2) {
            if (listener != null) {
                listener.onSecondButton();
            }
            dismiss();
        } else if (v.getId() == R.id.third_button_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_third_dialog);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams param = window.getAttributes();
            // The display width becomes the window width, so the sheet spans the screen.
            display.getSize(p);
            param.width = p.x;
            window.setAttributes(param);
        }

        findViewById(R.id.third_button_1).setOnClickListener(this);
        findViewById(R.id.third_button_2).setOnClickListener(this);
        findViewById(R.id.third_button_cancel).setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener. onClick reads the field at tap time, so the listener can be
     * set before or after show.
     */
    public void setOnChooseItemClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        void onFirstButton();
        void onSecondButton();
    }
}
