/*
 * Bottom-anchored, full-width confirm dialog with a title, a message and two buttons. The title
 * and message can be set before or after creation. The setters store the text and also update the
 * views once they exist, and onCreate copies the stored values into the views it finds. Each
 * button calls its ConfirmListener method when a listener is set and then dismisses. Tapping
 * outside closes the dialog without any callback.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;

public class BottomConfirmDialog extends Dialog implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public TextView primaryButton;
    public TextView secondaryButton;

    public Point screenSize = new Point();
    public ConfirmListener listener;
    public String title;
    public String message;
    /**
     * Read only in onCreate, so a change after the first show does not reach the button.
     */
    public String buttonText;
    public BottomConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Before onCreate, messageView is null and the text is only stored; onCreate applies it later.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(this.message);
        }
    }

    /**
     * Overloads Dialog.setTitle for String arguments and writes into the layout's header view
     * instead of a window title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // function_button_2, held as primaryButton, maps to onPositiveClick; function_button maps
        // to onNegativeClick.
        if (id == R.id.function_button_2) {
            if (listener != null) {
                listener.onPositiveClick();
            }
            dismiss();
        } else if (id == R.id.function_button) {
            if (listener != null) {
                listener.onNegativeClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog);
        // An outside touch closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams param = window.getAttributes();
            display.getSize(screenSize);
            param.width = screenSize.x;
            window.setAttributes(param);
        }

        titleView = findViewById(R.id.function_header);
        messageView = findViewById(R.id.description_text);
        primaryButton = findViewById(R.id.function_button_2);
        secondaryButton = findViewById(R.id.function_button);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (primaryButton != null) {
            primaryButton.setText(buttonText);
        }
        // Unlike the title and message views, the two buttons are used without a null check, so
        // the layout must contain both ids.
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
    }

    /**
     * Stores the ConfirmListener for both buttons. onClick reads the field at tap time, so the
     * listener can be set or replaced while the dialog is showing.
     */
    public void setOnChooseItemClickListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onNegativeClick();
        void onPositiveClick();
    }
}
