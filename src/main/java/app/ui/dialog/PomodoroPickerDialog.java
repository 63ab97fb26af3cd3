/*
 * Bottom-sheet wheel picker for one number. Mode 1 offers minutes from 5 to 60 in steps of 5, any
 * other mode offers counts from 1 to 99, and the second wheel shows one fixed unit. A value given
 * to selectValue before creation sets the starting wheel position in onCreate; after creation,
 * selectValue moves the wheel directly. Confirm and cancel go to listener objects that receive
 * this dialog.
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

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import app.ui.widget.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class PomodoroPickerDialog extends Dialog {
    public WheelView valueWheel;
    public WheelView unitWheel;
    public OnNumberChosenListener chooseListener;
    /**
     * -1 means nothing chosen; onCreate replaces any non-positive value with the first offered
     * entry.
     */
    public int selectedValue = -1;
    /**
     * Index of selectedValue in valueItems, found in onCreate; it stays 0 when the value is not
     * offered.
     */
    public int selectedIndex = 0;
    public TextView titleView;

    public int[] minutes = {5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60};
    public Point screenSize = new Point();
    /**
     * 1 selects the minute steps; any other value selects counts.
     */
    public int pickerMode;

    public PomodoroPickerDialog(@NonNull Context context,int pickerType) {
        super(context);
        pickerMode = pickerType;
    }

    /**
     * 在valueItems中找到value所在位置
     * @param value 匹配的值
     */
    public void selectValue(int value){
        // Before onCreate the wheel is null, so only the value is stored and onCreate finds its
        // index. Afterwards the wheel moves to the first entry equal to
        // AppHelper.concatStringInt("", value), and stays put when none matches.
        selectedValue = value;
        if(valueWheel != null){
            for (int i=0;i<valueItems.size();i++){
                if(TextUtils.equals(AppHelper.concatStringInt("",value),valueItems.get(i))){
                    valueWheel.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    public List<String> valueItems;
    public List<String> unitItems;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_date);
        Window window = getWindow();
        if (window != null) {
            Display d = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is set to the full display width so the sheet spans the screen.
            d.getSize(screenSize);
            lp.width = screenSize.x;
            window.setAttributes(lp);
        }
        titleView = findViewById(R.id.title_text);
        valueWheel = findViewById(R.id.select_date);
        unitWheel = findViewById(R.id.type_picker);
        valueWheel.setCyclic(false);
        unitWheel.setCyclic(false);
        valueWheel.setItemsVisibleCount(3);
        unitWheel.setItemsVisibleCount(3);
        valueWheel.setTextSize(20);
        unitWheel.setTextSizeOut(20);
        valueWheel.setTypeface(Typeface.DEFAULT_BOLD);
        unitWheel.setTypeface(Typeface.DEFAULT_BOLD);
        valueWheel.setLineSpacingMultiplier(2.5f);
        unitWheel.setLineSpacingMultiplier(2.5f);
        valueItems = new ArrayList<>();
        unitItems = new ArrayList<>();
        if(pickerMode == 1){
            titleView.setText("番茄时长");
            unitItems.add("分钟");
            for (int i=0;i<minutes.length;i++){
                valueItems.add(minutes[i] + "");
                // Example: selectedValue 25 matches minutes[4], so the wheel starts at index 4.
                if(minutes[i] == selectedValue){
                    selectedIndex = i;
                }
            }
        }else {
            titleView.setText("番茄个数");
            unitItems.add("个");
            for (int i=1;i<=99;i++){
                valueItems.add(i + "");
                if(i == selectedValue){
                    // Counts start at 1, so the value 7 sits at index 6.
                    selectedIndex = i - 1;
                }
            }
        }
        if(selectedValue <= 0){
            selectedValue = Integer.parseInt(valueItems.get(0));
        }

        valueWheel.setCurrentItem(selectedIndex);
        valueWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(valueItems));
        unitWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(unitItems));
        valueWheel.setOnItemSelectedListener(new PageChangeListener(this));
        unitWheel.setOnItemSelectedListener(new EmptyPageListener(this));
        findViewById(R.id.confirm_layout).setOnClickListener(new PomodoroConfirmClickListener(this));
        findViewById(R.id.cancel_layout).setOnClickListener(new PomodoroDismissClickListener(this));
    }

    public void setOnChooseListener(OnNumberChosenListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface OnNumberChosenListener{
        void onNumberChosen(int number);
    }
}
