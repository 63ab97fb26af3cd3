/*
 * Bottom-sheet picker with a value wheel from 1 to 60 and a unit wheel holding minute, hour and
 * day entries. defaultValue and defaultUnit are read only in onCreate, so they must be set before
 * the dialog is first shown. Changes on each wheel go to a listener built with this dialog. The
 * finish and cancel buttons each get a click handler holding the dialog, and the cancel handler
 * just dismisses it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.widget.AppHelper;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DurationPickerDialog extends Dialog {

    public OnDurationChooseListener listener;
    public WheelView duration1Timer;
    public List<String> duration1Items;
    public WheelView duration2Timer;
    public List<String> duration2Items;
    public TextView titleView;
    /**
     * One-based value selected on first show; 25 becomes wheel index 24.
     */
    public int defaultValue = 25;
    public int defaultUnit = 3; // 1-based index into the unit wheel

    public Point screenSize = new Point();

    public DurationPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duration_picker);

        Window window = getWindow();

        // The width is set to the full display width so the sheet spans the screen; if the dialog
        // has no window, this step is skipped.
        if(window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        titleView = findViewById(R.id.base_title_picker_tv);
        duration1Timer = findViewById(R.id.value_wheel);
        duration2Timer = findViewById(R.id.unit_wheel);

        duration1Timer.setCyclic(false);
        duration2Timer.setCyclic(false);

        duration1Timer.setItemsVisibleCount(3);
        duration2Timer.setItemsVisibleCount(3);

        duration1Timer.setTextSize(20);
        duration2Timer.setTextSizeOut(20);

        duration1Timer.setTypeface(Typeface.DEFAULT_BOLD);
        duration2Timer.setTypeface(Typeface.DEFAULT_BOLD);

        duration1Timer.setLineSpacingMultiplier(2.5f);
        duration2Timer.setLineSpacingMultiplier(2.5f);

        duration1Items = new ArrayList<>();
        // Labels are one-based, so index i on this wheel holds the number i + 1.
        for(int i = 1; i <= 60; i++) {
            duration1Items.add(""+i);
        }

        duration2Items = new ArrayList<>();

        titleView.setText("有效时长");
        // The insertion order fixes what each index means: 0 is minutes, 1 is hours, 2 is days.
        duration2Items.add("分钟");
        duration2Items.add("小时");
        duration2Items.add("天");
        duration1Timer.setCurrentItem(defaultValue - 1);
        // The default unit 3 gives index 2, the day entry.
        duration2Timer.setCurrentItem(defaultUnit - 1);
        duration1Timer.setAdapter(new ArrayWheelAdapter<>(duration1Items));
        duration2Timer.setAdapter(new ArrayWheelAdapter<>(duration2Items));

        duration1Timer.setOnItemSelectedListener(new IntervalWheelListener(this));
        duration2Timer.setOnItemSelectedListener(new UnitWheelListener(this));

        // These finish and cancel ids come from the shared picker layout that SpeedPickerDialog
        // also loads.
        findViewById(R.id.dialog_delayday_txt_finish).setOnClickListener(new SendTimeClickListener(this));
        findViewById(R.id.dialog_delayday_txt_cancel).setOnClickListener(new DurationDismissClickListener(this));
    }


    public void setOnChooseListener(OnDurationChooseListener listener) {
        this.listener = listener;
    }


    public interface OnDurationChooseListener {

    }
}
