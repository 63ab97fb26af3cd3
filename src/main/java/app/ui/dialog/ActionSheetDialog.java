/*
 * Shows a full-width, bottom-anchored action sheet whose two options and cancel button all go
 * through one click handler. The handler casts the stored listener to ActionCallback and uses that
 * callback's text and presenter. The first option shows the text as a group name, or opens a
 * chooser when the text holds several non-empty lines. The second option shows the text as a tip.
 * Cancel notifies the view and clears the presenter's pending flag. Each button dismisses the
 * sheet after its action. With a null listener, every button only dismisses.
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

import app.presenter.ActionCallback;
import app.presenter.ItemListHolder;
import app.presenter.TaskEditPresenter;
import app.ui.widget.AppHelper;
import app.view.TaskGroupView;

import com.rallarex.todolist.R;

import java.util.ArrayList;

/**
 * Bottom sheet with two text actions and a cancel button. Any listener set here must be an
 * ActionCallback, because every branch casts it.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    /**
     * Scratch point that onCreate fills with the display size; only its x is used, as the window
     * width.
     */
    public Point p = new Point();
    public TextView negativeButton;
    public TextView positiveButton;
    public ActionSheetListener listener;

    public ActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_sheet_option_1) {
            if (listener != null) {
                ActionCallback callback = (ActionCallback) listener;
                // Text with no newline goes straight to showGroupName.
                if (callback.text.contains("\n")) {
                    // With more than one non-empty line, let the user pick one of them
                    String[] lines = callback.text.split("\n");
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < lines.length; i++) {
                        if (!TextUtils.isEmpty(lines[i])) {
                            list.add(lines[i]);
                        }
                    }
                    // Example: "a\n\nb" splits into "a", "" and "b"; the empty entry is skipped,
                    // which leaves two lines, so the chooser opens. "a\n" leaves one line, and the
                    // else branch passes the whole original text, trailing newline included.
                    if (list.size() > 1) {
                        TaskEditPresenter presenter = callback.presenter;
                        // The chooser is created once and kept on the presenter, so later taps
                        // reuse it and only replace its item listener.
                        if (presenter.chooseItemDialog == null) {
                            presenter.chooseItemDialog = new GroupChooseItemDialog(((TaskGroupView) presenter.view).getContext());
                        }
                        // ItemListHolder receives both the callback and the filtered lines, so
                        // whatever handles the pick has the same presenter and text source.
                        callback.presenter.chooseItemDialog.setOnChooseItemClickListener(new ItemListHolder(callback, list));
                        callback.presenter.chooseItemDialog.show();
                    } else {
                        ((TaskGroupView) callback.presenter.view).showGroupName(callback.text);
                    }
                } else {
                    ((TaskGroupView) callback.presenter.view).showGroupName(callback.text);
                }
            }
            dismiss();
        } else if (v.getId() == R.id.action_sheet_option_2) {
            if (listener != null) {
                ActionCallback callback = (ActionCallback) listener;
                ((TaskGroupView) callback.presenter.view).showGroupTip(callback.text);
            }
            dismiss();
        } else if (v.getId() == R.id.action_sheet_cancel_button) {
            if (listener != null) {
                ActionCallback callback = (ActionCallback) listener;
                ((TaskGroupView) callback.presenter.view).onCancel();
                // The pending flag is cleared only on this cancel path and only after the view's
                // onCancel has run.
                callback.presenter.isPending = false;
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_dialog);
        // Back and outside touches are both disabled, so the sheet closes only through its three
        // buttons. Without this, it could close without passing through the cancel branch that
        // resets isPending.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            // The helper places the window at the bottom with the bottom-sheet animation and
            // returns the display. That display's width is then given to the window so the sheet
            // spans the screen.
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams param = window.getAttributes();
            display.getSize(p);
            param.width = p.x;
            window.setAttributes(param);
        }

        positiveButton = findViewById(R.id.action_sheet_option_1);
        positiveButton.setOnClickListener(this);
        negativeButton = findViewById(R.id.action_sheet_option_2);
        negativeButton.setOnClickListener(this);
        findViewById(R.id.action_sheet_cancel_button).setOnClickListener(this);
    }

    public void setOnChooseItemClickListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; onClick gets its data by reading the fields of the ActionCallback
     * behind it.
     */
    public interface ActionSheetListener {
    }
}
