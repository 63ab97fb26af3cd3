/*
 * Bottom-sheet hour and minute picker built from two WheelViews with the same styling. The
 * constructor fixes the starting hour and minute, and onCreate fills zero-padded lists and moves
 * each wheel to its start value. The wheels and the two bottom views are wired to listener classes
 * in this package that receive the dialog. Results leave through the TimeChooseListener set with
 * setOnChooseTimeListener, and the clear view sends an empty string.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;
import app.ui.widget.AppHelper;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerDialog extends Dialog {
    public interface TimeChooseListener {
        void onTimeChosen(String time);
    }

    public final ArrayList<String> hours = new ArrayList<>();
    public final ArrayList<String> minutes = new ArrayList<>();
    public WheelView hourWheel;
    public WheelView minuteWheel;
    /**
     * The constructor always replaces both start values, so the initial 1 is never shown.
     */
    public int selectedHour = 1;
    public int selectedMinute = 1;
    public TimeChooseListener listener;
    public Point screenSize = new Point();

    public TimePickerDialog(@NonNull Activity activity, String time) {
        super(activity);
        // Null or empty time means the current hour (0 to 23) and minute. Otherwise time must be
        // colon-separated numbers: "08:30" splits into "08" and "30" and parses to 8 and 30, while
        // text without a colon or with non-numeric parts throws from the array index or parseInt.
        if (TextUtils.isEmpty(time)) {
            Calendar cal = Calendar.getInstance();
            this.selectedHour = cal.get(Calendar.HOUR_OF_DAY);
            this.selectedMinute = cal.get(Calendar.MINUTE);
        } else {
            String[] part = time.split(":");
            this.selectedHour = Integer.parseInt(part[0]);
            this.selectedMinute = Integer.parseInt(part[1]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams wlp = window.getAttributes();
            display.getSize(screenSize);
            wlp.width = screenSize.x;
            window.setAttributes(wlp);
        }
        hourWheel = findViewById(R.id.left_wheel);
        minuteWheel = findViewById(R.id.right_wheel);
        hourWheel.setCyclic(false);
        hourWheel.setItemsVisibleCount(3);
        hourWheel.setTextColorCenter(Color.parseColor("#454545"));
        hourWheel.setTextColorOut(Color.parseColor("#a2a2a2"));
        hourWheel.setTextSize(17);
        hourWheel.setLineSpacingMultiplier(2.5f);
        hourWheel.setVerticalFadingEdgeEnabled(true);
        hourWheel.setAlphaGradient(true);
        hourWheel.setDividerType(WheelView.DividerType.FILL);
        hourWheel.setDividerColor(Color.parseColor("#eaeaea"));
        hourWheel.setFadingEdgeLength(5);
        minuteWheel.setCyclic(false);
        minuteWheel.setItemsVisibleCount(3);
        minuteWheel.setTextColorCenter(Color.parseColor("#454545"));
        minuteWheel.setTextColorOut(Color.parseColor("#a2a2a2"));
        minuteWheel.setTextSize(17);
        minuteWheel.setLineSpacingMultiplier(2.5f);
        minuteWheel.setVerticalFadingEdgeEnabled(true);
        minuteWheel.setAlphaGradient(true);
        minuteWheel.setDividerType(WheelView.DividerType.FILL);
        minuteWheel.setDividerColor(Color.parseColor("#eaeaea"));
        minuteWheel.setFadingEdgeLength(5);
        hourWheel.setOnItemSelectedListener(new SelectionSyncListener(this));
        minuteWheel.setOnItemSelectedListener(new IndexSelectListener(this));
        // Entries are "00" to "23" and "00" to "59", so each list index equals the number it shows
        // and the parsed values serve directly as wheel indexes; hour 7 selects index 7, "07".
        for (int hour = 0; hour < 24; ++hour) {
            if (hour < 10) {
                hours.add("0" + hour);
            } else {
                hours.add(hour + "");
            }
        }
        for (int minute = 0; minute < 60; ++minute) {
            if (minute < 10) {
                minutes.add("0" + minute);
            } else {
                minutes.add(minute + "");
            }
        }
        hourWheel.setAdapter(new ArrayWheelAdapter<>(hours));
        hourWheel.setCurrentItem(selectedHour);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(minutes));
        minuteWheel.setCurrentItem(selectedMinute);
        findViewById(R.id.time_picker_action).setOnClickListener(new ItemSelectClickListener(this));
        findViewById(R.id.time_picker_clear).setOnClickListener(new TimePickerConfirmListener(this));
    }

    public void setOnChooseTimeListener(TimeChooseListener listener) {
        this.listener = listener;
    }
}
