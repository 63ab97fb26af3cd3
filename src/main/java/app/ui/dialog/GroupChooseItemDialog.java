/*
 * Bottom sheet with confirm and cancel buttons, as wide as the screen. Only those buttons can
 * close it. onCreate styles the window and routes both buttons to onClick.
 * setOnChooseItemClickListener supplies the object whose data the buttons act on. Confirm passes
 * the holder's list to showGroupMembers, cancel passes the callback's text to showGroupName, and
 * both then dismiss.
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

import app.presenter.ActionCallback;
import app.presenter.ItemListHolder;
import app.ui.widget.AppHelper;
import app.view.TaskGroupView;

import com.rallarex.todolist.R;

/**
 * Confirm/cancel sheet that forwards the answer to the TaskGroupView behind chooseListener.
 */
public class GroupChooseItemDialog extends Dialog implements View.OnClickListener {

    public TextView confirmView;
    /**
     * Filled by display.getSize in onCreate; only its x value is used, as the window width.
     */
    public Point screenSize;
    /**
     * Stays null until set; while null, both buttons only dismiss.
     */
    public ChooseItemClickListener chooseListener;

    public GroupChooseItemDialog(@NonNull Context context) {
        super(context);
        this.screenSize = new Point();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_alarm_choose_item2_layout);
        // Neither an outside tap nor back closes it; only the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        final Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            // The window takes the display's full pixel width, e.g. 1080 on a 1080-pixel-wide
            // screen.
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        // Only the confirm view is kept in a field; the cancel view is looked up just to attach
        // the listener.
        confirmView = findViewById(R.id.v_window_alarm_choose_confirm);

        confirmView.setOnClickListener(this);
        findViewById(R.id.v_window_alarm_choose_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_window_alarm_choose_confirm) {
            if (chooseListener != null) {
                // chooseListener must be an ItemListHolder whose callback presenter's view is a
                // TaskGroupView, or the casts throw.
                ItemListHolder holder = (ItemListHolder) chooseListener;
                ((TaskGroupView) holder.holder.presenter.view).showGroupMembers(holder.list);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        } else if (id == R.id.v_window_alarm_choose_cancel) {
            if (chooseListener != null) {
                // Cancel uses the callback's text rather than the holder's list, so the view gets
                // the group name, not its members.
                ActionCallback callback = ((ItemListHolder) chooseListener).holder;
                ((TaskGroupView) callback.presenter.view).showGroupName(callback.text);
            }
            dismiss();
        }
    }

    /**
     * May be called before or after show, because onClick reads the field only at click time.
     */
    public void setOnChooseItemClickListener(ChooseItemClickListener listener) {
        this.chooseListener = listener;
    }

    /**
     * Declares no methods and serves only as the field's type; onClick needs the actual object to
     * be an ItemListHolder.
     */
    public interface ChooseItemClickListener {

    }
}
