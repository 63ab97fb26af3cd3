/*
 * Bottom-sheet picker for a repeat interval. A radio group chooses between once and repeating, one
 * wheel lists day counts 1 to 30, and a second wheel holds only the unit 天. setSelectedValue may
 * be called before or after the dialog is shown; before onCreate it only stores selectedIndex,
 * which onCreate then applies to the day wheel. The radio group, both wheels and both buttons are
 * wired to listener classes in this package that receive this dialog, and results go out through
 * the RepeatChooseListener set with setOnChooseListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;
import app.ui.widget.AppHelper;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择重复
 *
 */
public class ActionRepeatPickerDialog extends Dialog {
    /**
     * Callback for the chosen interval, stored in listener by setOnChooseListener and null until
     * then.
     */
    public interface RepeatChooseListener {
        void onDateChoose(int delayDay);
    }

    public RadioGroup typeGroup;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public Group repeatGroup;
    public RadioButton onceButton;
    public RadioButton repeatButton;
    public List<String> dayItems;
    public List<String> unitItems;
    /**
     * Interval in days; setSelectedValue checks the once button for 0 or below and stores -1 as 0.
     */
    public int selectedValue = 0;
    /**
     * Last positive interval passed to setSelectedValue; it starts at 1 and setSelectedValue never
     * overwrites it with 0 or a negative value.
     */
    public int lastValue = 1;
    /**
     * Wheel index of the interval, set by setSelectedValue as value minus one and clamped at 0; 7
     * gives index 6, which shows item "7", and 0 or -1 give index 0.
     */
    public int selectedIndex = 0;
    public RepeatChooseListener listener;
    public Point screenSize = new Point();

    public ActionRepeatPickerDialog(@NonNull Context context) {
        super(context);
    }

    public void setSelectedValue(int value) {
        this.selectedValue = value;
        selectedIndex = value - 1;
        if (value > 0) {
            lastValue = value;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        // hourWheel, repeatButton and onceButton are only found in onCreate, so before the dialog
        // is created this branch is skipped and only the fields change.
        if (null != hourWheel) {
            if (value > 0) {
                repeatButton.setChecked(true);
                hourWheel.setCurrentItem(selectedIndex);
            } else {
                onceButton.setChecked(true);
            }
        }

        // -1 is stored as 0 only after the index and radio state above have been set from the raw
        // value.
        if (selectedValue == -1) {
            this.selectedValue = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_picker_layout);
        Window window = getWindow();
        if (window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Display.getSize fills screenSize in pixels, and its x becomes the window width so
            // the sheet spans the whole display.
            display.getSize(screenSize);
            wlp.width = screenSize.x;
            window.setAttributes(wlp);
        }
        typeGroup = findViewById(R.id.listing_radio_group);
        onceButton = findViewById(R.id.listing_once_radio_button);
        repeatButton = findViewById(R.id.listing_repeat_radio_button);
        repeatGroup = findViewById(R.id.group2);
        hourWheel = findViewById(R.id.day_wheel);
        minuteWheel = findViewById(R.id.unit_wheel);
        typeGroup.setOnCheckedChangeListener(new DateModeListener(this));
        hourWheel.setCyclic(false);
        minuteWheel.setCyclic(false);
        hourWheel.setItemsVisibleCount(3);
        minuteWheel.setItemsVisibleCount(3);
        hourWheel.setTextSize(20f);
        minuteWheel.setTextSizeOut(20f);
        hourWheel.setTypeface(Typeface.DEFAULT_BOLD);
        minuteWheel.setTypeface(Typeface.DEFAULT_BOLD);
        hourWheel.setLineSpacingMultiplier(2.5f);
        minuteWheel.setLineSpacingMultiplier(2.5f);
        dayItems = new ArrayList<>();
        // Items are "1" to "30", so index i stands for i + 1 days, matching selectedIndex = value
        // - 1.
        for (int i = 1; i <= 30; ++i) {
            dayItems.add(i + "");
        }
        unitItems = new ArrayList<>();
        unitItems.add("天");
        hourWheel.setAdapter(new ArrayWheelAdapter<>(dayItems));
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(unitItems));
        // Applies an index stored by an earlier setSelectedValue call, or 0 by default.
        hourWheel.setCurrentItem(selectedIndex);
        hourWheel.setOnItemSelectedListener(new ListPickerListener(this));
        minuteWheel.setOnItemSelectedListener(new NoOpPageListener(this));
        findViewById(R.id.repeat_confirm).setOnClickListener(new EditActionClickListener(this));
        findViewById(R.id.repeat_cancel).setOnClickListener(new PickerCancelListener(this));
    }

    public void setOnChooseListener(RepeatChooseListener listener) {
        this.listener = listener;
    }
}
