/*
 * Bottom-sheet playback-speed picker that reuses the duration picker layout, with a speed wheel
 * built from speedValues and a one-entry unit wheel. currentSpeed chooses the initial item when
 * onCreate runs. After that, setSpeed moves the wheel by matching the value's string form against
 * the wheel labels. Each wheel reports changes to a listener built with this dialog, and the
 * finish and cancel buttons get their own click handlers.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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

public class SpeedPickerDialog extends Dialog {

    public OnSpeedChangeListener listener;
    public WheelView speedWheel;
    public List<String> speedItems;
    public WheelView unitWheel;
    public List<String> unitItems;
    public TextView titleView;

    public float currentSpeed = 1f;
    public int selectedIndex = 0;
    /**
     * Listed fastest first; their string forms (2.0, 1.5, 1.25, 1.0, 0.75, 0.5) become the wheel
     * labels and the keys that setSpeed matches against.
     */
    public float[] speedValues = new float[] {2f, 1.5f, 1.25f, 1f, 0.75f, 0.5f};


    public Point screenSize = new Point();

    public SpeedPickerDialog(@NonNull Context context) {
        super(context);
    }

    public void setSpeed(float speed) {
        currentSpeed = speed;
        // Before onCreate the wheel is null, so only currentSpeed is stored, and onCreate uses it
        // to choose the start item.
        if (speedWheel != null) {
            for(int i = 0; i < speedItems.size(); i++) {
                // Labels and speed share the same float-to-string formatting, so setSpeed(1.25f)
                // forms 1.25 and selects index 2; a value not in speedValues matches nothing and
                // the wheel stays put.
                if(TextUtils.equals(speed + "", speedItems.get(i))) {
                    speedWheel.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duration_picker);

        Window window = getWindow();

        if(window != null) {
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);

            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }

        titleView = findViewById(R.id.base_title_picker_tv);
        speedWheel = findViewById(R.id.value_wheel);
        unitWheel = findViewById(R.id.unit_wheel);

        speedWheel.setCyclic(false);
        unitWheel.setCyclic(false);

        speedWheel.setItemsVisibleCount(3);
        unitWheel.setItemsVisibleCount(3);

        speedWheel.setTextSize(20);
        unitWheel.setTextSizeOut(20);

        speedWheel.setTypeface(Typeface.DEFAULT_BOLD);
        unitWheel.setTypeface(Typeface.DEFAULT_BOLD);

        speedWheel.setLineSpacingMultiplier(2.5f);
        unitWheel.setLineSpacingMultiplier(2.5f);

        speedItems = new ArrayList<>();
        unitItems = new ArrayList<>();

        titleView.setText("播放倍数");
        // The unit wheel holds just the 倍 label, so it offers no choice.
        unitItems.add("倍");
        for(int i = 0; i < speedValues.length; i++) {
            speedItems.add(speedValues[i] + "");
            // This is an exact float comparison; the default 1f finds index 3. If currentSpeed is
            // absent, selectedIndex keeps its earlier value, which is 0 on a first build, the 2.0
            // label.
            if(speedValues[i] == currentSpeed) {
                selectedIndex = i;
            }
        }
        speedWheel.setCurrentItem(selectedIndex);
        speedWheel.setAdapter(new ArrayWheelAdapter<>(speedItems));
        unitWheel.setAdapter(new ArrayWheelAdapter<>(unitItems));

        speedWheel.setOnItemSelectedListener(new FloatValueListener(this));
        unitWheel.setOnItemSelectedListener(new EmptyWheelListener(this));

        findViewById(R.id.dialog_delayday_txt_finish).setOnClickListener(new SpeedDismissClickListener(this));
        findViewById(R.id.dialog_delayday_txt_cancel).setOnClickListener(new DismissClickListener(this));
    }


    public void setOnChooseListener(OnSpeedChangeListener listener) {
        this.listener = listener;
    }


    public interface OnSpeedChangeListener {
        public void onSpeedChanged(float speed);
    }
}
