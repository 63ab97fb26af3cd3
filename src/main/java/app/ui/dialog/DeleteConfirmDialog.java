/*
 * Shows a bottom-sheet confirmation for a delete action. Callers set title, itemName, confirmText
 * or swapLabels before the first show, because onCreate reads them only once to fill the two
 * labels. A tap on confirm calls DeleteListener.onConfirm and dismisses, and a tap on cancel just
 * dismisses. onCancel comes from onDetachedFromWindow, so it fires on every detach, including
 * right after a confirm.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;

import app.ui.widget.AppHelper;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    public String title;
    public String itemName;
    public String confirmText;
    public Context context;
    public TextView titleView;
    public TextView confirmButton;
    /**
     * When true, title and itemName go straight into the title and button labels, with none of the
     * fallbacks below.
     */
    public boolean swapLabels;
    public DeleteListener deleteListener;
    public Point screenSize;

    public DeleteConfirmDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // Default button text, used only when a non-empty title is set.
        confirmText = context.getString(R.string.delete);
        screenSize = new Point();
    }

    public interface DeleteListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm);
        Window window = getWindow();
        if (window != null) {
            Display display =
                    AppHelper.applyWindowStyle(
                            window, Gravity.BOTTOM, 0,
                            com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams p = window.getAttributes();
            display.getSize(screenSize);
            p.width = screenSize.x;
            window.setAttributes(p);
        }
        titleView = findViewById(R.id.delete_text);
        confirmButton = findViewById(R.id.delete_confirm_text);
        // Order of choice: a non-empty title with confirmText; otherwise itemName formatted into
        // both strings; otherwise a generic label in the title while the button keeps its layout
        // text.
        if (!swapLabels) {
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                confirmButton.setText(confirmText);
            } else if (!TextUtils.isEmpty(itemName)) {
                titleView.setText(context.getString(R.string.will_delete_item_plan, itemName));
                confirmButton.setText(context.getString(R.string.sure_to_delete_item_plan, itemName));
            } else {
                titleView.setText(context.getString(R.string.will_delete_item_plan, context.getString(R.string.label)));
            }
        } else {
            titleView.setText(title);
            confirmButton.setText(itemName);
        }
        confirmButton.setOnClickListener(this);
        findViewById(R.id.delete_cancel_text).setOnClickListener(this);
    }

    public void setOnDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.delete_confirm_text) {
            if (deleteListener != null) {
                deleteListener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.delete_cancel_text) {
            dismiss();
        }
    }

    /**
     * Called whenever the window detaches, so a confirmed delete receives onConfirm followed by
     * onCancel.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (deleteListener != null) {
            deleteListener.onCancel();
        }
    }
}
