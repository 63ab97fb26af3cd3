/*
 * Bottom dialog for choosing repeat mode 0 or 1. Unlike the other dialogs, it sets its content,
 * window and listeners in the constructor, so its views exist right after construction and
 * onCreate adds nothing. The starting mode comes from AppPrefs. Tapping an option updates
 * repeatMode and the selected state. Confirm writes the mode and a matching description into the
 * SelectRepeatActivity reached through the listener, then dismisses the dialog.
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

import app.todo.repeat.RepeatOptionListenerImpl;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

public class RepeatModeDialog extends Dialog implements View.OnClickListener {

    /**
     * Holds 0 or 1; setRepeatMode and the confirm branch treat any non-zero value as 1.
     */
    public int repeatMode = 0;

    public RepeatModeListener listener;
    public TextView dailyOption;
    public TextView eventDoneOption;

    public RepeatModeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_repeat_mode_layout);
        Point point = new Point();
        final Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window,
                    Gravity.BOTTOM,
                    0,
                    com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(point);
            params.width = point.x;
            // Example: a 2000 px tall display gives a 1200 px dialog.
            params.height = (int) (point.y * 0.6);
            window.setAttributes(params);
        }

        TextView cancelView = findViewById(R.id.tv_window_repeat_cancel);
        TextView confirmView = findViewById(R.id.tv_window_repeat_confirm);
        dailyOption = findViewById(R.id.tv_repeat_daily_option);
        eventDoneOption = findViewById(R.id.tv_repeat_done_option);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        dailyOption.setOnClickListener(this);
        eventDoneOption.setOnClickListener(this);

        // The stored preference supplies only the starting mode; this dialog does not write it
        // back.
        repeatMode = AppPrefs.getNextRepeatRule();
        setRepeatMode(repeatMode);
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
        // Returns early only while the option views are unset, after repeatMode has already been
        // stored.
        if(dailyOption == null) return;
        if (mode == 0) {
            dailyOption.setSelected(true);
            eventDoneOption.setSelected(false);
        } else {
            dailyOption.setSelected(false);
            eventDoneOption.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_window_repeat_cancel) {
            dismiss();
        } else if (id == R.id.tv_window_repeat_confirm) {
            if (listener != null) {
                int mode = repeatMode;
                // The listener must be a RepeatOptionListenerImpl; any other implementation fails
                // this cast with ClassCastException.
                SelectRepeatActivity activity = ((RepeatOptionListenerImpl) listener).activity;
                // The activity changes only on confirm, so option taps followed by cancel leave it
                // untouched.
                activity.nextRepeatType = mode;
                if (mode == 0) {
                    activity.descText.setText("按事件日期重复");
                } else {
                    activity.descText.setText("按事件完成时间重复");
                }
            }
            dismiss();
        } else if (id == R.id.tv_repeat_daily_option) {
            repeatMode = 0;
            setRepeatMode(0);
        } else if (id == R.id.tv_repeat_done_option) {
            repeatMode = 1;
            setRepeatMode(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(RepeatModeListener listener) {
        this.listener = listener;
    }

    public interface RepeatModeListener {
    }
}
